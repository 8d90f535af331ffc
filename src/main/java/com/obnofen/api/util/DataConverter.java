/*
 * Holds the shared used-satellite count and checks whether Wi-Fi is connected and whether GPS is
 * on.
 */
package com.obnofen.api.util;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DataConverter {
	// 参与定位的gps卫星数，由GPSProvider更新
	public static int strongGpsCount = 0;

	/**
	 * For the Wi-Fi network type.
	 */
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// A device without Wi-Fi gives null, which counts as not connected.
		return wifi != null && wifi.isConnected();
	}

	/** Whether GPS serves this request: the mode uses it and the GPS provider is on. */
	public static boolean isGpsOpen(Context context, boolean used) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// For example, when used is false the result is false and the provider is not queried.
		return used && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}
}
