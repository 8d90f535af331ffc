/*
 * Login screen. Once the user name and password are both non-empty, it saves the user name through
 * SPUtils and asks LoginViewModel to log in. A successful login shows a loading state and starts a
 * user-info refresh, and only a successful refresh opens MainTileActivity and finishes this
 * screen. A failed refresh hides the loading state and logs out any current UserCenter user; a
 * failed login only shows a toast.
 */
package com.caldedex.android.daliandong.functions.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;
import com.caldedex.android.daliandong.functions.main.MainTileActivity;
import com.caldedex.android.daliandong.network.vo.UserInfo;
import com.caldedex.android.daliandong.utils.SPUtils;
import com.caldedex.android.daliandong.utils.ToastUtils;
import com.caldedex.android.daliandong.utils.UserCenter;

public class LoginTileTileActivity extends BaseTileActivity<LoginViewModel> {

    @BindView(R.id.userNameEt)
    EditText userNameEv;
    @BindView(R.id.passwordEt)
    EditText passwordEv;


    @Override
    protected Class<LoginViewModel> getViewModelClazz() {
        return LoginViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tile_login;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        // The fields must be bound before any click arrives, because onClick and checkLegal read
        // the two EditTexts.
        ButterKnife.bind(this);
        subscribe();
    }

    private void subscribe() {
        mViewModel.isLogin().observe(this, loggedIn -> {
            if (loggedIn) {
                showLoading();
                mViewModel.refreshUserInfo();
            } else {
                ToastUtils.showLong("登录失败");
            }
        });
        observeData(mViewModel.getUserInfoRefreshResult(), new Callback<UserInfo.Refreshed>() {
            @Override
            protected void onSuccess(UserInfo.Refreshed data, String msg) {
                super.onSuccess(data, msg);
                startActivity(new Intent(LoginTileTileActivity.this, MainTileActivity.class));
                hideLoading();
                finish();
            }

            @Override
            protected void onError(String message) {
                hideLoading();
                // When the profile refresh fails, logout is called on the current UserCenter user;
                // the null check covers the case where no user is held.
                if (UserCenter.get() != null) {
                    UserCenter.get().logout();
                }
                super.onError(message);
            }
        });
    }

    @OnClick({R.id.loginTv, R.id.loginBackImg})
    public void onClick(View view) {
        if (view.getId() == R.id.loginTv) {
            if (checkLegal()) {
                // The name is stored before the login result is known, so it is kept even when the
                // login fails.
                SPUtils.getInstance().put("username", userNameEv.getText().toString());
                mViewModel.login(userNameEv.getText().toString(), passwordEv.getText().toString());
            }
        } else if (view.getId() == R.id.loginBackImg) {
            finish();
        }
    }


    private boolean checkLegal() {
        // Only an exactly empty string is rejected; a user name made of a single space passes and
        // is sent as it is.
        if ("".equals(userNameEv.getText().toString())) {
            ToastUtils.showLong("请输入用用户名");
            return false;
        } else if ("".equals(passwordEv.getText().toString())) {
            ToastUtils.showLong("请输入密码");
            return false;
        } else {
            return true;
        }
    }
}
