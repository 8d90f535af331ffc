package com.caldedex.android.daliandong.functions.datacollect;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the data-collection screens: sets the layout, shows a progress dialog with a message
 * while a request runs, and dims the window behind a popup.
 */
public abstract class TileBaseActivity extends AppCompatActivity {
    /**
     * A single dialog is reused, and each show replaces its message.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
    }

    protected abstract int getLayoutResId();

    public void showDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            // Not cancelable, so only hideDialog closes it.
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    public void hideDialog() {
        // It does nothing when no dialog was ever made or the dialog is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 1.0f is the window as it is, less dims it.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left on the window of a
        // finished activity.
        hideDialog();
        super.onDestroy();
    }
}
