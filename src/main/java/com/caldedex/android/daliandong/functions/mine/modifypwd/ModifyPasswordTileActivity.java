/*
 * Takes the old password and a new password typed twice, checks them on the device, and asks the
 * view model to change the password. The checks run in order and stop at the first failure with a
 * toast: old password empty, new password empty, confirmation empty, then the two new entries
 * differing. The request is sent only after every check passes. Its result arrives through the
 * observer registered in onPageCreate, which closes the page on success.
 */
package com.caldedex.android.daliandong.functions.mine.modifypwd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;
import com.caldedex.android.daliandong.network.vo.BaseResponseBean;
import com.caldedex.android.daliandong.utils.ToastUtils;
import com.caldedex.android.daliandong.widgets.InputField;

public class ModifyPasswordTileActivity extends BaseTileActivity<ModifyPasswordViewModel> {

    @BindView(R.id.if_original_pwd)
    InputField originalPwdIv;
    @BindView(R.id.if_new_pwd)
    InputField newPwdPwd;
    @BindView(R.id.if_new_pwd_confirm)
    InputField newPwdConfirmed;

    @Override
    protected Class<ModifyPasswordViewModel> getViewModelClazz() {
        return ModifyPasswordViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        // Binding must come first because the click handler reads the three input fields.
        ButterKnife.bind(this);
        observeData();
    }

    private void observeData() {
        observeData(mViewModel.getModifyPasswordResult(), new Callback<BaseResponseBean>() {
            @Override
            protected void onSuccess(BaseResponseBean data, String message) {
                // Calls the base callback's success handling before closing the page.
                super.onSuccess(data, message);
                finish();
            }
        });
    }

    private static final String PASSWORD_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    @OnClick({R.id.tv_save_pwd, R.id.backImg})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save_pwd: {
                if (TextUtils.isEmpty(originalPwdIv.getContent())) {
                    ToastUtils.showLong("请输入原密码");
                    return;
                }
                if (TextUtils.isEmpty(newPwdPwd.getContent())) {
                    ToastUtils.showLong("请输入新密码");
                    return;
                }

                if (TextUtils.isEmpty(newPwdConfirmed.getContent())) {
                    ToastUtils.showLong("请再次输入新密码");
                    return;
                }

                // Compares the two entries exactly: "abc123" against "abc124" stops here with a
                // toast.
                if (!TextUtils.equals(newPwdConfirmed.getContent(), newPwdPwd.getContent())) {
                    ToastUtils.showLong("新密码不一致");
                    return;
                }

                // Sends the confirmation value, which equals the new-password entry once the check
                // above has passed.
                mViewModel.modifyPassword(originalPwdIv.getContent(), newPwdConfirmed.getContent());

                break;
            }
            case R.id.backImg: {
                finish();
                break;
            }
        }
    }

}
