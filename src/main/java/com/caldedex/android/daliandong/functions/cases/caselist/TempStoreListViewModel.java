/*
 * Loads the user's stored cases and the detail of one through HttpUtils, using the application
 * context so that no screen is held. Each kind of reply is published through its own LiveData.
 * Only onDataReceived changes these values, so a request that brings no data leaves the last value
 * as it was.
 */
package com.caldedex.android.daliandong.functions.cases.caselist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caldedex.android.daliandong.ContextHelper;
import com.caldedex.android.daliandong.config.ServerAddress;
import com.caldedex.android.daliandong.network.vo.TempListBean;
import com.caldedex.android.daliandong.network.vo.TempStoreDetailBean;
import com.caldedex.android.daliandong.utils.HttpUtils;
import com.caldedex.android.daliandong.utils.ResultCallback;

import java.util.Collections;
import java.util.HashMap;

/**
 * The user's stored cases, and the detail of one.
 */
public class TempStoreListViewModel extends ViewModel {
    private final MutableLiveData<TempListBean> tempListLiveData = new MutableLiveData<>();
    private final MutableLiveData<TempStoreDetailBean> tempStoreDetailBeanMutableLiveData = new MutableLiveData<>();

    public LiveData<TempListBean> getTempListLiveData() {
        return tempListLiveData;
    }

    public MutableLiveData<TempStoreDetailBean> getTempStoreDetailBeanMutableLiveData() {
        return tempStoreDetailBeanMutableLiveData;
    }

    public void getTempList() {
        // Posts with an empty map; each reply replaces the whole list value, and the list screen
        // turns it into rows.
        HttpUtils.post(ContextHelper.getAppContext(), ServerAddress.TEMP_LIST, new HashMap<>(), new ResultCallback<TempListBean>() {
            @Override
            public void onDataReceived(TempListBean response) {
                tempListLiveData.setValue(response);
            }
        });
    }

    public void getTempInfo(String id) {
        // The id is the only parameter sent. The reply carries no link back to the id that was
        // asked, so each new detail simply replaces the last one for every observer.
        HttpUtils.post(ContextHelper.getAppContext(), ServerAddress.TEMP_INFO, Collections.singletonMap("id", id), new ResultCallback<TempStoreDetailBean>() {
            @Override
            public void onDataReceived(TempStoreDetailBean response) {
                tempStoreDetailBeanMutableLiveData.setValue(response);
            }
        });
    }
}
