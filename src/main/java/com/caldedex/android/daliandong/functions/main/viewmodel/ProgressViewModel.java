/*
 * Fetches two things from the server and publishes each through its own LiveData: the list of the
 * user's task progress, and the users who have done one given task. Both callbacks publish only
 * when the reply's success flag is set, so after a refused request observers keep whatever list
 * they had. Network errors go to ResultCallback's own onError, which is not overridden here.
 */
package com.caldedex.android.daliandong.functions.main.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caldedex.android.daliandong.ContextHelper;
import com.caldedex.android.daliandong.config.ServerAddress;
import com.caldedex.android.daliandong.network.vo.BaseResponseBean;
import com.caldedex.android.daliandong.network.vo.ProgressListBean;
import com.caldedex.android.daliandong.network.vo.UserSelectBean;
import com.caldedex.android.daliandong.utils.HttpUtils;
import com.caldedex.android.daliandong.utils.ResultCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The progress of the user's tasks, and who has done one task.
 */
public class ProgressViewModel extends ViewModel {
    /**
     * Set only from a successful reply, and stays unset until the first such reply arrives.
     */
    private final MutableLiveData<List<ProgressListBean>> progressListLiveData = new MutableLiveData<>();
    /**
     * Holds one task at a time: a new detail request overwrites the users of the task asked for
     * before.
     */
    private final MutableLiveData<List<UserSelectBean.DataBean>> progressDetailLiveData = new MutableLiveData<>();

    public LiveData<List<ProgressListBean>> getProgressListLiveData() {
        return progressListLiveData;
    }

    public LiveData<List<UserSelectBean.DataBean>> getProgressDetailLiveData() {
        return progressDetailLiveData;
    }

    public void getProgressList() {
        HttpUtils.post(ContextHelper.getAppContext(), ServerAddress.PROGRESS_LIST, new HashMap<>(), new ResultCallback<BaseResponseBean<List<ProgressListBean>>>() {
            @Override
            public void onDataReceived(BaseResponseBean<List<ProgressListBean>> response) {
                // a refused request has no list, and the adapter can't take a null one
                if (response.isSuccess()) {
                    progressListLiveData.setValue(response.getData());
                }
            }
        });
    }

    public void getProgressDetail(String id) {
        // singletonMap gives an immutable one-entry map holding only the task id.
        HttpUtils.post(ContextHelper.getAppContext(), ServerAddress.PROGRESS_DETAIL, Collections.singletonMap("id", id), new ResultCallback<UserSelectBean>() {
            @Override
            public void onDataReceived(UserSelectBean response) {
                // This is the same check as for the list: a refused reply carries no list the
                // adapter could take.
                if (response.isSuccess()) {
                    progressDetailLiveData.setValue(response.getData());
                }
            }
        });
    }
}
