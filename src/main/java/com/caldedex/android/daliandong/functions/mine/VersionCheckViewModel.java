/*
 * Sends the installed version code to the server and publishes the version the server reports
 * through one LiveData. Observers get the AppInfo as it came. Nothing here decides whether an
 * update is needed.
 */
package com.caldedex.android.daliandong.functions.mine;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caldedex.android.daliandong.ContextHelper;
import com.caldedex.android.daliandong.config.ServerAddress;
import com.caldedex.android.daliandong.network.vo.AppInfo;
import com.caldedex.android.daliandong.network.vo.BaseResponseBean;
import com.caldedex.android.daliandong.utils.HttpUtils;
import com.caldedex.android.daliandong.utils.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the grid server for the newest version of the app.
 */
public class VersionCheckViewModel extends ViewModel {
    private final MutableLiveData<AppInfo> appInfoLiveData = new MutableLiveData<>();

    public LiveData<AppInfo> getAppInfoLiveData() {
        return appInfoLiveData;
    }

    public void checkUpdate(int versionCode) {
        Map<String, String> params = new HashMap<>();
        // The params map holds only strings, so the int goes as its decimal text; for example, 12
        // becomes "12".
        params.put("versionCode", String.valueOf(versionCode));
        HttpUtils.post(ContextHelper.getAppContext(), ServerAddress.CHECK_VERSION, params, new ResultCallback<BaseResponseBean<AppInfo>>() {
            @Override
            public void onDataReceived(BaseResponseBean<AppInfo> response) {
                // The data is posted without checking the success flag, so observers may get null
                // when a reply carries no data.
                appInfoLiveData.setValue(response.getData());
            }
        });
    }
}
