/*
 * Builds the device map sent as "device" in the network request.
 */
package com.obnofen.api.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoUtil {

	public static Map<String, String> getDeviceInfo(Context context) {
		Map<String, String> info = new HashMap<>();
		// The Android ID, then the model and the OS release string.
		info.put("id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
		info.put("model", Build.MODEL);
		info.put("os", Build.VERSION.RELEASE);
		return info;
	}
}
