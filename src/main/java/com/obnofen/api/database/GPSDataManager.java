package com.obnofen.api.database;

import android.content.Context;

import com.obnofen.api.location.CmccLocation;

/** The latest GPS fix of the application; until the first one, a location with time 0. */
public class GPSDataManager {
	private static GPSDataManager sInstance;
	private final Context mContext;
	/**
	 * A time of 0 marks that no fix has arrived yet.
	 */
	private CmccLocation mLocation = new CmccLocation();

	private GPSDataManager(Context context) {
		mContext = context;
	}

	/**
	 * A new instance, with a fresh empty location, replaces the held one whenever the application
	 * context differs from it.
	 */
	public static synchronized GPSDataManager getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (sInstance == null || sInstance.mContext != app) {
			sInstance = new GPSDataManager(app);
		}
		return sInstance;
	}

	public CmccLocation getLocation() {
		return mLocation;
	}

	public void setLocation(CmccLocation location) {
		mLocation = location;
	}
}
