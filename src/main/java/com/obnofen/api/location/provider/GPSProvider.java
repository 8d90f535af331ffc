/*
 * Turns LocationManager GPS fixes into CmccLocation results. Each fix is copied, shifted to
 * GCJ-02, stored in GPSDataManager and then handed on through notifyLocationChange, which also
 * persists it. A GnssStatus callback keeps the static satellite counts up to date between fixes.
 * startLocation reads the option once, so a new option needs a stop and a start to take effect.
 */
package com.obnofen.api.location.provider;

import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import com.obnofen.api.database.GPSDataManager;
import com.obnofen.api.location.CmccLocation;
import com.obnofen.api.location.option.GPSOption;
import com.obnofen.api.util.DataConverter;
import com.loc.fence.GeoFenceConstant;
import com.loc.utils.PositionUtil;

/**
 * GPS fixes from Android's LocationManager, shifted to GCJ-02 like the network results and kept in
 * GPSDataManager; the satellite status feeds the satellite counts of the quality report.
 */
public class GPSProvider extends BaseContextProvider implements LocationListener {
	/**
	 * A per-instance default, so setOption(null) goes back to the default values.
	 */
	private final GPSOption DEF_OPTION = new GPSOption();
	private GPSOption mOption = DEF_OPTION;
	private LocationManager mManager;
	private GnssStatus.Callback mStatusCallback;

	public GPSProvider(Context context) {
		super(context);
		mManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void setOption(GPSOption option) {
		// Null falls back to the defaults.
		mOption = option == null ? DEF_OPTION : option;
	}

	@Override
	public void startLocation() {
		// Without location permission this throws SecurityException; callbacks run on the main
		// looper, with updates no closer together than the interval and at any distance.
		mManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, mOption.getInterval(), 0, this, Looper.getMainLooper());
		// GnssStatus.Callback exists from API 24, so older devices get fixes without satellite
		// counts.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// Built once and reused, so stopLocation unregisters the same object that was
			// registered.
			if (mStatusCallback == null) {
				mStatusCallback = new GnssStatus.Callback() {
					@Override
					public void onSatelliteStatusChanged(GnssStatus status) {
						// Counts only the satellites that contributed to the current fix.
						int used = 0;
						for (int i = 0; i < status.getSatelliteCount(); i++) {
							if (status.usedInFix(i)) {
								used++;
							}
						}
						// For example, 12 visible satellites with 7 used set GPSCount to 12 and
						// strongGpsCount to 7.
						GeoFenceConstant.GPSCount = status.getSatelliteCount();
						DataConverter.strongGpsCount = used;
					}
				};
			}
			mManager.registerGnssStatusCallback(mStatusCallback);
		}
	}

	@Override
	public void stopLocation() {
		mManager.removeUpdates(this);
		// Null when the callback was never built, as before API 24 or before the first start.
		if (mStatusCallback != null) {
			mManager.unregisterGnssStatusCallback(mStatusCallback);
		}
	}

	@Override
	public void destory() {
		// Holds no other resources, so destroying only stops the updates.
		stopLocation();
	}

	@Override
	public void onLocationChanged(Location fix) {
		CmccLocation location = new CmccLocation();
		location.setLatitude(fix.getLatitude());
		location.setLongitude(fix.getLongitude());
		location.setAltitude(fix.getAltitude());
		location.setAccuracy(fix.getAccuracy());
		location.setSpeed(fix.getSpeed());
		location.setBearing(fix.getBearing());
		location.setTime(fix.getTime());
		// Takes the used-satellite count from the latest status callback, which is 0 before the
		// first one.
		location.setSatellites(DataConverter.strongGpsCount);
		// Converts in place and returns the same object.
		location = PositionUtil.gps84_To_Gcj02(location);
		// Stored before notifying, so a listener that reads GPSDataManager already sees this fix.
		GPSDataManager.getInstance(mContext).setLocation(location);
		// The error code stays 0, so this also overwrites the saved row in PositionDBManger.
		notifyLocationChange(location);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
