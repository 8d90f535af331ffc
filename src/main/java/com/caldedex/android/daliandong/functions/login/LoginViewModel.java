/*
 * Wraps three server calls, each posting its outcome to its own LiveData for a screen to observe.
 * login posts a Boolean. refreshUserInfo first stores the user and the grid list in UserCenter and
 * then posts a Resource. checkCookie posts whether the server still accepts the current session. A
 * network error posts false or an error Resource, so each call gives its observer a value.
 */
package com.caldedex.android.daliandong.functions.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caldedex.android.daliandong.ContextHelper;
import com.caldedex.android.daliandong.config.ServerAddress;
import com.caldedex.android.daliandong.network.Resource;
import com.caldedex.android.daliandong.network.vo.BaseResponseBean;
import com.caldedex.android.daliandong.network.vo.UserInfo;
import com.caldedex.android.daliandong.utils.HttpUtils;
import com.caldedex.android.daliandong.utils.ResultCallback;
import com.caldedex.android.daliandong.utils.UserCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs in to the grid server, loads the user into UserCenter, and checks whether the session is
 * still alive.
 */
public class LoginViewModel extends ViewModel {
    /**
     * True only when the login response reports success; false for a failed response or a network
     * error.
     */
    private final MutableLiveData<Boolean> loginLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<UserInfo.Refreshed>> userInfoRefreshResult = new MutableLiveData<>();
    private final MutableLiveData<Boolean> checkCookieLiveData = new MutableLiveData<>();

    public LiveData<Boolean> isLogin() {
        return loginLiveData;
    }

    public LiveData<Resource<UserInfo.Refreshed>> getUserInfoRefreshResult() {
        return userInfoRefreshResult;
    }

    public LiveData<Boolean> getCheckCookieLiveData() {
        return checkCookieLiveData;
    }

    /**
     * Sends username and password as form parameters; the outcome arrives through isLogin.
     */
    public void login(String username, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        HttpUtils.post(ContextHelper.getAppContext(), ServerAddress.LOGIN, params, new ResultCallback<BaseResponseBean>() {
            @Override
            public void onDataReceived(BaseResponseBean response) {
                loginLiveData.setValue(response.isSuccess());
            }

            @Override
            public void onError(int errorType) {
                super.onError(errorType);
                loginLiveData.setValue(false);
            }
        });
    }

    /**
     * Loads the logged in user and the user's grids into UserCenter.
     */
    public void refreshUserInfo() {
        HttpUtils.post(ContextHelper.getAppContext(), ServerAddress.USER_INFO, new HashMap<>(), new ResultCallback<BaseResponseBean<UserInfo>>() {
            @Override
            public void onDataReceived(BaseResponseBean<UserInfo> response) {
                // UserCenter is filled before the LiveData is set, so an observer reacting to
                // success can already read the user and the grids.
                if (response.isSuccess()) {
                    UserCenter.get().setUserInfo(response.getData().getUserinfo());
                    UserCenter.get().setGridList(response.getData().getGird());
                    // A success carries the refreshedInfo part of the user info together with the
                    // server message.
                    userInfoRefreshResult.setValue(Resource.success(response.getData().getUserinfo().refreshedInfo, response.getMessage()));
                } else {
                    userInfoRefreshResult.setValue(Resource.error(response.getMessage()));
                }
            }

            @Override
            public void onError(int errorType) {
                super.onError(errorType);
                // A network error posts a fixed message instead of a server one.
                userInfoRefreshResult.setValue(Resource.error("获取用户信息失败"));
            }
        });
    }

    /**
     * Posts true when the server accepts the current session, and false for a failed response or a
     * network error.
     */
    public void checkCookie() {
        HttpUtils.post(ContextHelper.getAppContext(), ServerAddress.CHECK_COOKIE, new HashMap<>(), new ResultCallback<BaseResponseBean>() {
            @Override
            public void onDataReceived(BaseResponseBean response) {
                checkCookieLiveData.setValue(response.isSuccess());
            }

            @Override
            public void onError(int errorType) {
                super.onError(errorType);
                checkCookieLiveData.setValue(false);
            }
        });
    }
}
