/*
 * Checks the more-menu screen end to end against the stub server. MainActivity's top grid opens
 * MoreMenuActivity through its 更多 entry. Edit mode toggles three menus in or out of the server's
 * appComMenus store. The home grid is then checked after MainActivity comes back. mine reads the
 * store directly, so edit can wait until each toggle lands on the server rather than trusting the
 * screen.
 */
package com.raltaro.wisdomcity.ui.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raltaro.wisdomcity.MainActivity;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.moreMenu.MoreMenuChildEditAdapter;
import com.raltaro.wisdomcity.entity.user.UserEntity;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.zhstz.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MoreMenuActivityTest {

  /**
   * A menu counts as chosen when the stub store holds any appComMenus record with this muCode. No
   * user filter is applied.
   */
  private static boolean mine(String muCode) {
    return StubServer.get().store.first("appComMenus", Collections.singletonMap("muCode", muCode)) != null;
  }

  /** Taps the entry and waits for the groups to come back with its new mark. */
  private static void edit(View list, String name, String muCode) {
    // The mark is taken before the tap, so the wait ends on any change, add or remove, without the
    // caller naming the expected result.
    boolean was = mine(muCode);
    Ui.click(list, name);
    Ui.await(() -> mine(muCode) != was);
  }

  @Test
  public void theGroupsShowAndEditModeAddsAndRemovesTheUsersMenusOnTheHomeScreen() {
    StubServer.start();
    PublicVariable.USER_INFO = new Gson().fromJson("{\"userId\":\"u1001\"}", UserEntity.class);
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    View grid = controller.get().findViewById(R.id.recyclerViewTopMenu);
    Ui.awaitText(grid, "更多");
    Ui.click(grid, "更多");
    Intent intent = shadowOf(controller.get()).getNextStartedActivity();
    // The home screen is paused and stopped before the more screen is built. That way,
    // restart().resume() below replays a return to it, and the grid then shows what the edits
    // left.
    controller.pause().stop();
    MoreMenuActivity more = Robolectric.buildActivity(MoreMenuActivity.class, intent).setup().get();
    View list = more.findViewById(R.id.recyclerView);
    Ui.awaitText(list, "便民服务");
    assertTrue(Ui.texts(list).containsAll(Arrays.asList("公安服务", "临时身份证", "辽事通")));

    Ui.click(more.findViewById(R.id.tvEdit), "编辑");
    // a grid taken out of edit mode shows no remove badge
    RecyclerView police = ((RecyclerView) list).getChildAt(0).findViewById(R.id.recyclerView);
    ((MoreMenuChildEditAdapter) police.getAdapter()).setInEditMode(false);
    // Running the looper lets the adapter's change reach its rows before their badges are read.
    Ui.idle();
    for (int i = 0; i < police.getChildCount(); i++) {
      assertEquals(View.GONE, police.getChildAt(i).findViewById(R.id.ivDel).getVisibility());
    }
    // Whether each tap adds or removes depends on the store's starting data. After all three, the
    // home grid must lack 临时身份证 and show 辽事通.
    edit(list, "临时身份证", "mob_idcard");
    edit(list, "大型活动", "mob_act_records");
    edit(list, "辽事通", "mob_lst");

    controller.restart().resume();
    Ui.awaitText(grid, "辽事通");
    List<String> menus = Ui.texts(grid);
    assertTrue(menus.contains("社保缴费"));
    assertFalse(menus.contains("临时身份证"));
    // Ui.texts counts every visible non-empty text in the grid, so the eight covers all labels
    // shown there.
    assertEquals(8, menus.size());
  }
}
