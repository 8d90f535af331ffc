/*
 * Exercises LineDetailActivity against the stub server's store, which the tests edit before or
 * during a run to move bus B1, delete or change a line, or check saved stations. open() starts the
 * screen with a line id, a station id and a fixed location. awaitStatus, station and text read
 * what the screen shows after its asynchronous loads. setUp also writes userId u1 into the default
 * shared preferences, and saved() looks up rows for that same user.
 */
package com.garrenex.zhxl.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.zhxl.common.R;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import stubserver.Store;
import stubserver.StubServer;

/**
 * The h720dp qualifier fixes the screen height, which keeps constant how many station rows fit;
 * the scroll test's first-visible check relies on that.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h720dp")
public class LineDetailActivityTest {
  private Store store;

  @Before
  public void setUp() {
    store = StubServer.start().store;
    Ui.forgetSnackbars();
    // as the sign-in keeps the signed-in user's id
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString("userId", "u1").commit();
  }

  private static LineDetailActivity open(String lineId, String stationId) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), LineDetailActivity.class)
        .putExtra("lineId", lineId).putExtra("stationId", stationId).putExtra("location", "38.91,121.60");
    return Robolectric.buildActivity(LineDetailActivity.class, intent).setup().get();
  }

  private static String text(LineDetailActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** Waits for the status line: state, stations left, time left. */
  private static void awaitStatus(LineDetailActivity activity, String status, String left, String time) {
    // Joining the three texts with | and comparing them once means all three must match at the
    // same moment, rather than each matching at some point.
    Ui.await(() -> (text(activity, R.id.tv_status) + "|" + text(activity, R.id.tv_left_station) + "|"
        + text(activity, R.id.tv_left_time)).equals(status + "|" + left + "|" + time));
  }

  private static View station(LineDetailActivity activity, int position) {
    // Idling first lets pending layout bind the rows. findViewHolderForAdapterPosition returns
    // null for a position that has no bound holder, and that null would throw here.
    Ui.idle();
    return ((RecyclerView) activity.findViewById(R.id.rv)).findViewHolderForAdapterPosition(position).itemView;
  }

  private void moveBus(int order) {
    // Sets bus B1's order in bus_buses. In the tap test, with the second station selected, order 2
    // shows 已到站 and order 3, which is past that station, shows 暂无车辆.
    store.update("bus_buses", Collections.singletonMap("busId", "B1"), Collections.singletonMap("order", order));
  }

  @Test
  public void showsTheLineItsStationsAndTheArrivalAtTheCurrentOne() {
    LineDetailActivity activity = open("0042-0", "0427-03");
    awaitStatus(activity, "正在赶来", "2站", "4分钟");
    assertTrue(Ui.texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList(
        "42路", "38.91,121.60", "火车站", "会展中心", "06:00", "22:00", "票价:2元")));
    // Station rows are numbered from 1, so adapter position 2 reads 3. 人民广场, and opening with
    // 0427-03 selects only that row.
    assertEquals("3. 人民广场", ((TextView) station(activity, 2)).getText().toString());
    assertTrue(station(activity, 2).isSelected());
    assertTrue(!station(activity, 1).isSelected());
  }

  @Test
  public void scrollsToTheCurrentStation() {
    LineDetailActivity activity = open("0042-0", "0427-08");
    Ui.awaitText(activity.findViewById(R.id.rv), "8. 会展中心");
    // 0427-08 is the eighth station, at position 7. A first visible position above 0 shows that
    // the list scrolled to it.
    assertTrue(station(activity, 7).isSelected());
    RecyclerView rv = activity.findViewById(R.id.rv);
    assertTrue(((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition() > 0);
  }

  @Test
  public void tappingAStationRefreshAndTheTenSecondReloadShowItsArrival() {
    LineDetailActivity activity = open("0042-0", "0427-03");
    awaitStatus(activity, "正在赶来", "2站", "4分钟");
    station(activity, 1).performClick();
    awaitStatus(activity, "即将到站", "1站", "2分钟");
    assertTrue(station(activity, 1).isSelected());
    assertTrue(!station(activity, 2).isSelected());

    moveBus(2);
    activity.findViewById(R.id.tv_refresh).performClick();
    awaitStatus(activity, "已到站", "--", "--");

    // the bus has passed: none on the way
    moveBus(3);
    // Advancing the main looper ten seconds triggers the periodic reload without a click, and that
    // reload picks up the moved bus.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    awaitStatus(activity, "暂无车辆", "--", "--");
  }

  @Test
  public void exchangeLoadsTheOtherDirection() {
    // Giving the reverse line a 0元 price lets the test check that the price row is hidden after
    // the exchange.
    store.update("bus_lines", Collections.singletonMap("lineId", "0042-1"), Collections.singletonMap("price", "0元"));
    LineDetailActivity activity = open("0042-0", "0427-03");
    Ui.awaitText(activity.findViewById(R.id.tv_price), "票价:2元");
    activity.findViewById(R.id.tv_exchange).performClick();
    Ui.await(() -> text(activity, R.id.tv_start_station).equals("会展中心"));
    assertEquals("06:30", text(activity, R.id.tv_first_time));
    assertEquals("1. 会展中心", ((TextView) station(activity, 0)).getText().toString());
    assertEquals(View.GONE, activity.findViewById(R.id.tv_price).getVisibility());
  }

  @Test
  public void aLineWithoutAnOtherDirectionLoadsAndExchangeKeepsIt() {
    store.delete("bus_lines", Collections.singletonMap("lineId", "0042-1"));
    LineDetailActivity activity = open("0042-0", "0427-03");
    awaitStatus(activity, "正在赶来", "2站", "4分钟");
    // The bus moves before the exchange, so the status can change only if the exchange fetched the
    // same line again.
    moveBus(2);
    activity.findViewById(R.id.tv_exchange).performClick();
    awaitStatus(activity, "即将到站", "1站", "2分钟");
    assertEquals("火车站", text(activity, R.id.tv_start_station));
  }

  @Test
  public void failedLoadShowsNetworkError() {
    // 9999 has no line in the stub data, so the load fails.
    LineDetailActivity activity = open("9999", "0427-03");
    Ui.awaitText(activity.getWindow().getDecorView(), "网络连接失败");
  }

  private int star(LineDetailActivity activity) {
    // Reads back which drawable resource the star image was created from.
    return shadowOf(((ImageView) activity.findViewById(R.id.tv_star)).getDrawable()).getCreatedFromResId();
  }

  private Map<String, Object> saved(String stationId) {
    Map<String, String> where = new HashMap<>();
    where.put("userId", "u1");
    where.put("lineId", "0042-0");
    where.put("stationId", stationId);
    return store.first("bus_collects", where);
  }

  @Test
  public void starShowsAndTogglesTheSavedStation() {
    LineDetailActivity activity = open("0042-0", "0427-08");
    // Station 0427-08 starts out saved in the stub data, so the star is selected before any tap.
    Ui.await(() -> star(activity) == R.drawable.ic_star_selected);
    activity.findViewById(R.id.ll_star).performClick();
    Ui.awaitText(activity.getWindow().getDecorView(), "取消收藏成功");
    assertEquals(R.drawable.ic_star, star(activity));
    assertNull(saved("0427-08"));

    activity.findViewById(R.id.ll_star).performClick();
    Ui.awaitText(activity.getWindow().getDecorView(), "保存收藏成功");
    assertEquals(R.drawable.ic_star_selected, star(activity));
    assertNotNull(saved("0427-08"));
  }
}
