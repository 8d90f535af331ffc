/*
 * Fetches one resume from five server addresses. Each address has its own method, which posts a
 * map holding only RESUME_ID and writes the reply into its own LiveData. The five loads are
 * independent and may be started in any order. Each result lands when its reply comes, so
 * observers see the results in reply order. Each load posts either the part it asked for or null.
 * Null comes from an error, from a status other than 200, or from a body that lacks the part. Only
 * getResumeBasicInfo raises and lowers LOADING_STATUS.
 */
package com.garrenex.job.model;

import androidx.lifecycle.MutableLiveData;

import com.garrenex.job.bean.ResumeBaseInfoBean;
import com.garrenex.job.bean.ResumeEducationListBean;
import com.garrenex.job.bean.ResumeIntentionListBean;
import com.garrenex.job.bean.ResumeTrainListBean;
import com.garrenex.job.bean.ResumeWorkListBean;
import com.garrenex.person.bean.BaseResponse;
import com.garrenex.person.network.ServerAddress;
import com.garrenex.person.utils.HttpUtil;
import com.garrenex.person.utils.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads a resume: its basic information and its lists. A failed load posts null. The loading
 * dialog follows the basic information.
 */
public class ResumeInfoListViewModel extends LoadingViewModel {
    /**
     * Each LiveData is written only by the load of the same name and keeps its last value until
     * the next load of that part replaces it.
     */
    private MutableLiveData<ResumeBaseInfoBean.RESUMEBean> resumeBeanLiveData = new MutableLiveData<>();
    private MutableLiveData<List<ResumeIntentionListBean.ResumeintentionListBean>> jobIntentListLiveData = new MutableLiveData<>();
    private MutableLiveData<List<ResumeWorkListBean.ResumeworkListBean>> workExpListLiveData = new MutableLiveData<>();
    private MutableLiveData<List<ResumeEducationListBean.ResumeeducationListBean>> educationListLiveData = new MutableLiveData<>();
    private MutableLiveData<List<ResumeTrainListBean.ResumetrainingListBean>> trainListLiveData = new MutableLiveData<>();

    public MutableLiveData<ResumeBaseInfoBean.RESUMEBean> getResumeBeanLiveData() {
        return resumeBeanLiveData;
    }

    public MutableLiveData<List<ResumeIntentionListBean.ResumeintentionListBean>> getJobIntentListLiveData() {
        return jobIntentListLiveData;
    }

    public MutableLiveData<List<ResumeWorkListBean.ResumeworkListBean>> getWorkExpListLiveData() {
        return workExpListLiveData;
    }

    public MutableLiveData<List<ResumeEducationListBean.ResumeeducationListBean>> getEducationListLiveData() {
        return educationListLiveData;
    }

    public MutableLiveData<List<ResumeTrainListBean.ResumetrainingListBean>> getTrainListLiveData() {
        return trainListLiveData;
    }

    public void getResumeBasicInfo(String resumeId) {
        // setValue needs the main thread, so this method must be called from it. The flag goes
        // back to false in both callbacks, on success and on error.
        LOADING_STATUS.setValue(true);
        HttpUtil.post(this, ServerAddress.GET_RESUME_INFO, param(resumeId), new ResultCallback<BaseResponse<ResumeBaseInfoBean>>() {
            @Override
            public void onDataReceived(BaseResponse<ResumeBaseInfoBean> response) {
                LOADING_STATUS.setValue(false);
                // A status of 200 posts the RESUME object. Any other status posts null, the same
                // value an error posts, so observers cannot tell the two apart.
                resumeBeanLiveData.setValue(response.getStatus() == 200 ? response.getBody().getRESUME() : null);
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                LOADING_STATUS.setValue(false);
                resumeBeanLiveData.setValue(null);
            }
        });
    }

    /**
     * Unlike the basic load, this load leaves LOADING_STATUS alone, so the dialog may close while
     * the list is still on its way.
     */
    public void getJobIntentList(String resumeId) {
        HttpUtil.post(this, ServerAddress.GET_RESUME_INTENTION_LIST, param(resumeId), new ResultCallback<BaseResponse<ResumeIntentionListBean>>() {
            @Override
            public void onDataReceived(BaseResponse<ResumeIntentionListBean> response) {
                // A body without resumeintentionList also posts null, because the bean's getter
                // returns the unset field.
                jobIntentListLiveData.setValue(response.getStatus() == 200 ? response.getBody().getResumeintentionList() : null);
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                jobIntentListLiveData.setValue(null);
            }
        });
    }

    public void getWorkExpList(String resumeId) {
        HttpUtil.post(this, ServerAddress.GET_RESUME_WORK_LIST, param(resumeId), new ResultCallback<BaseResponse<ResumeWorkListBean>>() {
            @Override
            public void onDataReceived(BaseResponse<ResumeWorkListBean> response) {
                // The list is posted as one value, so each reply replaces the work entries from
                // any earlier load instead of adding to them.
                workExpListLiveData.setValue(response.getStatus() == 200 ? response.getBody().getResumeworkList() : null);
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                workExpListLiveData.setValue(null);
            }
        });
    }

    public void getEducationList(String resumeId) {
        HttpUtil.post(this, ServerAddress.GET_RESUME_EDUCATION_LIST, param(resumeId), new ResultCallback<BaseResponse<ResumeEducationListBean>>() {
            @Override
            public void onDataReceived(BaseResponse<ResumeEducationListBean> response) {
                educationListLiveData.setValue(response.getStatus() == 200 ? response.getBody().getResumeeducationList() : null);
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                educationListLiveData.setValue(null);
            }
        });
    }

    public void getTrainList(String resumeId) {
        HttpUtil.post(this, ServerAddress.GET_RESUME_TRAIN_LIST, param(resumeId), new ResultCallback<BaseResponse<ResumeTrainListBean>>() {
            @Override
            public void onDataReceived(BaseResponse<ResumeTrainListBean> response) {
                // Each entry's certificate pictures come nested in its zsList, so the pictures
                // need no load of their own.
                trainListLiveData.setValue(response.getStatus() == 200 ? response.getBody().getResumetrainingList() : null);
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                trainListLiveData.setValue(null);
            }
        });
    }

    /**
     * Builds a new map on every call, so the five requests never share one. A null resumeId is
     * stored as a null value, which HashMap allows.
     */
    private Map<String, String> param(String resumeId) {
        Map<String, String> param = new HashMap<>();
        param.put("RESUME_ID", resumeId);
        return param;
    }
}
