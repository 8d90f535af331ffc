/*
 * Builds a popup that shows the given view at the given width and height on a white background. A
 * tap outside the popup closes it.
 */
package com.caldedex.android.daliandong.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Drop-down lists.
 */
public class PopupWindowUtils {
    /** A popup of the content that a tap outside closes. */
    public static PopupWindow getPopupWindow(Context context, View content, int width, int height) {
        // The last argument makes the popup focusable, so it takes key and touch input while it is
        // open.
        PopupWindow popupWindow = new PopupWindow(content, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }
}
