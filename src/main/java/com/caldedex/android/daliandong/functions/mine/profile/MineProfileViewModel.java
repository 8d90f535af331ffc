/*
 * Wraps three server calls, each reported through its own LiveData of Resource: saving the profile
 * fields, fetching the avatar image, and uploading a new avatar file. A reply that arrives becomes
 * a success or an error, and a failed request becomes an error with a fixed message. Observers
 * therefore read success and message the same way for all three calls. A successful profile save
 * also writes the returned user info into UserCenter before the result is posted.
 */
package com.caldedex.android.daliandong.functions.mine.profile;

import android.graphics.Bitmap;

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

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Saves the user's profile (and keeps the saved one in UserCenter), and reads and uploads the
 * avatar.
 */
public class MineProfileViewModel extends ViewModel {
    /**
     * On success it carries the whole server reply as data, typed as a raw BaseResponseBean.
     */
    private final MutableLiveData<Resource<BaseResponseBean>> saveUserProfileResult = new MutableLiveData<>();
    /**
     * Holds the decoded avatar on success, with a null message; on error, data is null.
     */
    private final MutableLiveData<Resource<Bitmap>> userAvatarResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<BaseResponseBean>> uploadUserAvatarResult = new MutableLiveData<>();

    public LiveData<Resource<BaseResponseBean>> getSaveUserProfileResult() {
        return saveUserProfileResult;
    }

    public LiveData<Resource<Bitmap>> getUserAvatarResult() {
        return userAvatarResult;
    }

    public LiveData<Resource<BaseResponseBean>> getUploadUserAvatarResult() {
        return uploadUserAvatarResult;
    }

    public void saveUserProfile(String name, String post, String phone, String mobile, String address, String idCard,
                                String deviceNumber, String devicePhone, String sim) {
        // The screen's values go under the server's keys as they stand; for example, post goes
        // under "duty" and sim under "simNumber". A null argument is stored as a null value, which
        // HashMap allows.
        Map<String, String> params = new HashMap<>();
        params.put("realName", name);
        params.put("duty", post);
        params.put("telephone", phone);
        params.put("mobilephone", mobile);
        params.put("address", address);
        params.put("idCard", idCard);
        params.put("deviceNumber", deviceNumber);
        params.put("devicephone", devicePhone);
        params.put("simNumber", sim);
        HttpUtils.post(ContextHelper.getAppContext(), ServerAddress.SAVE_USER_PROFILE, params, new ResultCallback<BaseResponseBean<UserInfo.UserinfoBean>>() {
            @Override
            public void onDataReceived(BaseResponseBean<UserInfo.UserinfoBean> response) {
                if (response.isSuccess()) {
                    // Updated before the result is posted, so an observer that reacts to success
                    // already finds the new info in UserCenter.
                    UserCenter.get().setUserInfo(response.getData());
                }
                // The explicit type argument makes Resource.of return Resource<BaseResponseBean>.
                // Inferred from the reply alone, it would return
                // Resource<BaseResponseBean<UserInfo.UserinfoBean>>, which the field's type does
                // not accept.
                saveUserProfileResult.setValue(Resource.<BaseResponseBean>of(response));
            }

            @Override
            public void onError(int errorType) {
                super.onError(errorType);
                saveUserProfileResult.setValue(Resource.error("网络连接失败"));
            }
        });
    }

    public void requestUserAvatar() {
        // The request has no parameters, and the callback is typed Bitmap, so the reply arrives as
        // an image rather than a BaseResponseBean.
        HttpUtils.post(ContextHelper.getAppContext(), ServerAddress.USER_AVATAR, new HashMap<>(), new ResultCallback<Bitmap>() {
            @Override
            public void onDataReceived(Bitmap response) {
                // An image reply has no server message, hence the null message.
                userAvatarResult.setValue(Resource.success(response, null));
            }

            @Override
            public void onError(int errorType) {
                super.onError(errorType);
                userAvatarResult.setValue(Resource.error("获取头像失败"));
            }
        });
    }

    public void uploadUserAvatar(File file) {
        // The file is sent with an empty params map, so no other form fields go with it.
        HttpUtils.postFiles(ContextHelper.getAppContext(), ServerAddress.UPLOAD_USER_AVATAR, new HashMap<>(), file, null, new ResultCallback<BaseResponseBean>() {
            @Override
            public void onDataReceived(BaseResponseBean response) {
                // Uses the same mapping as a profile save, but UserCenter is not touched.
                uploadUserAvatarResult.setValue(Resource.of(response));
            }

            @Override
            public void onError(int errorType) {
                super.onError(errorType);
                uploadUserAvatarResult.setValue(Resource.error("网络连接失败"));
            }
        });
    }
}
