package com.raltaro.wisdomcity.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the application forms.
 */
public class DataUtils {

    /**
     * The current time plus the given milliseconds, in the given pattern.
     */
    public static String getBigThenCurrDate(String pattern, int millis) {
        // Locale.CHINA keeps the digits and names fixed whatever the device language. millis is an
        // int, so at most about 24.8 days ahead; a negative value gives a past time.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(System.currentTimeMillis() + millis));
    }

    /**
     * The number of days from start to end ("yyyy-MM-dd"), both counted: the same day is "1", an
     * end before the start gives "0" or less.
     */
    public static String getDays(String endDate, String startDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            long millis = format.parse(endDate).getTime() - format.parse(startDate).getTime();
            // Rounding absorbs a 23- or 25-hour day. Example: "2024-05-03" minus "2024-05-01" is 2
            // days, so 2 + 1 gives "3". A parse failure gives "0".
            return String.valueOf(Math.round(millis / (1000 * 60 * 60 * 24.0)) + 1);
        } catch (ParseException e) {
            return "0";
        }
    }
}
