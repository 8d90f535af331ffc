package com.caldedex.android.daliandong.utils;

/**
 * Numbers as the screens show them.
 */
public class ValueUtils {
    /** done of total in whole percent, e.g. 2 of 3 is "67%". */
    public static String getPercent(int done, int total) {
        // With total 0: "0%" if done is 0, "2147483647%" if done is above 0.
        return Math.round(done * 100f / total) + "%";
    }
}
