/*
 * Converts dp to whole pixels, rounding to nearest: 10dp at density 1.5 gives 15.
 */
package com.garrenex.zhxl.common.utils;

import android.content.Context;

public class UiHelper {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
