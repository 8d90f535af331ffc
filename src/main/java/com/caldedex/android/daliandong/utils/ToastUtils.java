package com.caldedex.android.daliandong.utils;

import android.widget.Toast;

import com.caldedex.android.daliandong.ContextHelper;

/**
 * Toasts that need no context of their own.
 */
public class ToastUtils {
    public static void showLong(CharSequence text) {
        // Call from the main thread; a toast needs a looper thread.
        Toast.makeText(ContextHelper.getAppContext(), text, Toast.LENGTH_LONG).show();
    }
}
