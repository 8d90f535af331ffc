package com.garrenex.zhxl.videoplay.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A dialog without a title bar; the caller sets its content.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
        // requestWindowFeature works only before the content is set, so it runs here in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
