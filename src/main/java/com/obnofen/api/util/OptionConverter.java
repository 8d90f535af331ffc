/*
 * Copies the shared LocationOption fields into a GPS or network option and returns the target.
 */
package com.obnofen.api.util;

import com.obnofen.api.location.option.GPSOption;
import com.obnofen.api.location.option.LocationOption;
import com.obnofen.api.location.option.NetOption;

public class OptionConverter {

	public static GPSOption locationOptionToGpsOption(LocationOption option, GPSOption gpsOption) {
		return copy(option, gpsOption);
	}

	public static NetOption locationOptionToNetOption(LocationOption option, NetOption netOption) {
		return copy(option, netOption);
	}

	/**
	 * Fills the given target in place and returns it; NetOption's GPS-seed fields stay as they
	 * were.
	 */
	private static <T extends LocationOption> T copy(LocationOption from, T to) {
		// Each field of LocationOption needs a line here, or the providers keep its default.
		to.setLocationMode(from.getLocationMode());
		to.setInterval(from.getInterval());
		to.setMockEnable(from.isMockEnable());
		to.setWaitingGps(from.isWaitingGps());
		to.setLocationCacheEnable(from.isLocationCacheEnable());
		to.setWifiScan(from.isWifiScan());
		to.setOnceLocationLatest(from.isOnceLocationLatest());
		to.setSensorEnable(from.isSensorEnable());
		return to;
	}
}
