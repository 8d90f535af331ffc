/*
 * Reads and writes string and boolean values in a private shared-preferences file, opened through
 * the app context from ContextHelper. Each getInstance call wraps a new object around the file
 * named "spUtils" or around the given name.
 */
package com.caldedex.android.daliandong.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldedex.android.daliandong.ContextHelper;

/**
 * Values kept across starts of the app, in the app's shared preferences.
 */
public class SPUtils {
    private final SharedPreferences mSp;

    private SPUtils(String spName) {
        mSp = ContextHelper.getAppContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return new SPUtils("spUtils");
    }

    public static SPUtils getInstance(String spName) {
        return new SPUtils(spName);
    }

    public void put(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after already sees the new value.
        mSp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        // A key that was never stored reads as false.
        return mSp.getBoolean(key, false);
    }
}
