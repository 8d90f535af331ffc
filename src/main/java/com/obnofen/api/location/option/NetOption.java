package com.obnofen.api.location.option;

/**
 * The network provider's copy of the location option, with the GPS fix that seeds the request
 * when there is one (sent to the server with it).
 */
public class NetOption extends LocationOption {
	private double latitude;
	/**
	 * Gson names JSON keys after fields, so "longtitude" is the key in the request. Renaming the
	 * field changes the key.
	 */
	private double longtitude;
	private double altitude;
	private float accuracy;

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongtitude(double longtitude) {
		this.longtitude = longtitude;
	}

	public void setAltitude(double altitude) {
		this.altitude = altitude;
	}

	public void setAccuracy(float accuracy) {
		this.accuracy = accuracy;
	}
}
