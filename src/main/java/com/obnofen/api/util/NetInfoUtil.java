/*
 * Gathers the cells and access points the device sees and hands them to a static callback on a
 * handler's thread. getNetInfo either posts right away with the last scan results or first waits
 * for a fresh Wi-Fi scan, and post then builds the NetInfo through getNomarInfo. It also reads the
 * local MAC address and the active network type.
 */
package com.obnofen.api.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.TelephonyManager;

import com.obnofen.api.bean.NetInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/** What the device sees of the networks around it: cells from TelephonyManager, access points from WifiManager. */
public class NetInfoUtil {
	/**
	 * One callback for the whole process, used by every getNetInfo call; the callback registered
	 * when a post runs is the one that gets the result.
	 */
	private static OnWifiChangedCallback mOnWifiChangedCallback;

	public interface OnWifiChangedCallback {
		void onWifiChanged(NetInfo netInfo);
	}

	public static void setmOnWifiChangedCallback(OnWifiChangedCallback callback) {
		mOnWifiChangedCallback = callback;
	}

	/**
	 * Hands the net info to the callback through the handler: after a new Wi-Fi scan when the
	 * latest access points are asked for (onceLatest), otherwise with the last scan's.
	 */
	public static void getNetInfo(final Context context, final boolean wifiScan, boolean onceLatest, final Handler handler, final boolean notify) {
		// A fresh scan is wanted only when access points are included and the latest ones are
		// asked for.
		if (wifiScan && onceLatest) {
			// A one-shot receiver that removes itself on the first scan broadcast it gets.
			BroadcastReceiver receiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context c, Intent intent) {
					// Unregisters through the same context it was registered on; calling it twice
					// would throw IllegalArgumentException.
					context.unregisterReceiver(this);
					// Posts with wifiScan true, since this path is only taken when it is true.
					post(context, true, handler, notify);
				}
			};
			// Registered before startScan, so a result that comes back quickly is still caught.
			context.registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
			// A refused scan (false) falls through to an immediate post with the last scan's
			// results.
			if (wifiManager(context).startScan()) {
				return;
			}
			context.unregisterReceiver(receiver);
		}
		// Reached when no fresh scan was wanted or startScan refused.
		post(context, wifiScan, handler, notify);
	}

	private static void post(final Context context, final boolean wifiScan, Handler handler, final boolean notify) {
		// getNomarInfo runs on the handler's thread, not the caller's.
		handler.post(new Runnable() {
			@Override
			public void run() {
				NetInfo netInfo = getNomarInfo(context, wifiScan);
				// With notify false the info is built, but no callback is called.
				if (notify && mOnWifiChangedCallback != null) {
					mOnWifiChangedCallback.onWifiChanged(netInfo);
				}
			}
		});
	}

	/**
	 * Builds a new NetInfo on each call from the current cell info and, when wifiScan is true, the
	 * last Wi-Fi scan results.
	 */
	public static NetInfo getNomarInfo(Context context, boolean wifiScan) {
		NetInfo netInfo = new NetInfo();
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Can be null, which is handled as an empty list.
		List<CellInfo> cells = telephony.getAllCellInfo();
		for (CellInfo cell : cells == null ? Collections.<CellInfo>emptyList() : cells) {
			// Only LTE and GSM cells are added; other cell types are left out.
			if (cell instanceof CellInfoLte) {
				CellIdentityLte id = ((CellInfoLte) cell).getCellIdentity();
				// The LTE tracking area code fills the lac slot.
				netInfo.getCellItems().add(new NetInfo.CellItem(id.getMcc(), id.getMnc(), id.getTac(), id.getCi()));
			} else if (cell instanceof CellInfoGsm) {
				CellIdentityGsm id = ((CellInfoGsm) cell).getCellIdentity();
				netInfo.getCellItems().add(new NetInfo.CellItem(id.getMcc(), id.getMnc(), id.getLac(), id.getCid()));
			}
		}
		// When false, the access-point list stays empty.
		if (wifiScan) {
			List<ScanResult> results = wifiManager(context).getScanResults();
			for (ScanResult result : results == null ? Collections.<ScanResult>emptyList() : results) {
				// level is the received signal strength in dBm.
				netInfo.getWifiItems().add(new NetInfo.WifiItem(result.BSSID, result.level));
			}
		}
		return netInfo;
	}

	/** The MAC address of the interface that holds the device's IPv4 address, or null. */
	public static String getLocalMacAddressFromIp() {
		try {
			// Returns on the first matching address, in the order the system lists the interfaces.
			for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(face.getInetAddresses())) {
					// Null for interfaces without a hardware address, such as loopback.
					byte[] mac = face.getHardwareAddress();
					if (address instanceof Inet4Address && !address.isLoopbackAddress() && mac != null) {
						StringBuilder text = new StringBuilder();
						for (byte b : mac) {
							// Colon-separated two-digit lowercase hex; the bytes 0x0A and 0xFF
							// give "0a:ff".
							text.append(text.length() == 0 ? "" : ":").append(String.format("%02x", b));
						}
						return text.toString();
					}
				}
			}
		} catch (Exception e) {
			// no network interface to read
		}
		// Null when no interface matches or when listing the interfaces throws.
		return null;
	}

	/** The type of the active network (ConnectivityManager.TYPE_*), or -1 without one. */
	public static int getNetworkMainType(Context context) {
		NetworkInfo active = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// For example, a device on Wi-Fi gives ConnectivityManager.TYPE_WIFI, which is 1.
		return active == null ? -1 : active.getType();
	}

	private static WifiManager wifiManager(Context context) {
		// Taken from the application context, so the manager is not bound to a shorter-lived
		// context.
		return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}
}
