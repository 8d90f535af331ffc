/*
 * Shows the text in a short Snackbar, which finds its parent by searching upward from the given
 * view.
 */
package com.garrenex.zhxl.common.utils;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackBarUtils {

    public static void showSnackBar(View view, String text) {
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();
    }
}
