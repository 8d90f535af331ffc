/*
 * Shows the installed version name and, when the user taps the manual update item, asks the view
 * model for the latest release. The answer comes back through the LiveData observer registered in
 * onPageCreate, so that observer is in place before any check can be started. If the release's
 * version code is higher than the installed one, a dialog shows its notes and can open its
 * download path in another app. Otherwise a toast says the app is current.
 */
package com.caldedex.android.daliandong.functions.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;
import com.caldedex.android.daliandong.utils.AppUtils;
import com.caldedex.android.daliandong.utils.ToastUtils;

public class VersionCheckTileActivity extends BaseTileActivity<VersionCheckViewModel> {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.versionTv)
    TextView versionTv;

    @Override
    protected Class getViewModelClazz() {
        return VersionCheckViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_version_check;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        // Must run before the fields are used: it fills titleTv and versionTv from the inflated
        // layout through the generated binding class.
        ButterKnife.bind(this);

        titleTv.setText("查看版本");
        versionTv.setText("v" + AppUtils.getVersionName(this));

        // Each result compares integer version codes: a server CODE of 12 against an installed 11
        // shows the dialog, and 11 against 11 shows the toast. The observer is tied to this
        // activity's lifecycle.
        mViewModel.getAppInfoLiveData().observe(this, appInfo -> {
            Log.e("dev_user","检查版本");
            if (appInfo.getCODE() > AppUtils.getAppVersionCode(this)) { //有新版本
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setTitle("提示！")
                        .setMessage(appInfo.getCONTENT())
                        .setPositiveButton("立即更新", (dialog, which) -> {
                            // ACTION_VIEW gives the path to whatever app handles that URI, for
                            // example a browser for an http link, and this page then closes.
                            Uri uri = Uri.parse(appInfo.getPATH());
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            startActivity(intent);
                            finish();
                        })
                        .setNegativeButton("暂不更新", (dialog, which) -> { })
                        .create();
                // swallow all key events so the back key cannot dismiss the dialog
                alertDialog.setOnKeyListener((dialog, keyCode, event) -> {
                    return true;
                });
                alertDialog.show();
            } else { //当前为最新版本
                ToastUtils.showLong("当前版本为最新版本");
            }
        });
    }

    @OnClick({R.id.handUpdateTv, R.id.backImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.handUpdateTv:
                // The installed version code goes to the view model, and the outcome arrives later
                // in the observer above rather than as a return value.
                mViewModel.checkUpdate(AppUtils.getAppVersionCode(this));
                break;
            case R.id.backImg:
                finish();
                break;
        }
    }

}
