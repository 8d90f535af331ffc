package com.caldedex.android.daliandong.utils;

import android.view.View;
import android.view.Window;

/**
 * The system bars of a screen.
 */
public class ScreenUtil {
    public static void showNavigationBar(Window window) {
        // Clears every UI flag on the decor view, not only hide-navigation.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
