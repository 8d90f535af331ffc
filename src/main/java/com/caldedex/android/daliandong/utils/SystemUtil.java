package com.caldedex.android.daliandong.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * What the system has switched on.
 */
public class SystemUtil {
    /** Whether GPS or network location is on. */
    public static boolean isLocationProviderEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True if either provider is on; the passive provider is not asked.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
