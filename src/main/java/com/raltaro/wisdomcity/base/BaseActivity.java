package com.raltaro.wisdomcity.base;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.raltaro.wisdomcity.R;

/**
 * Base of the home app's screens: the back arrow of the navigation bar closes the screen, and one
 * wait dialog that may be shown and hidden any number of times, in any order.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created on first show and then reused, so repeated shows never stack dialogs.
     */
    private ProgressDialog waitDialog;

    public void showWaitDialog() {
        showWaitDialog("加载中...");
    }

    public void showWaitDialog(String message) {
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(this);
        }
        // The message is set on every show, so one dialog can carry different texts.
        waitDialog.setMessage(message);
        waitDialog.show();
    }

    public void hideWaitDialog() {
        // The isShowing check makes a hide with no show before it, or a second hide, do nothing.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    public void showToast(String msg, int duration, int gravity) {
        Toast toast = Toast.makeText(this, msg, duration);
        // Zero offsets place the toast exactly at the given gravity.
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled here. A subclass overriding onClick keeps it only by
        // calling super.
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }
}
