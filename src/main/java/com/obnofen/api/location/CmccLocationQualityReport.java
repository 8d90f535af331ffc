package com.obnofen.api.location;

/**
 * How a network location came about: Wi-Fi connected, the network type, whether GPS was on for the
 * request and how many satellites it saw.
 */
public class CmccLocationQualityReport {
	/**
	 * These fields are set-only. With no getters, their values leave this class only through
	 * reflection, such as a JSON serializer.
	 */
	private boolean wifiAble;
	private int netType;
	private boolean gpsStatus;
	private int gpsSatellites;

	public void setWifiAble(boolean wifiAble) {
		this.wifiAble = wifiAble;
	}

	public void setNetType(int netType) {
		this.netType = netType;
	}

	public void setGPSStatus(boolean gpsStatus) {
		this.gpsStatus = gpsStatus;
	}

	public void setGPSSatellites(int gpsSatellites) {
		this.gpsSatellites = gpsSatellites;
	}
}
