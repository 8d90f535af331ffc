package com.caldedex.android.daliandong.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * The installed app's version, and the device's id.
 */
public class AppUtils {
    /**
     * The phone's MEID; where the system keeps it from apps, the device's Android id.
     */
    public static String getMEID(Context context) {
        try {
            // getDeviceId returns null when no id is available; that case also falls back to
            // ANDROID_ID.
            String meid = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            if (meid != null) {
                return meid;
            }
        } catch (SecurityException e) {
            // from Android 10 on, only system apps may read it
        }
        // From Android 8 on, ANDROID_ID differs per app signing key and changes on a factory
        // reset, so it is neither the MEID nor a lasting id.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // An empty name, or code 0 below, means the app's own package was not found.
        return info == null ? "" : info.versionName;
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
