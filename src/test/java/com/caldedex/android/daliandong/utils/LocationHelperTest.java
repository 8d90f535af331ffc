/*
 * Tests LocationHelper.startOnce with a listener that records each fix or failure as a string in
 * fixes. DeviceLocation feeds positions through the emulated location service. The null case calls
 * the SDK listener kept in LocationHelper directly.
 */
package com.caldedex.android.daliandong.utils;

import static org.junit.Assert.assertEquals;

import com.baidu.location.BDAbstractLocationListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {
  private final List<String> fixes = new ArrayList<>();

  private void startOnce() {
    LocationHelper.get().startOnce(new LocationHelper.LocationListener() {
      @Override
      public void onLocationFailed(int nError) {
        fixes.add("failed " + nError);
      }

      @Override
      public void onLocationSucceed(double longitude, double latitude) {
        fixes.add(longitude + "," + latitude);
      }
    });
  }

  @Test
  public void startOnceTellsTheDevicesPositionOnce() {
    startOnce();
    DeviceLocation.at(38.914, 121.614);
    DeviceLocation.at(38.915, 121.616);
    // The second position is dropped, and the success callback receives longitude before latitude.
    assertEquals("[121.614,38.914]", fixes.toString());
    assertEquals(38.914, LocationHelper.mLastLatitude, 0);
  }

  @Test
  public void aNullLocationFromTheSdkIsAFailure() {
    startOnce();
    BDAbstractLocationListener client = ReflectionHelpers.getStaticField(LocationHelper.class, "mLocationClient");
    // A null location reports failure code 167 instead of a fix.
    client.onReceiveLocation(null);
    assertEquals("[failed 167]", fixes.toString());
  }
}
