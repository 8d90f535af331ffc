/*
 * Wraps the Baidu location SDK behind one app-wide helper: init builds a LocationClient with
 * GCJ-02 coordinates, high accuracy and a 10-second scan span, and start, stop or startOnce drive
 * it. Each fix the SDK reports comes back to the abstract client, which records it in the static
 * last-position fields, then hands it to a pending one-shot listener and to the registered
 * listeners. A status flag tells whether locating was asked for, and results arriving while it is
 * off are not delivered. init must run before start, stop or startOnce, since the SDK client and
 * its option are created only there.
 */
package com.caldedex.android.daliandong.utils;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 定位帮助类
 */
public class LocationHelper {
  public static final int ERROR_NO_PERMISSION = 12;
  private static final LocationHelper INSTANCE = new LocationHelper();
  private static final CmccLocationClient2 mLocationClient = new CmccLocationClient2();
  /**
   * Last fix, written on every successful result even when nobody is listening; all three stay 0
   * until the first fix, and mLastPosTime is in epoch milliseconds.
   */
  public static double mLastLongitude = 0.0;
  public static double mLastLatitude = 0.0;
  public static long mLastPosTime = 0;

  public interface LocationListener {
    void onLocationFailed(int nError);

    void onLocationSucceed(double longitude, double latitude);
  }

  private static class CmccLocationClient2 extends AbstractLocationClient {
    private LocationClient locationClient;
    private LocationClientOption locationOption;

    public CmccLocationClient2() {
    }

    public LocationClient getLocationClient() {
      return locationClient;
    }

    public void setLocationClient(LocationClient locationClient) {
      this.locationClient = locationClient;
    }

    public LocationClientOption getOption() {
      return locationOption;
    }

    public void setOption(LocationClientOption locationOption) {
      this.locationOption = locationOption;
    }

    @Override
    public void init(Context context) {
      // 声明LocationClient类
      if (locationClient == null) {
        // Only the application context is passed, so the client gets no reference to the caller's
        // Activity; the null check turns repeat init calls into no-ops.
        locationClient = new LocationClient(context.getApplicationContext());
        locationOption = new LocationClientOption();
        // GCJ-02, the datum of the AMap map that AcquireLocationTileActivity shows the fix on.
        locationOption.setCoorType("gcj02");
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationOption.setScanSpan(10 * 1000);
        locationOption.setOpenGps(true);
        locationClient.setLocOption(locationOption);
        // The client is its own SDK listener, so every fix comes back through onReceiveLocation
        // below.
        locationClient.registerLocationListener(this);
      }
    }

    @Override
    public void locationOnce(LocationListener listener) {
      // 单次定位时扫描间隔置为0
      locationOption.setScanSpan(0);
      // super saves the previous status in tempStatus, so after the single result locating is
      // stopped again only if it was not already running.
      super.locationOnce(listener);
    }

    @Override
    public void startLocation() {
      super.startLocation();
      locationClient.start();
    }

    @Override
    public void stopLocation() {
      super.stopLocation();
      locationClient.stop();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
      // 单次定位结束后恢复周期定位间隔
      if (locationOption.getScanSpan() == 0) {
        locationOption.setScanSpan(10 * 1000);
      }
      // A null location is told as a failure with the type 167, as the SDK's own failures are.
      if (location == null || location.getLocType() == BDLocation.TypeServerError) {
        notifyLocationFailed(location == null ? BDLocation.TypeServerError : location.getLocType());
      } else {
        Log.e("CmccSucceed", "location succeed, type = " + location.getLocType()
            + ", lat = " + location.getLatitude() + ", lng = " + location.getLongitude()
            + ", acc = " + location.getRadius() + ", address = " + location.getAddress());
        notifyLocationSucceed(location.getLongitude(), location.getLatitude());
      }
    }
  }

  public synchronized void init(Context context) {
    mLocationClient.init(context);
  }

  public void start() {
    mLocationClient.startLocation();
  }

  public void stop() {
    mLocationClient.stopLocation();
  }

  public void startOnce(LocationListener listener) {
    mLocationClient.locationOnce(listener);
  }

  public void registerLocationListener(LocationListener listener) {
    mLocationClient.registerLocationListener(listener);
  }

  public void unregisterLocationListener(LocationListener listener) {
    mLocationClient.unregisterLocationListener(listener);
  }

  public static LocationHelper get() {
    return INSTANCE;
  }

  private LocationHelper() {
  }

  public static abstract class AbstractLocationClient extends BDAbstractLocationListener {
    private static final int STATUS_NONE = 0;
    private static final int STATUS_LOCATION = 1;
    /**
     * Holds one pending one-shot listener; a second locationOnce before a result replaces it, and
     * the earlier listener is then never called.
     */
    private LocationListener mTempListener;
    /**
     * A copy-on-write set lets listeners register or unregister while a result is being delivered,
     * and a listener added twice is held once.
     */
    private CopyOnWriteArraySet<LocationListener> listeners = new CopyOnWriteArraySet<>();
    private int status = STATUS_NONE;
    private int tempStatus = STATUS_NONE;

    public void locationOnce(LocationListener listener) {
      mTempListener = listener;
      // Records whether locating was already running, so the result handlers know whether to stop
      // after serving this request.
      tempStatus = status;
      startLocation();
    }

    public abstract void init(Context context);

    public void startLocation() {
      status = STATUS_LOCATION;
    }

    public void stopLocation() {
      status = STATUS_NONE;
    }

    void registerLocationListener(LocationListener listener) {
      listeners.add(listener);
    }

    void unregisterLocationListener(LocationListener listener) {
      listeners.remove(listener);
    }

    void notifyLocationSucceed(double longitude, double latitude) {
      mLastLatitude = latitude;
      mLastLongitude = longitude;
      mLastPosTime = System.currentTimeMillis();
      if (status == STATUS_NONE) {
        stopLocation();
        return;
      }
      // Example: startOnce while stopped sets tempStatus 0 and status 1; the fix reaches the
      // one-shot listener, then locating stops and registered listeners get nothing. Had start
      // been called first, tempStatus is 1 and the registered listeners also receive the same fix.
      if (mTempListener != null) {
        mTempListener.onLocationSucceed(longitude, latitude);
        mTempListener = null;
        if (tempStatus == STATUS_NONE) {
          stopLocation();
          return;
        }
      }
      if (!listeners.isEmpty()) {
        for (LocationListener listener : listeners) {
          listener.onLocationSucceed(longitude, latitude);
        }
      }
    }

    void notifyLocationFailed(int nError) {
      // Unlike success, a failure served to a one-shot listener returns at once, so registered
      // listeners are not told of it even while periodic locating goes on.
      if (status == STATUS_NONE) {
        stopLocation();
        return;
      }
      if (mTempListener != null) {
        mTempListener.onLocationFailed(nError);
        mTempListener = null;
        if (tempStatus == STATUS_NONE) {
          stopLocation();
        }
        return;
      }
      if (!listeners.isEmpty()) {
        for (LocationListener listener : listeners) {
          listener.onLocationFailed(nError);
        }
      }
    }
  }

  /**
   * Returns null until init has run.
   */
  public LocationClient getmLocationClient() {
    return mLocationClient.getLocationClient();
  }
}
