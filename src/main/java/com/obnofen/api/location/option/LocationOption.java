/*
 * Holds the settings for one location request as mutable fields with defaults.
 * OptionConverter.copy copies every field below into GPSOption and NetOption, so a new field here
 * also needs a line there or the providers keep its default.
 */
package com.obnofen.api.location.option;

import com.obnofen.api.location.CmccLocationClientOption;

/**
 * What the caller asks of one location request. The GPS and network providers get copies of it
 * (OptionConverter).
 */
public class LocationOption {
	/**
	 * Defaults to high accuracy, which uses both GPS and the network.
	 */
	private CmccLocationClientOption.CmccLocationMode locationMode = CmccLocationClientOption.CmccLocationMode.Hight_Accuracy;
	// 定位间隔，毫秒
	private long interval = 2000;
	/**
	 * Off by default.
	 */
	private boolean mockEnable = false;
	// 高精度模式下先等待gps定位，最多30秒
	private boolean waitingGps = false;
	/**
	 * On by default.
	 */
	private boolean locationCacheEnable = true;
	/**
	 * When false, NetInfoUtil reports no access points and ignores onceLocationLatest.
	 */
	private boolean wifiScan = true;
	// 等待一次新的wifi扫描结果再定位
	private boolean onceLocationLatest = false;
	/**
	 * Off by default.
	 */
	private boolean sensorEnable = false;

	public CmccLocationClientOption.CmccLocationMode getLocationMode() {
		return locationMode;
	}

	public void setLocationMode(CmccLocationClientOption.CmccLocationMode locationMode) {
		this.locationMode = locationMode;
	}

	public long getInterval() {
		return interval;
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public boolean isMockEnable() {
		return mockEnable;
	}

	public void setMockEnable(boolean mockEnable) {
		this.mockEnable = mockEnable;
	}

	public boolean isWaitingGps() {
		return waitingGps;
	}

	public void setWaitingGps(boolean waitingGps) {
		this.waitingGps = waitingGps;
	}

	public boolean isLocationCacheEnable() {
		return locationCacheEnable;
	}

	public void setLocationCacheEnable(boolean locationCacheEnable) {
		this.locationCacheEnable = locationCacheEnable;
	}

	public boolean isWifiScan() {
		return wifiScan;
	}

	public void setWifiScan(boolean wifiScan) {
		this.wifiScan = wifiScan;
	}

	public boolean isOnceLocationLatest() {
		return onceLocationLatest;
	}

	public void setOnceLocationLatest(boolean onceLocationLatest) {
		this.onceLocationLatest = onceLocationLatest;
	}

	public boolean isSensorEnable() {
		return sensorEnable;
	}

	public void setSensorEnable(boolean sensorEnable) {
		this.sensorEnable = sensorEnable;
	}
}
