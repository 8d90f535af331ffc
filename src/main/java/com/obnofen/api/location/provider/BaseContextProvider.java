package com.obnofen.api.location.provider;

import android.content.Context;

import com.obnofen.api.database.PositionDBManger;
import com.obnofen.api.location.CmccLocation;
import com.obnofen.api.location.CmccLocationListener;

/**
 * A location source bound to a context; what it finds goes to its one listener, and every fix is
 * kept as the last position (PositionDBManger).
 */
public abstract class BaseContextProvider {
	protected Context mContext;
	private CmccLocationListener mListener;

	public BaseContextProvider(Context context) {
		mContext = context;
	}

	public abstract void startLocation();

	public abstract void stopLocation();

	public abstract void destory();

	/**
	 * There is one listener only. Setting a new one replaces the old, and null stops delivery.
	 */
	public void setLocationListener(CmccLocationListener listener) {
		mListener = listener;
	}

	/**
	 * Only fixes (error code 0) overwrite the stored last position. Errors still reach the
	 * listener.
	 */
	protected void notifyLocationChange(CmccLocation location) {
		if (location.getErrorCode() == 0) {
			PositionDBManger.getInstance(mContext).saveLocation(location);
		}
		if (mListener != null) {
			mListener.onLocationChanged(location);
		}
	}
}
