/*
 * Combines a GPS provider and a network provider into one location source and chooses which to run
 * from the option's location mode. Every result either provider delivers reaches this wrapper's
 * listeners and is forwarded through notifyLocationChange. In high-accuracy mode, a fresh GPS fix
 * is copied into the network request's option before the network lookup starts. When waiting for
 * GPS is enabled, run() polls for such a fix once a second for up to 30 seconds, then starts the
 * lookup without it.
 */
package com.obnofen.api.location.provider;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.obnofen.api.database.PositionDBManger;
import com.obnofen.api.location.CmccLocation;
import com.obnofen.api.location.CmccLocationClientOption;
import com.obnofen.api.location.CmccLocationListener;
import com.obnofen.api.location.option.GPSOption;
import com.obnofen.api.location.option.LocationOption;
import com.obnofen.api.location.option.NetOption;
import com.obnofen.api.util.ErrorInfoUtil;
import com.obnofen.api.util.OptionConverter;

public class LocationWrapper extends BaseContextProvider implements Runnable {
	private final LocationOption DEF_OPTION = new LocationOption();
	private LocationOption mOption = DEF_OPTION;
	GPSProvider mGPSProvider = null;
	NetProvider mNetProvider = null;
	/**
	 * Latest GPS fix, kept so high-accuracy mode can seed the network request while the fix is
	 * within the option's interval.
	 */
	CmccLocation mLastGpsLocation = null;
	CmccLocation mLastNetLocation = null;
	Handler mHandler = null;
	PositionDBManger manger = null;
	/**
	 * Time the wait for a GPS fix began; run() stops waiting 30000 ms after it.
	 */
	private long mLastStartTime = 0;
	
	public LocationWrapper(Context context) {
		super(context);
		
		mGPSProvider = new GPSProvider(context);
		mNetProvider = new NetProvider(context);
		mNetProvider.setLocationListener(mNetListener);
		mGPSProvider.setLocationListener(mGPSListener);
		// The handler uses the main looper, so every run() poll executes on the main thread.
		mHandler = new Handler(Looper.getMainLooper());
		
	}
	
	public CmccLocation getLastLocation(){
		// The database manager is fetched on the first call and reused afterwards; the result
		// comes from storage, not from the providers.
		if(manger==null){
			manger = PositionDBManger.getInstance(mContext);
		}
		return manger.getLocation();
	}

	@Override
	public void startLocation() {
		// With mock checking on and the system setting allowing mock locations, which is possible
		// only at API level 22 or below, the request ends with error 15 and no provider starts. A
		// mode matching none of the three branches starts nothing.
		if(mOption.isMockEnable()) {
			if(isAllowMockLocation(mContext)) {
				CmccLocation location = new CmccLocation();
				location.setErrorCode(15);
				location.setErrorInfo(ErrorInfoUtil.codeToInfo(15));
				notifyLocationChange(location);
			}else {
				CmccLocationClientOption.CmccLocationMode mode = mOption.getLocationMode();
				if (CmccLocationClientOption.CmccLocationMode.Hight_Accuracy.equals(mode)) {
					// 高精度定位模式：同时使用gps和network定位。
					highAccuracy();
				} else if (CmccLocationClientOption.CmccLocationMode.Device_Sensors.equals(mode)) {
					// 仅用手机gps模块定位。
					deviceSensor();
				} else if (CmccLocationClientOption.CmccLocationMode.Battery_Saving.equals(mode)) {
					// 省电模式：仅使用联网定位。
					batterySaving();
				}
			}
		}else{
			CmccLocationClientOption.CmccLocationMode mode = mOption.getLocationMode();
			if (CmccLocationClientOption.CmccLocationMode.Hight_Accuracy.equals(mode)) {
				// 高精度定位模式：同时使用gps和network定位。
				highAccuracy();
			} else if (CmccLocationClientOption.CmccLocationMode.Device_Sensors.equals(mode)) {
				// 仅用手机gps模块定位。
				deviceSensor();
			} else if (CmccLocationClientOption.CmccLocationMode.Battery_Saving.equals(mode)) {
				// 省电模式：仅使用联网定位。
				batterySaving();
			}
		}
	}

	@Override
	public void stopLocation() {
		mGPSProvider.stopLocation();
		mNetProvider.stopLocation();
		mHandler.removeCallbacksAndMessages(null);
	}
	
	@Override
	public void destory() {
		// Stops first, while the providers and handler are still set, because stopLocation
		// dereferences all three.
		stopLocation();
		mGPSProvider = null;
		mNetProvider = null;
		mHandler = null;
	}
	
	@Override
	public void run() {
		// Example: highAccuracy starts the poll at t and a fix arrives at t+4.2 s; the poll at t+5
		// s finds it fresh and seeds the network request. With no fresh fix by t+30 s, the network
		// lookup starts unseeded.
		if(isGpsValid(mLastGpsLocation)){
			startNetLocation(mLastGpsLocation);
		} else {
			if(System.currentTimeMillis() - mLastStartTime < 30000)
				mHandler.postDelayed(this, 1000);
			else
				mNetProvider.startLocation();
		}
	}

	CmccLocationListener mNetListener = new CmccLocationListener() {
		@Override
		public void onLocationChanged(CmccLocation location) {
			mLastNetLocation = location;
			// Each network result stops GPS, which ends the GPS search that high-accuracy mode
			// started.
			mGPSProvider.stopLocation();
			notifyLocationChange(location);
		}
	};

	CmccLocationListener mGPSListener = new CmccLocationListener() {

		@Override
		public void onLocationChanged(CmccLocation location) {
			mLastGpsLocation = location;
			notifyLocationChange(location);
		}
	};

	public void setOption(LocationOption option) {
		// A non-null option is converted into new GPS and network options on each call. Null
		// restores the default here and passes null to both providers; the network provider then
		// falls back to its own default.
		if (option != null){
			mOption = option;
			mGPSProvider.setOption(OptionConverter.locationOptionToGpsOption(mOption, new GPSOption()));
			mNetProvider.setOption(OptionConverter.locationOptionToNetOption(mOption, new NetOption()));
		}else{
			mOption = DEF_OPTION;
			mGPSProvider.setOption(null);
			mNetProvider.setOption(null);
		}
	}

	private boolean isGpsValid(CmccLocation location) {
		if (location == null)
			return false;
		
		// A fix is fresh when its age in milliseconds is at most the interval: with interval 2000,
		// a fix 1500 ms old is valid and one 2500 ms old is not.
		long interval = mOption.getInterval();
		if (System.currentTimeMillis() - location.getTime() <= interval)
			return true;
		return false;
	}
	
	private void startNetLocation(CmccLocation location) {
		NetOption option = mNetProvider.getOption();
		// Error 15 is reported only when the net option has mock enabled and the global setting
		// allows mock, as in startLocation; otherwise the request is seeded and started.
		if(option.isMockEnable() && isAllowMockLocation(mContext)){
			CmccLocation cmccLocation = new CmccLocation();
			cmccLocation.setErrorCode(15);
			cmccLocation.setErrorInfo(ErrorInfoUtil.codeToInfo(15));
			mNetListener.onLocationChanged(cmccLocation);
		} else {
			// Mutates the network provider's current option in place, so the server request
			// carries the GPS fix's position and accuracy.
			option.setLatitude(location.getLatitude());
			option.setLongtitude(location.getLongitude());
			option.setAltitude(location.getAltitude());
			option.setAccuracy(location.getAccuracy());
			mNetProvider.setOption(option);
			mNetProvider.startLocation();
		}
	}

	public static boolean isAllowMockLocation(Context context) {
		// Returns true only when the secure ALLOW_MOCK_LOCATION setting is nonzero and the API
		// level is 22 or below.
		boolean canMockPosition = Settings.Secure.getInt(context.getContentResolver(),
				Settings.Secure.ALLOW_MOCK_LOCATION, 0) != 0;
		// on marshmallow+ the global mock location setting is not trusted
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			canMockPosition = false;
		}
		return canMockPosition;
	}
	
	private void highAccuracy() {
		mGPSProvider.startLocation();
		// GPS always starts. With waiting enabled, a missing or stale fix defers the network
		// lookup to the run() poll; otherwise the lookup starts at once, seeded only if the last
		// fix is still fresh.
		if (mOption.isWaitingGps()) {
			if (isGpsValid(mLastGpsLocation))
				startNetLocation(mLastGpsLocation);
			else {
				mLastStartTime = System.currentTimeMillis();
				mHandler.postDelayed(this, 1000);
			}
		} else {
			if (isGpsValid(mLastGpsLocation))
				startNetLocation(mLastGpsLocation);
			else
				mNetProvider.startLocation();
		}
	}
	
	private void deviceSensor() {
		mGPSProvider.startLocation();
	}
	
	private void batterySaving() {
		mNetProvider.startLocation();
	}

}
