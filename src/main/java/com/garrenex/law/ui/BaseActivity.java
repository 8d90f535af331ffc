package com.garrenex.law.ui;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The law screens' base: sets the layout and shows a progress dialog while a request runs.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Made on first use and reused after that; each call to showProgressDialog only replaces the
     * message.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set right after super.onCreate, so subclasses can find views once their
        // own onCreate has called this one.
        setContentView(getLayoutResId());
    }

    protected abstract int getLayoutResId();

    public void showProgressDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    /**
     * Does nothing when no dialog shows.
     */
    public void dissmissProgressDialog() {
        // Safe to call more than once, or before any dialog was shown.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
