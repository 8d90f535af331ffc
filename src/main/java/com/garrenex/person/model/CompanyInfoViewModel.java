/*
 * Fetches an enterprise and, in a separate request, its qualifications, publishing each through
 * its own LiveData for the screen to observe. The two requests are independent and may finish in
 * either order. A non-200 status and a failed request both publish null, so observers must read
 * null as failure. Only the enterprise request raises and lowers LOADING_STATUS.
 */
package com.garrenex.person.model;

import androidx.lifecycle.MutableLiveData;

import com.garrenex.person.bean.BaseResponse;
import com.garrenex.person.bean.EnterpriseInfoBean;
import com.garrenex.person.bean.EnterprisequaListBean;
import com.garrenex.person.network.ServerAddress;
import com.garrenex.person.utils.HttpUtil;
import com.garrenex.person.utils.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads an enterprise and its qualifications. A failed load posts null.
 */
public class CompanyInfoViewModel extends LoadingViewModel {
    private MutableLiveData<EnterpriseInfoBean> enterInfoBeanLiveData = new MutableLiveData<>();
    private MutableLiveData<List<EnterprisequaListBean>> comQuaListLiveData = new MutableLiveData<>();

    public MutableLiveData<EnterpriseInfoBean> getEnterInfoBeanLiveData() {
        return enterInfoBeanLiveData;
    }

    public MutableLiveData<List<EnterprisequaListBean>> getComQuaListLiveData() {
        return comQuaListLiveData;
    }

    public void getEnterpriseById(String enterpriseId) {
        Map<String, String> param = new HashMap<>();
        param.put("ID", enterpriseId);
        // Raised before sending and lowered again on both the data path and the error path, so the
        // dialog never stays up after an answer arrives. Because this uses setValue, every call of
        // this method must happen on the main thread.
        LOADING_STATUS.setValue(true);
        HttpUtil.post(this, ServerAddress.GET_ENTERPRISE_BY_ID, param, new ResultCallback<BaseResponse<EnterpriseInfoBean>>() {
            @Override
            public void onDataReceived(BaseResponse<EnterpriseInfoBean> response) {
                LOADING_STATUS.setValue(false);
                // On status 200 the body is published as is, and it may itself be null if the
                // reply carried none.
                enterInfoBeanLiveData.setValue(response.getStatus() == 200 ? response.getBody() : null);
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                LOADING_STATUS.setValue(false);
                enterInfoBeanLiveData.setValue(null);
            }
        });
    }

    public void getComQuaListById(String enterpriseId) {
        Map<String, String> param = new HashMap<>();
        // The qualification endpoint takes the ID under ENTERPRISE_ID, not under ID as the
        // enterprise query does.
        param.put("ENTERPRISE_ID", enterpriseId);
        HttpUtil.post(this, ServerAddress.GET_ENTERPRISE_QUA_LIST, param, new ResultCallback<BaseResponse<List<EnterprisequaListBean>>>() {
            @Override
            public void onDataReceived(BaseResponse<List<EnterprisequaListBean>> response) {
                comQuaListLiveData.setValue(response.getStatus() == 200 ? response.getBody() : null);
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                comQuaListLiveData.setValue(null);
            }
        });
    }
}
