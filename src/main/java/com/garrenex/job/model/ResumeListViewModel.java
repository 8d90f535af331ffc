/*
 * Loads one page of resumes with the caller's map of parameters. It posts the page, or null on an
 * error or on a status other than 200. The loading flag is raised before the request and lowered
 * in both callbacks.
 */
package com.garrenex.job.model;

import androidx.lifecycle.MutableLiveData;

import com.garrenex.job.bean.ResumesBean;
import com.garrenex.person.bean.BaseResponse;
import com.garrenex.person.network.ServerAddress;
import com.garrenex.person.utils.HttpUtil;
import com.garrenex.person.utils.ResultCallback;

import java.util.List;
import java.util.Map;

/**
 * Loads pages of resumes. A failed load posts null, an empty page means there are no more.
 */
public class ResumeListViewModel extends LoadingViewModel {
    /**
     * Holds only the last page. Each load replaces the value instead of adding to it, so the
     * screen must join the pages itself.
     */
    private MutableLiveData<List<ResumesBean.ResumeListBean>> resumeListLiveData = new MutableLiveData<>();

    public MutableLiveData<List<ResumesBean.ResumeListBean>> getResumeListLiveData() {
        return resumeListLiveData;
    }

    public void getResumeList(Map<String, String> param) {
        // setValue needs the main thread, so callers start a load from it.
        LOADING_STATUS.setValue(true);
        HttpUtil.post(this, ServerAddress.GET_RESUME_LIST, param, new ResultCallback<BaseResponse<ResumesBean>>() {
            @Override
            public void onDataReceived(BaseResponse<ResumesBean> response) {
                LOADING_STATUS.setValue(false);
                resumeListLiveData.setValue(response.getStatus() == 200 ? response.getBody().getResumeList() : null);
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                LOADING_STATUS.setValue(false);
                resumeListLiveData.setValue(null);
            }
        });
    }
}
