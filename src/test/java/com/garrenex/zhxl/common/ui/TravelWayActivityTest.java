/*
 * Checks the two entry points of TravelWayActivity. The route query's AMap answer is fed in by
 * calling onBusRouteSearched directly. The line lookup hands the typed ids and location to
 * LineDetailActivity.
 */
package com.garrenex.zhxl.common.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.amap.api.services.route.BusRouteResult;
import com.garrenex.zhxl.common.R;
import com.raltaro.zhstz.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TravelWayActivityTest {

  /**
   * Sets the field's text directly, without key events.
   */
  private static void type(TravelWayActivity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  @Test
  public void routeQueryHandsItsAnswerToTheRouteScreen() {
    TravelWayActivity activity = Robolectric.buildActivity(TravelWayActivity.class).setup().get();
    activity.findViewById(R.id.btn_route).performClick();
    // With the location and target fields empty, the query stops at a toast.
    assertEquals("请输入当前位置和目的地的经纬度", Ui.toast());

    type(activity, R.id.et_location, "38.91,121.60");
    type(activity, R.id.et_target, "38.95,121.55");
    type(activity, R.id.et_city, "大连");
    activity.findViewById(R.id.btn_route).performClick();
    // AMap's route service can't be reached here: the query's error shows its message
    Ui.await(() -> "未知主机 - UnKnowHostException".equals(Ui.toast()));

    // An empty result with no paths gives a toast instead of opening the route screen.
    activity.onBusRouteSearched(new BusRouteResult());
    assertEquals("没有找到公交路线", Ui.toast());
    activity.onBusRouteSearched(BusRouteActivityTest.result());
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(BusRouteActivity.class.getName(), intent.getComponent().getClassName());
    // The intent carries the whole result with both plans, starts at plan 0, and passes the typed
    // location through.
    assertEquals(2, ((BusRouteResult) intent.getParcelableExtra("result")).getPaths().size());
    assertEquals(0, intent.getIntExtra("position", -1));
    assertEquals("38.91,121.60", intent.getStringExtra("location"));
  }

  @Test
  public void lineOpensTheLineDetail() {
    TravelWayActivity activity = Robolectric.buildActivity(TravelWayActivity.class).setup().get();
    type(activity, R.id.et_location, "38.91,121.60");
    type(activity, R.id.et_line, "0042-0");
    type(activity, R.id.et_station, "0427-03");
    activity.findViewById(R.id.btn_line).performClick();
    // No wait is needed, because the intent is recorded as soon as the click handler runs.
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(LineDetailActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("0042-0", intent.getStringExtra("lineId"));
    assertEquals("0427-03", intent.getStringExtra("stationId"));
    assertEquals("38.91,121.60", intent.getStringExtra("location"));
  }
}
