/*
 * Holds the lists that describe the radio surroundings. NetInfoUtil fills them, and
 * LocationServcie serializes them with Gson into the request body.
 */
package com.obnofen.api.bean;

import java.util.ArrayList;
import java.util.List;

/** The cells and Wi-Fi access points the device sees; the serving cell comes first. */
public class NetInfo {
	/**
	 * Both lists are final but mutable; callers fill them through the getters, in the order they
	 * add items.
	 */
	private final List<CellItem> cellItems = new ArrayList<>();
	private final List<WifiItem> wifiItems = new ArrayList<>();

	public List<CellItem> getCellItems() {
		return cellItems;
	}

	public List<WifiItem> getWifiItems() {
		return wifiItems;
	}

	/**
	 * For LTE cells, NetInfoUtil stores the tracking area code in lac and the cell identity in
	 * cid.
	 */
	public static class CellItem {
		private final int mcc;
		private final int mnc;
		private final int lac;
		private final int cid;

		public CellItem(int mcc, int mnc, int lac, int cid) {
			this.mcc = mcc;
			this.mnc = mnc;
			this.lac = lac;
			this.cid = cid;
		}

		public int getMnc() {
			return mnc;
		}

		public int getLac() {
			return lac;
		}

		public int getCid() {
			return cid;
		}
	}

	/**
	 * Has no getters; Gson reads the fields directly when the request is serialized.
	 */
	public static class WifiItem {
		private final String bssid;
		private final int rssi;

		public WifiItem(String bssid, int rssi) {
			this.bssid = bssid;
			this.rssi = rssi;
		}
	}
}
