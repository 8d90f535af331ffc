package com.garrenex.zhxl.videoplay.utils;

/**
 * Guards buttons against taps in quick succession.
 */
public class DateUtil {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Shared by all callers, so a tap on one button holds back taps on every other for a second.
     */
    private static long lastClickTime;

    /**
     * @return true when a second or more has passed since the last tap it let through
     */
    public static boolean isFastClick1() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = time;
        return true;
    }
}
