package com.caldedex.android.daliandong.utils;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Short messages at the foot of the screen that holds the view.
 */
public class SnackBarUtils {

    public static void showSnackBar(View view, String text) {
        // Shows in the nearest coordinator layout or content frame above the view.
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();
    }
}
