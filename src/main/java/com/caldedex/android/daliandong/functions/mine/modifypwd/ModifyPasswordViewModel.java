/*
 * Posts the old and new password to the server and reports the outcome as a Resource through one
 * LiveData. A reply that arrives becomes a success or an error by its own success flag, through
 * Resource.of. A failed request becomes an error with a fixed network message.
 */
package com.caldedex.android.daliandong.functions.mine.modifypwd;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caldedex.android.daliandong.ContextHelper;
import com.caldedex.android.daliandong.config.ServerAddress;
import com.caldedex.android.daliandong.network.Resource;
import com.caldedex.android.daliandong.network.vo.BaseResponseBean;
import com.caldedex.android.daliandong.utils.HttpUtils;
import com.caldedex.android.daliandong.utils.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the logged in user's password on the grid server.
 */
public class ModifyPasswordViewModel extends ViewModel {
    /**
     * Observers read success, data and message from the Resource; after a network failure, data is
     * null.
     */
    private final MutableLiveData<Resource<BaseResponseBean>> modifyPasswordResult = new MutableLiveData<>();

    public LiveData<Resource<BaseResponseBean>> getModifyPasswordResult() {
        return modifyPasswordResult;
    }

    public void modifyPassword(String oldPwd, String newPwd) {
        Map<String, String> params = new HashMap<>();
        params.put("oldPassword", oldPwd);
        params.put("newPassword", newPwd);
        HttpUtils.post(ContextHelper.getAppContext(), ServerAddress.MODIFY_PASSWORD, params, new ResultCallback<BaseResponseBean>() {
            @Override
            public void onDataReceived(BaseResponseBean response) {
                // Resource.of copies the server's message into either outcome, so a refusal shows
                // the server's own reason.
                modifyPasswordResult.setValue(Resource.of(response));
            }

            @Override
            public void onError(int errorType) {
                super.onError(errorType);
                // super.onError runs first, so ResultCallback keeps its default handling before
                // the screen gets its own error value.
                modifyPasswordResult.setValue(Resource.error("网络连接失败"));
            }
        });
    }
}
