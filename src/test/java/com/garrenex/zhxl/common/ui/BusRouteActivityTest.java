/*
 * Feeds BusRouteActivity a hand-built AMap bus route result and checks its pages, step list,
 * bottom sheet and drawn overlay. result() builds two plans through path() and station(). open()
 * passes that result through BusRouteActivity.start from a TravelWayActivity, then builds the
 * route screen from the intent that start recorded, so the extras travel the same way as in the
 * app. TravelWayActivityTest reuses result().
 */
package com.garrenex.zhxl.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.WalkStep;
import com.garrenex.zhxl.common.R;
import com.garrenex.zhxl.common.utils.UiHelper;
import com.raltaro.zhstz.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BusRouteActivityTest {

  /** A bus route answer as the AMap route search gives it: two plans, each a walk and one ride. */
  static BusRouteResult result() {
    BusRouteResult result = new BusRouteResult();
    result.setStartPos(new LatLonPoint(38.91, 121.60));
    result.setTargetPos(new LatLonPoint(38.95, 121.55));
    result.setPaths(Arrays.asList(path("42路(火车站--会展中心)", "火车站", "会展中心", 1500, 6800, 300),
        path("8路(中山路--体育馆)", "中山路", "体育馆", 2400, 7200, 650)));
    return result;
  }

  /**
   * Builds a plan of a single step: a walk of walk meters along a two-point polyline, then a ride
   * on line from station from to station to, passing five stations. seconds, meters and walk
   * become the plan's duration, distance and walking distance, which the page summary formats.
   */
  private static BusPath path(String line, String from, String to, long seconds, float meters, float walk) {
    WalkStep walkStep = new WalkStep();
    walkStep.setPolyline(Arrays.asList(new LatLonPoint(38.91, 121.60), new LatLonPoint(38.912, 121.598)));
    RouteBusWalkItem walkItem = new RouteBusWalkItem();
    walkItem.setDistance(walk);
    walkItem.setSteps(Arrays.asList(walkStep));
    RouteBusLineItem busLine = new RouteBusLineItem();
    busLine.setBusLineName(line);
    busLine.setDepartureBusStation(station(from, 38.912, 121.598));
    busLine.setArrivalBusStation(station(to, 38.95, 121.55));
    busLine.setPassStationNum(5);
    busLine.setPolyline(Arrays.asList(new LatLonPoint(38.912, 121.598), new LatLonPoint(38.95, 121.55)));
    BusStep step = new BusStep();
    step.setWalk(walkItem);
    step.setBusLines(new ArrayList<>(Arrays.asList(busLine)));
    BusPath path = new BusPath();
    path.setSteps(Arrays.asList(step));
    path.setDuration(seconds);
    path.setDistance(meters);
    path.setWalkDistance(walk);
    return path;
  }

  private static BusStationItem station(String name, double lat, double lon) {
    BusStationItem station = new BusStationItem();
    station.setBusStationName(name);
    station.setLatLonPoint(new LatLonPoint(lat, lon));
    return station;
  }

  private static BusRouteActivity open(int position) {
    TravelWayActivity travelWay = Robolectric.buildActivity(TravelWayActivity.class).setup().get();
    BusRouteActivity.start(travelWay, result(), position, "38.91,121.60", 0);
    Intent intent = shadowOf(travelWay).getNextStartedActivity();
    return Robolectric.buildActivity(BusRouteActivity.class, intent).setup().get();
  }

  private static String steps(BusRouteActivity activity) {
    Ui.idle();
    return Ui.texts(activity.findViewById(R.id.bus_segment_list)).toString();
  }

  @Test
  public void showsOnePagePerPlanAndTheStepsOfTheCurrentOne() {
    BusRouteActivity activity = open(1);
    List<String> texts = Ui.texts(activity.getWindow().getDecorView());
    // The summaries trace back to path(): 1500 s is 25 minutes, 6800 m is 6.8 km and the 300 m
    // walk shows as is, while the second plan gives 40 minutes, 7.2 km and 650 m. Line names show
    // only the part before the bracket, so 42路(火车站--会展中心) appears as 42路.
    assertTrue(texts.containsAll(Arrays.asList("38.91,121.60",
        "42路", "25分钟 | 6.8公里 | 步行300米", "8路", "40分钟 | 7.2公里 | 步行650米")));
    assertEquals(1, ((ViewPager) activity.findViewById(R.id.bus_paths_viewpage)).getCurrentItem());
    // Opened at position 1, the pager and step list show the second plan, the 8路 ride.
    assertEquals("[步行650米\n乘坐8路，中山路上车，经过5站，体育馆下车]", steps(activity));
    // the sheet rests collapsed, its pager showing above the bottom
    View sheet = activity.findViewById(R.id.bus_paths_bottom_sheet);
    // The sheet's top sits 120dp, converted to pixels through UiHelper.dp2px, above the bottom of
    // its parent.
    assertEquals(((View) sheet.getParent()).getHeight() - UiHelper.dp2px(activity, 120), sheet.getTop());
  }

  @Test
  public void pagingChangesTheStepsAndRedrawsTheRoute() {
    BusRouteActivity activity = open(1);
    ((ViewPager) activity.findViewById(R.id.bus_paths_viewpage)).setCurrentItem(0);
    assertEquals("[步行300米\n乘坐42路，火车站上车，经过5站，会展中心下车]", steps(activity));
    // AMap renders nothing here: the overlay holds what it asked the map to draw
    Object overlay = ReflectionHelpers.getField(activity, "mCurrentOverlay");
    BusPath drawn = ReflectionHelpers.getField(overlay, "mBusPath");
    assertEquals("42路(火车站--会展中心)", drawn.getSteps().get(0).getBusLine().getBusLineName());
    // Two polylines match the two that path() builds: the walk step's and the bus line's.
    assertEquals(2, ((List<?>) ReflectionHelpers.getField(overlay, "mPolylines")).size());
  }

  @Test
  public void backCloses() {
    BusRouteActivity activity = open(0);
    activity.findViewById(R.id.iv_back).performClick();
    // lets ButterKnife's click debouncing enable clicks again for the next test
    Ui.idle();
    assertTrue(activity.isFinishing());
  }
}
