package com.garrenex.law.utils;

import android.os.SystemClock;

public class DateUtil {
    // 两次点击之间至少间隔的毫秒数
    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * Returns true when the click may go on: at least MIN_DELAY_TIME after the one before.
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = SystemClock.elapsedRealtime();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = true;
        }
        // This is updated on refused clicks too, so taps that keep coming less than 1000 ms apart
        // are all refused.
        lastClickTime = currentClickTime;
        return flag;
    }
}
