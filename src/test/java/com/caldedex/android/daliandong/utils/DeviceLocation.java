package com.caldedex.android.daliandong.utils;

import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;

import com.raltaro.zhstz.Ui;

import org.robolectric.util.ReflectionHelpers;

/** The device's position, as the location service tells it. */
public final class DeviceLocation {
  private DeviceLocation() {
  }

  /**
   * Tells the location client the device's position. The client keeps the location service of the
   * Application that made it, the first of the test run.
   */
  public static void at(double latitude, double longitude) {
    // The position goes to the location manager held by the client, read by reflection, so only
    // the client's own listener receives it. Idling runs the callbacks on the main looper.
    LocationManager manager = ReflectionHelpers.getField(LocationHelper.get().getmLocationClient(), "manager");
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    location.setTime(System.currentTimeMillis());
    shadowOf(manager).simulateLocation(location);
    Ui.idle();
  }
}
