/*
 * Builds the mine page's menu from a fixed array of labels and handles log-out. initViews wraps
 * each label in a FuncItemBean and hands the list to the base fragment. logout clears the session
 * through UserCenter, opens the login screen and closes the hosting activity.
 */
package com.caldedex.android.daliandong.functions.mine;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

import com.caldedex.android.daliandong.functions.base.HomeBaseTileFragment;
import com.caldedex.android.daliandong.functions.login.LoginTileTileActivity;
import com.caldedex.android.daliandong.network.vo.FuncItemBean;
import com.caldedex.android.daliandong.utils.UserCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The mine page: the user's profile, password, the app's version, and log-out.
 */
public class MineTileFragment extends HomeBaseTileFragment<ViewModel> {
    /**
     * The array order is the order of the rows on the page, so adding a label here adds a row.
     */
    private static final String[] FUNCTIONS = {"个人信息", "修改密码", "查看版本", "退出登录"};

    @Override
    protected Class<ViewModel> getViewModelClazz() {
        return null;
    }

    @Override
    protected void initViews() {
        List<FuncItemBean> funcItems = new ArrayList<>();
        for (String function : FUNCTIONS) {
            funcItems.add(new FuncItemBean(function));
        }
        setRecyclerViewData(funcItems);
    }

    /**
     * Forgets the session and goes back to the login screen.
     */
    @Override
    protected void logout() {
        UserCenter.get().logout();
        startActivity(new Intent(getContext(), LoginTileTileActivity.class));
        // Finishing the host activity removes it from the back stack, so back from the login
        // screen does not return to the logged-out pages.
        getActivity().finish();
    }
}
