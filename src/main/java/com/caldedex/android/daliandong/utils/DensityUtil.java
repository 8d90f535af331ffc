/*
 * Converts dp to pixels by system density, rounding to nearest: 10 dp at 2.75 gives (int)(27.5 +
 * 0.5) = 28.
 */
package com.caldedex.android.daliandong.utils;

import android.content.res.Resources;

/**
 * Sizes in pixels.
 */
public class DensityUtil {
    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
