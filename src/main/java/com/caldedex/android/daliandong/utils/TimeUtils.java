package com.caldedex.android.daliandong.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the grid server and the screens write them.
 */
public class TimeUtils {
    /** The day, e.g. 2024-05-07. */
    public static String date2String(Date date) {
        // A new format per call, as SimpleDateFormat is not thread-safe; the fixed locale keeps
        // ASCII digits on any device.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** The time to the second, e.g. 2024-05-07 14:30:00. */
    public static String date2SecondString(Date date) {
        // HH is the 24-hour clock.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    /** The time to the minute, e.g. 2024-05-07 14:30. */
    public static String date2MinuteString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }
}
