/*
 * Robolectric tests of the first household level: the neighbourhoods of a grid, each with its
 * buildings. open builds the screen with grid id, role id and title extras, and what it shows
 * depends on both. Role 2 on g0101 lists 兴隆小区 and 锦绣花园. Role 3 for user wgy02 on g0201 lists 和平里,
 * while role 3 on g0101 shows the no-data view. Further tests cover a building click starting the
 * person list, and an unmapped grid showing the server's message.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldedex.android.daliandong.GridSession;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.raltaro.zhstz.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.StubServer;

/** Household data, first level: the neighbourhoods with their buildings. */
@RunWith(RobolectricTestRunner.class)
public class GridFirstActivityTest {

  private GridFirstActivity open(String gridId, String roleId) {
    Intent intent = new Intent().putExtra("gridId", gridId).putExtra("roleId", roleId).putExtra("title", "实有人口");
    return Robolectric.buildActivity(GridFirstActivity.class, intent).setup().get();
  }

  private View root(GridFirstActivity activity) {
    return activity.getWindow().getDecorView();
  }

  @Test
  public void aGridWorkerSeesTheGridsNeighbourhoodsThroughTheMappingAndABuildingOpensItsPeople() {
    GridSession.start();
    GridFirstActivity activity = open("g0101", "2");
    // Waits on one neighbourhood, then checks that the rest appeared with it.
    Ui.awaitText(root(activity), "锦绣花园");
    assertTrue(Ui.texts(root(activity)).containsAll(Arrays.asList("实有人口", "兴隆小区", "兴隆社区", "1号楼", "2号楼")));
    assertEquals(View.GONE, activity.findViewById(R.id.ll_no_data).getVisibility());

    // Each neighbourhood row holds its own nested list, also with id rv; child 1 of the first
    // row's list is its second building.
    ViewGroup buildings = activity.<ViewGroup>findViewById(R.id.rv).getChildAt(0).findViewById(R.id.rv);
    TextView building = (TextView) buildings.getChildAt(1);
    assertEquals("2号楼", building.getText().toString());
    building.performClick();
    // The intent carries the building's id and name, the neighbourhood's name and id, and the role
    // passed in.
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(CommunityPersonListActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("b02", started.getStringExtra("buildingId"));
    assertEquals("2号楼", started.getStringExtra("floor"));
    assertEquals("兴隆小区", started.getStringExtra("community"));
    assertEquals("nei01", started.getStringExtra("neiId"));
    assertEquals("2", started.getStringExtra("roleId"));
  }

  @Test
  public void roleThreeSeesTheUsersOwnNeighbourhoods() {
    // The server is started again and the user logged out before logging in as wgy02.
    StubServer.start();
    UserCenter.get().logout();
    GridSession.login("wgy02", "654321");
    GridFirstActivity activity = open("g0201", "3");
    Ui.awaitText(root(activity), "和平里");
    assertTrue(Ui.texts(root(activity)).contains("5号楼"));
    // The first user's 兴隆小区 must not appear for wgy02.
    assertFalse(Ui.texts(root(activity)).contains("兴隆小区"));
  }

  @Test
  public void noNeighbourhoodsShowNoData() {
    GridSession.start();
    GridFirstActivity activity = open("g0101", "3");
    Ui.await(() -> activity.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
    // The list is hidden while the no-data view shows.
    assertEquals(View.GONE, activity.findViewById(R.id.rv).getVisibility());
  }

  @Test
  public void aGridWithoutMappingShowsTheServersMessage() {
    GridSession.start();
    GridFirstActivity activity = open("g0102", "2");
    // g0102 has no mapping, and the screen shows the message the server sends.
    Ui.awaitText(root(activity), "该网格未关联信息化网格");
  }
}
