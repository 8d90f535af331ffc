/*
 * Holds the signed-in user and the grid being worked in as LiveData in one shared instance, so
 * screens can observe both. It also keeps the plain list of the user's grids. Every setGridList
 * call resets the current grid to the first entry of the list. logout clears the user, the list
 * and the grid, and then clears the cookies in HttpUtils.
 */
package com.caldedex.android.daliandong.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.network.vo.UserInfo;

import java.util.List;

/**
 * The grid worker's session: the user, the user's grids and the grid worked in now.
 */
public class UserCenter {
    private static final UserCenter sInstance = new UserCenter();

    private final MutableLiveData<UserInfo.UserinfoBean> mUserInfoLiveData = new MutableLiveData<>();
    private final MutableLiveData<UserInfo.GirdBean> mGirdLiveData = new MutableLiveData<>();
    private List<UserInfo.GirdBean> mGridList;

    public static UserCenter get() {
        return sInstance;
    }

    public UserInfo.UserinfoBean getUserInfo() {
        return mUserInfoLiveData.getValue();
    }

    public LiveData<UserInfo.UserinfoBean> getUserInfoLiveData() {
        return mUserInfoLiveData;
    }

    public void setUserInfo(UserInfo.UserinfoBean userInfo) {
        // LiveData.setValue must run on the main thread, and observers are told at once.
        mUserInfoLiveData.setValue(userInfo);
    }

    public UserInfo.GirdBean getGird() {
        return mGirdLiveData.getValue();
    }

    public LiveData<UserInfo.GirdBean> getGirdLiveData() {
        return mGirdLiveData;
    }

    public List<UserInfo.GirdBean> getGridList() {
        return mGridList;
    }

    /**
     * Keeps the user's grids; the first one becomes the current grid.
     */
    public void setGridList(List<UserInfo.GirdBean> gridList) {
        mGridList = gridList;
        // A null or empty list makes the current grid null. A list [A, B] makes it A and replaces
        // any grid chosen earlier with setGrid.
        setGrid(gridList == null || gridList.isEmpty() ? null : gridList.get(0));
    }

    public void setGrid(UserInfo.GirdBean grid) {
        mGirdLiveData.setValue(grid);
    }

    /** The street the user works in. */
    public String getCurrentstreetid() {
        // Needs a user stored by setUserInfo. Before that, or after logout, getUserInfo() is null
        // and this call throws a NullPointerException, as do getUserId and getCurrentcommunityid.
        return getUserInfo().getStreetId();
    }

    public String getUserId() {
        return getUserInfo().getId();
    }

    /** The community the user works in. */
    public String getCurrentcommunityid() {
        return getUserInfo().getCommunityId();
    }

    public void logout() {
        setUserInfo(null);
        // Passing null here also sets the current grid to null.
        setGridList(null);
        HttpUtils.clearCookies();
    }
}
