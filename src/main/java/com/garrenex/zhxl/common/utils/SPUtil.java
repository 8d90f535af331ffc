package com.garrenex.zhxl.common.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the app's default shared preferences, where the sign-in keeps the user's "userId".
 */
public class SPUtil {

    /**
     * A missing key gives an empty string rather than null.
     */
    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }
}
