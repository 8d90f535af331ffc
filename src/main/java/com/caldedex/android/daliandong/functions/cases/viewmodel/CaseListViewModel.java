/*
 * Fetches five kinds of case lists, each from its own server endpoint and each into its own
 * LiveData, so a screen observes one getter and calls the matching load method with its paging
 * map. Every load method posts the caller's map unchanged through HttpUtils and, when a response
 * arrives, replaces the LiveData's value with it. A later page therefore overwrites the earlier
 * one, and any joining of pages is left to the observer. No callback here overrides onError, so a
 * failed request leaves the last value in place and observers hear nothing.
 */
package com.caldedex.android.daliandong.functions.cases.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caldedex.android.daliandong.ContextHelper;
import com.caldedex.android.daliandong.config.ServerAddress;
import com.caldedex.android.daliandong.network.vo.CaseListBean;
import com.caldedex.android.daliandong.network.vo.HandleListBean;
import com.caldedex.android.daliandong.network.vo.VerifyListBean;
import com.caldedex.android.daliandong.utils.HttpUtils;
import com.caldedex.android.daliandong.utils.ResultCallback;

import java.util.Map;

/**
 * Loads a page (start, count) of the cases waiting at one workflow node: to handle again (重新处理),
 * to verify (核实), to handle (处理), to check (核查), or to assign (下派).
 */
public class CaseListViewModel extends ViewModel {
    /**
     * Two lists share CaseListBean and two share HandleListBean, yet each gets its own LiveData,
     * so a screen observing re-handle results never receives check results.
     */
    private final MutableLiveData<CaseListBean> reHandleListBeanLiveData = new MutableLiveData<>();
    private final MutableLiveData<VerifyListBean> verifyBeanLiveData = new MutableLiveData<>();
    private final MutableLiveData<HandleListBean> handleBeanLiveData = new MutableLiveData<>();
    private final MutableLiveData<CaseListBean> checkBeanLiveData = new MutableLiveData<>();
    private final MutableLiveData<HandleListBean> superiorFactionLiveData = new MutableLiveData<>();

    public LiveData<CaseListBean> getReHandleListBeanLiveData() {
        return reHandleListBeanLiveData;
    }

    /**
     * The map goes to the server exactly as given, so it must already carry whatever paging keys
     * this endpoint expects.
     */
    public void getReHandleList(Map<String, Object> map) {
        HttpUtils.post(ContextHelper.getAppContext(), ServerAddress.REHANDLE_LIST, map, new ResultCallback<CaseListBean>() {
            @Override
            public void onDataReceived(CaseListBean response) {
                // setValue is LiveData's main-thread update; observers in a started lifecycle get
                // it now, and one that starts observing later still receives this latest value.
                reHandleListBeanLiveData.setValue(response);
            }
        });
    }

    public LiveData<VerifyListBean> getVerifyBeanLiveData() {
        return verifyBeanLiveData;
    }

    public void getVerifyList(Map<String, Object> map) {
        HttpUtils.post(ContextHelper.getAppContext(), ServerAddress.VERIFY_LIST, map, new ResultCallback<VerifyListBean>() {
            @Override
            public void onDataReceived(VerifyListBean response) {
                verifyBeanLiveData.setValue(response);
            }
        });
    }

    public LiveData<HandleListBean> getHandleBeanLiveData() {
        return handleBeanLiveData;
    }

    public void getHandleList(Map<String, Object> map) {
        HttpUtils.post(ContextHelper.getAppContext(), ServerAddress.HANDLE_LIST, map, new ResultCallback<HandleListBean>() {
            @Override
            public void onDataReceived(HandleListBean response) {
                handleBeanLiveData.setValue(response);
            }
        });
    }

    public LiveData<CaseListBean> getCheckBeanLiveData() {
        return checkBeanLiveData;
    }

    /**
     * Same shape as getReHandleList with a different endpoint; the result type matches, but it
     * lands only in checkBeanLiveData.
     */
    public void getCheckList(Map<String, Object> map) {
        HttpUtils.post(ContextHelper.getAppContext(), ServerAddress.CHECK_LIST, map, new ResultCallback<CaseListBean>() {
            @Override
            public void onDataReceived(CaseListBean response) {
                checkBeanLiveData.setValue(response);
            }
        });
    }

    public LiveData<HandleListBean> getSuperiorFactionLiveData() {
        return superiorFactionLiveData;
    }

    /**
     * The superior list comes back as HandleListBean, like the handle list, but is kept apart in
     * superiorFactionLiveData.
     */
    public void getSuperiorFactionList(Map<String, Object> map) {
        HttpUtils.post(ContextHelper.getAppContext(), ServerAddress.SUPERIOR_FACTION_LIST, map, new ResultCallback<HandleListBean>() {
            @Override
            public void onDataReceived(HandleListBean response) {
                superiorFactionLiveData.setValue(response);
            }
        });
    }
}
