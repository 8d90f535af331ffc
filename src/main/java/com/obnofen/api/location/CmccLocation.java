/*
 * Holds one location result as plain mutable fields. Providers and converters fill it,
 * PositionDBManger stores part of it, and listeners receive it.
 */
package com.obnofen.api.location;

/**
 * One location result. Error code 0 is a fix; any other code comes with its text in errorInfo.
 * Location type: 1 from cells, 4 with Wi-Fi, 2 a cached network result re-sent.
 */
public class CmccLocation {
	/**
	 * Defaults to 0, so a newly built instance counts as a fix in
	 * BaseContextProvider.notifyLocationChange unless a code is set.
	 */
	private int errorCode;
	private String errorInfo;
	/**
	 * GPSProvider copies Location.getTime here, which is milliseconds since the epoch;
	 * GPSDataManager's initial instance keeps 0.
	 */
	private long time;
	/**
	 * In degrees; GPSProvider writes values already shifted by PositionUtil.gps84_To_Gcj02.
	 */
	private double latitude;
	private double longitude;
	private double altitude;
	/**
	 * In metres for GPS fixes, copied from Location.getAccuracy.
	 */
	private float accuracy;
	private float speed;
	private float bearing;
	/**
	 * GPSProvider never sets it, so its fixes carry 0.
	 */
	private int locationType;
	/**
	 * GPSProvider fills this with the number of satellites used in the latest fix, or 0 before any
	 * satellite status arrives.
	 */
	private int satellites;
	private CmccLocationQualityReport locationQualityReport;

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorInfo() {
		return errorInfo;
	}

	public void setErrorInfo(String errorInfo) {
		this.errorInfo = errorInfo;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getAltitude() {
		return altitude;
	}

	public void setAltitude(double altitude) {
		this.altitude = altitude;
	}

	public float getAccuracy() {
		return accuracy;
	}

	public void setAccuracy(float accuracy) {
		this.accuracy = accuracy;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public void setBearing(float bearing) {
		this.bearing = bearing;
	}

	public int getLocationType() {
		return locationType;
	}

	public void setLocationType(int locationType) {
		this.locationType = locationType;
	}

	public void setSatellites(int satellites) {
		this.satellites = satellites;
	}

	public void setLocationQualityReport(CmccLocationQualityReport locationQualityReport) {
		this.locationQualityReport = locationQualityReport;
	}
}
