package com.caldedex.android.daliandong.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {

  @Test
  public void startOnceTellsTheDevicesPositionOnce() {
    List<String> fixes = new ArrayList<>();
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
    DeviceLocation.at(38.914, 121.614);
    DeviceLocation.at(38.915, 121.616);
    assertEquals("[121.614,38.914]", fixes.toString());
    assertEquals(38.914, LocationHelper.mLastLatitude, 0);
  }
}
