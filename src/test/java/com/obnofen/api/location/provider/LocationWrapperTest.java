/*
 * Drives LocationWrapper the way its caller does, under Robolectric. Each test builds wrappers
 * through start, which adds every delivered location to heard, then feeds in simulated GPS fixes,
 * one registered LTE cell and Wi-Fi scan results through the system-service shadows. Network
 * answers come from StubServer; the tests edit its loc_wifis and loc_cells tables to force cache
 * hits, failures and recoveries. Ui.idle runs pending main-looper work, and Ui.await polls until a
 * background request has delivered its result.
 */
package com.obnofen.api.location.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import com.obnofen.api.location.CmccLocation;
import com.obnofen.api.location.CmccLocationClientOption.CmccLocationMode;
import com.obnofen.api.location.option.LocationOption;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.WifiScanResultBuilder;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/**
 * The location SDK as its caller drives it: GPS fixes come from the LocationManager, cells and
 * access points from the TelephonyManager and WifiManager, network positions from the stub server
 * (seed: access points ...:01 and ...:02, cell 460/0/10001/20001, all in WGS-84).
 */
@RunWith(RobolectricTestRunner.class)
public class LocationWrapperTest {
  /**
   * Shared by every wrapper a test starts, so indexes count deliveries across wrappers in arrival
   * order.
   */
  private final List<CmccLocation> heard = new ArrayList<>();
  private Application app;

  @Before
  public void setUp() {
    // Started before each test because the network and high-accuracy modes send their requests to
    // it.
    StubServer.start();
    app = RuntimeEnvironment.getApplication();
  }

  @Test
  public void gpsFixReachesTheCallerInGcj02AndStaysAsTheLastLocation() {
    LocationWrapper wrapper = start(CmccLocationMode.Device_Sensors);
    gpsFix();
    Ui.idle();
    assertEquals(1, heard.size());
    assertEquals(0, heard.get(0).getErrorCode());
    // The fix went in at 38.9140, 121.6140 and comes out shifted by 0.000777 in latitude and
    // 0.004943 in longitude, the WGS-84 to GCJ-02 conversion.
    assertEquals(38.914777, heard.get(0).getLatitude(), 1e-6);
    assertEquals(121.618943, heard.get(0).getLongitude(), 1e-6);
    assertEquals(38.914777, wrapper.getLastLocation().getLatitude(), 1e-6);

    wrapper.stopLocation();
    // After stopLocation a further fix must not reach the listener, so the count stays at 1.
    gpsFix();
    Ui.idle();
    assertEquals(1, heard.size());
  }

  @Test
  public void networkPlacesTheDeviceByItsAccessPointsThenReusesThatOnTheSameCell() {
    cell(10001, 20001);
    wifis("a0:11:22:33:44:01", "a0:11:22:33:44:02");
    LocationWrapper wrapper = start(CmccLocationMode.Battery_Saving);
    Ui.await(() -> heard.size() == 1);
    CmccLocation location = heard.get(0);
    assertEquals(0, location.getErrorCode());
    // Type 4 with accuracy 60 is the access-point answer; the next test shows a cell alone gives
    // type 1 with accuracy 1000.
    assertEquals(4, location.getLocationType());
    assertEquals(38.915278, location.getLatitude(), 1e-6);
    assertEquals(121.619944, location.getLongitude(), 1e-6);
    assertEquals(60, location.getAccuracy(), 0);

    // the server forgets every position: an answer can only come from the cache
    StubServer.get().store.rows("loc_wifis").clear();
    StubServer.get().store.rows("loc_cells").clear();
    wrapper.startLocation();
    Ui.await(() -> heard.size() == 2);
    // assertSame shows the wrapper handed back its cached object rather than building a new one
    // from a server answer.
    assertSame(location, heard.get(1));

    // a new cell while the device stands still: the cached fix again, as type 2
    cell(10001, 20002);
    wrapper.startLocation();
    Ui.await(() -> heard.size() >= 3);
    assertSame(location, heard.get(2));
    // The cached object itself is changed, so heard.get(0) now also reports type 2.
    assertEquals(2, location.getLocationType());
  }

  @Test
  public void cellsAlonePlaceTheDeviceAtTheCellAndUnknownOnesGiveError6() {
    cell(10001, 20001);
    start(CmccLocationMode.Battery_Saving);
    Ui.await(() -> heard.size() == 1);
    assertEquals(1, heard.get(0).getLocationType());
    assertEquals(38.920796, heard.get(0).getLatitude(), 1e-6);
    assertEquals(1000, heard.get(0).getAccuracy(), 0);

    cell(10001, 20002);
    LocationWrapper wrapper = start(CmccLocationMode.Battery_Saving);
    Ui.await(() -> heard.size() == 2);
    assertEquals(6, heard.get(1).getErrorCode());
    assertEquals("网络定位失败，请检查网络、基站和Wi-Fi", heard.get(1).getErrorInfo());

    // once the server knows the cell, the same wrapper asks again rather than repeat the failure
    Map<String, Object> known = new HashMap<>(StubServer.get().store.rows("loc_cells").get(0));
    known.put("cid", 20002);
    StubServer.get().store.rows("loc_cells").add(known);
    wrapper.startLocation();
    Ui.await(() -> heard.size() == 3);
    // The earlier error 6 was not kept: the same wrapper queries again and now succeeds.
    assertEquals(0, heard.get(2).getErrorCode());
  }

  @Test
  public void highAccuracyHandsOnTheNetworkAnswerAndStopsGpsUnlessAGpsFixIsFresh() {
    cell(10001, 20001);
    wifis("a0:11:22:33:44:01");
    start(CmccLocationMode.Hight_Accuracy);
    Ui.await(() -> heard.size() == 1);
    assertEquals(4, heard.get(0).getLocationType());
    gpsFix();
    Ui.idle();
    // The network answer stopped GPS, so a fix arriving afterwards adds nothing.
    assertEquals(1, heard.size());

    LocationWrapper second;
    // the server answers only once the GPS fix is in
    synchronized (StubServer.get().store) {
      second = start(CmccLocationMode.Hight_Accuracy);
      gpsFix();
    }
    // Waits for the task to finish rather than for a count, because the check is that exactly one
    // more location arrived.
    Ui.await(() -> second.mNetProvider.mLocationTask != null
        && second.mNetProvider.mLocationTask.getStatus() == AsyncTask.Status.FINISHED);
    assertEquals(2, heard.size());
    // Type 0 instead of the network's type 4: the fresh GPS fix took the place of the server
    // answer.
    assertEquals(0, heard.get(1).getLocationType());
  }

  @Test
  public void waitingForGpsSeedsTheNetworkRequestWithAFreshFix() {
    cell(10001, 20001);
    LocationWrapper wrapper = start(CmccLocationMode.Hight_Accuracy, true);
    gpsFix();
    // Advances the main looper by one simulated second so the delayed work runs after the fix.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    Ui.await(() -> wrapper.mNetProvider.mLocationTask != null
        && wrapper.mNetProvider.mLocationTask.getStatus() == AsyncTask.Status.FINISHED);
    // the network answer yields to the fresh GPS fix
    assertEquals(1, heard.size());
  }

  @Test
  public void waitingForGpsFallsBackToTheNetworkAfterThirtySecondsUntilStopped() throws Exception {
    cell(10001, 20001);
    LocationWrapper wrapper = start(CmccLocationMode.Hight_Accuracy, true);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    // Five simulated seconds are not enough to give up waiting for GPS.
    assertEquals(0, heard.size());
    // app code reads the real clock: the wait began thirty seconds ago
    Field started = LocationWrapper.class.getDeclaredField("mLastStartTime");
    started.setAccessible(true);
    started.setLong(wrapper, started.getLong(wrapper) - 30_000);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    Ui.await(() -> heard.size() == 1);
    // Type 1 because only a cell is set up, with no access points.
    assertEquals(1, heard.get(0).getLocationType());

    LocationWrapper stopped = start(CmccLocationMode.Hight_Accuracy, true);
    stopped.stopLocation();
    started.setLong(stopped, started.getLong(stopped) - 30_000);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    // Stopping before the deadline means no network task is ever created, even once the start time
    // is pushed back.
    assertNull(stopped.mNetProvider.mLocationTask);
  }

  private LocationWrapper start(CmccLocationMode mode) {
    return start(mode, false);
  }

  private LocationWrapper start(CmccLocationMode mode, boolean waitingGps) {
    LocationWrapper wrapper = new LocationWrapper(app);
    // Each wrapper reports into the same heard list.
    wrapper.setLocationListener(heard::add);
    LocationOption option = new LocationOption();
    option.setLocationMode(mode);
    option.setWaitingGps(waitingGps);
    // a GPS fix stays fresh for a minute, however slow the machine that runs the test
    option.setInterval(60_000);
    wrapper.setOption(option);
    wrapper.startLocation();
    return wrapper;
  }

  private void gpsFix() {
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(38.9140);
    fix.setLongitude(121.6140);
    // The current time keeps the fix fresh against the one-minute interval set in start.
    fix.setTime(System.currentTimeMillis());
    shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
  }

  private void cell(int lac, int cid) {
    CellInfo cell = CellInfoLteBuilder.newBuilder().setRegistered(true).setCellIdentity(
        CellIdentityLteBuilder.newBuilder().setMcc("460").setMnc("00").setTac(lac).setCi(cid).build()).build();
    // One registered LTE cell with MCC 460 and MNC 00; lac is passed as the TAC and cid as the
    // cell identity.
    shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setAllCellInfo(Collections.singletonList(cell));
  }

  private void wifis(String... bssids) {
    List<ScanResult> results = new ArrayList<>();
    for (String bssid : bssids) {
      // Every access point gets the same signal level of -60.
      results.add(new WifiScanResultBuilder().setBssid(bssid).setRssi(-60).build());
    }
    shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(results);
  }
}
