/*
 * Requests job pages and single jobs from the HR server and publishes them through two LiveData,
 * one for the list and one for the job. Each request raises LOADING_STATUS while it is out. A
 * non-200 status or a failed request publishes null, which observers treat as failure, whereas an
 * empty list means there are no more jobs.
 */
package com.garrenex.person.model;

import androidx.lifecycle.MutableLiveData;

import com.garrenex.person.bean.BaseResponse;
import com.garrenex.person.bean.RecruitPositionListBean;
import com.garrenex.person.network.ServerAddress;
import com.garrenex.person.utils.HttpUtil;
import com.garrenex.person.utils.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads pages of jobs and single jobs. A failed load posts null.
 */
public class JobsManViewModel extends LoadingViewModel {
    private MutableLiveData<List<RecruitPositionListBean.JobListBean>> jobListBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<RecruitPositionListBean.JobListBean> jobBeanLiveData = new MutableLiveData<>();

    public MutableLiveData<List<RecruitPositionListBean.JobListBean>> getJobListBeanMutableLiveData() {
        return jobListBeanMutableLiveData;
    }

    public MutableLiveData<RecruitPositionListBean.JobListBean> getJobBeanLiveData() {
        return jobBeanLiveData;
    }

    /**
     * An empty page means there are no more jobs.
     */
    public void getJobList(Map<String, String> param) {
        // Because this uses setValue, getJobList must be called on the main thread.
        LOADING_STATUS.setValue(true);
        // param is sent unchanged, so the caller supplies the paging keys, for example currentPage
        // and showCount as PersonJobsActivity builds them.
        HttpUtil.post(this, ServerAddress.GET_JOB_LIST, param, new ResultCallback<BaseResponse<RecruitPositionListBean>>() {
            @Override
            public void onDataReceived(BaseResponse<RecruitPositionListBean> response) {
                LOADING_STATUS.setValue(false);
                // Only the page's job list is published and the wrapper is dropped. Each answer
                // replaces the previous one, so observers receive one page at a time and must
                // accumulate pages themselves.
                jobListBeanMutableLiveData.setValue(response.getStatus() == 200 ? response.getBody().getJobList() : null);
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                LOADING_STATUS.setValue(false);
                jobListBeanMutableLiveData.setValue(null);
            }
        });
    }

    public void getJobById(String jobId) {
        Map<String, String> param = new HashMap<>();
        param.put("ID", jobId);
        LOADING_STATUS.setValue(true);
        HttpUtil.post(this, ServerAddress.GET_JOB_BY_ID, param, new ResultCallback<BaseResponse<RecruitPositionListBean.JobListBean>>() {
            @Override
            public void onDataReceived(BaseResponse<RecruitPositionListBean.JobListBean> response) {
                LOADING_STATUS.setValue(false);
                // Publishes the job itself, since the single-job body is a JobListBean rather than
                // a page.
                jobBeanLiveData.setValue(response.getStatus() == 200 ? response.getBody() : null);
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                LOADING_STATUS.setValue(false);
                jobBeanLiveData.setValue(null);
            }
        });
    }
}
