package com.garrenex.zhxl.common.ui;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the travel screens: sets the layout the subclass names, and shows a progress dialog
 * while a request runs.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here, so a subclass can call findViewById right after super.onCreate.
        setContentView(getLayoutResId());
    }

    protected abstract int getLayoutResId();

    protected void showProgressDialog(String message) {
        // One dialog is reused for the activity's whole life; later calls only change its message.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    //没有弹框时什么也不做
    protected void dissmissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
