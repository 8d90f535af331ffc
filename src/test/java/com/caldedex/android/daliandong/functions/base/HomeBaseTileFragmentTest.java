/*
 * Robolectric tests of the main screen's work page (position 0) and mine page (position 2), at a
 * height of 900dp, each starting from GridSession.start(): the stub server's seed, logged out and
 * then logged in as wgy01. setUp builds MainTileActivity through its lifecycle. page() switches
 * the ViewPager and finds the page's view by fragment class, and open() taps each tile in turn and
 * records what it started. The tests check the user and grid names, switching the grid, each
 * tile's target, logging out, the banner pictures and the grid staff dialog.
 */
package com.caldedex.android.daliandong.functions.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.caldedex.android.daliandong.GridSession;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.main.MainTileActivity;
import com.caldedex.android.daliandong.functions.main.WorkTileFragment;
import com.caldedex.android.daliandong.functions.mine.MineTileFragment;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.caldedex.android.daliandong.widget.SupportStaffDialog;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The work and mine pages of the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class HomeBaseTileFragmentTest {
  private MainTileActivity activity;

  @Before
  public void setUp() {
    // The login comes before the activity is built, so its pages load with the seeded user.
    GridSession.start();
    activity = Robolectric.buildActivity(MainTileActivity.class).setup().get();
    Ui.idle();
  }

  /**
   * Throws AssertionError when no attached fragment has the type, for example when the class does
   * not match the position.
   */
  private View page(int position, Class<? extends Fragment> type) {
    ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(position);
    Ui.idle();
    // The first fragment of the type in the manager's list is the one returned.
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(fragment)) {
        return fragment.getView();
      }
    }
    throw new AssertionError("no page " + type);
  }

  /** Taps each function tile of the page; the screens they open, with their titles. */
  private List<String> open(View page) {
    ViewGroup tiles = page.findViewById(R.id.func_recyclerView);
    List<String> opened = new ArrayList<>();
    // Only the tile views laid out as children of the list are counted.
    for (int i = 0; i < tiles.getChildCount(); i++) {
      tiles.getChildAt(i).performClick();
      Ui.idle();
      // getNextStartedActivity consumes the intent, so each tap reads only its own. It is null
      // when the tap started nothing, as with the logout tile that opens a dialog.
      Intent intent = shadowOf(activity).getNextStartedActivity();
      // The regex drops everything up to the last dot, so
      // ".functions.mine.MineProfileTileActivity" becomes "MineProfileTileActivity". A missing
      // title extra joins as "null".
      opened.add(intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + ":" + intent.getStringExtra("title"));
    }
    return opened;
  }

  @Test
  public void showsTheUserAndTheGridAndSwitchesTheGrid() {
    View work = page(0, WorkTileFragment.class);
    assertEquals("张伟", ((TextView) work.findViewById(R.id.loginNameTv)).getText().toString());
    assertEquals("兴隆社区第一网格", ((TextView) work.findViewById(R.id.tileNameTv)).getText().toString());
    work.findViewById(R.id.refreshImg).performClick();
    Ui.idle();
    // The latest dialog is the grid chooser opened by refreshImg.
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((ViewGroup) dialog.findViewById(R.id.rv)).getChildAt(1).performClick();
    Ui.idle();
    // Choosing the second row only marks it; the grid changes on confirm.
    dialog.findViewById(R.id.btn_confirm).performClick();
    Ui.idle();
    // The selected grid is read through getGird, the method's name as it stands.
    assertEquals("g0102", UserCenter.get().getGird().getId());
    assertEquals("兴隆社区第二网格", ((TextView) work.findViewById(R.id.tileNameTv)).getText().toString());
  }

  @Test
  public void eachFunctionOpensItsScreen() {
    // Five tiles open CaseListTileActivity, and only their title extras tell them apart.
    assertEquals("[ReportEditTileActivity:上报, TempStoreListTileActivity:暂存, CaseSearchTileActivity:案件查询, "
        + "CaseListTileActivity:重新处理, CaseListTileActivity:核实, CaseListTileActivity:处理, CaseListTileActivity:核查, "
        + "CaseListTileActivity:下派, PatrolRecordTileActivity:巡查登记, PatrolManagerTileActivity:巡查项管理, "
        + "PatrolSearchTileActivity:巡查情况查询]", open(page(0, WorkTileFragment.class)).toString());
    // the last one, 退出登录, asks first
    assertEquals("[MineProfileTileActivity:null, ModifyPasswordTileActivity:null, VersionCheckTileActivity:null, null]",
        open(page(2, MineTileFragment.class)).toString());
  }

  @Test
  public void logOutConfirmedGoesBackToLogin() {
    ViewGroup tiles = page(2, MineTileFragment.class).findViewById(R.id.func_recyclerView);
    // Child 3 is the fourth tile, 退出登录.
    tiles.getChildAt(3).performClick();
    Ui.idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("确认退出么?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Ui.idle();
    // The confirmed logout starts the login screen, finishes the main screen and clears the stored
    // user info.
    assertEquals("LoginTileTileActivity", shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
    assertTrue(activity.isFinishing());
    assertNull(UserCenter.get().getUserInfo());
  }

  @Test
  public void theBannerShowsItsPictures() {
    ViewPager banner = (ViewPager) ((ViewGroup) page(0, WorkTileFragment.class).findViewById(R.id.banner_head)).getChildAt(0);
    ImageView picture = (ImageView) banner.getChildAt(0);
    // The picture loads later, so the test waits until it is a BitmapDrawable.
    Ui.await(() -> picture.getDrawable() instanceof BitmapDrawable);
    // the first picture is #1E88E5 (as JPEG, near enough)
    int pixel = ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(5, 5);
    // A delta of 8 allows for JPEG error: red 0x1E (30) passes anywhere from 22 to 38.
    assertEquals(0x1E, Color.red(pixel), 8);
    assertEquals(0x88, Color.green(pixel), 8);
    assertEquals(0xE5, Color.blue(pixel), 8);
  }

  @Test
  public void tappingTheGridNameShowsItsStaff() {
    page(0, WorkTileFragment.class).findViewById(R.id.tileNameTv).performClick();
    // The staff dialog shows after its request, and the wait for 孙丽, the last member, covers the
    // whole list.
    Ui.await(() -> ShadowDialog.getLatestDialog() instanceof SupportStaffDialog);
    View staff = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    Ui.awaitText(staff, "姓名：孙丽");
    // Texts in view order: the dialog title, the group headers, each member's name and phone, then
    // the close button.
    assertEquals("[网格辅助人员, 网格长, 姓名：王强, 电话：13700000011, 网格辅助员, 姓名：赵敏, 电话：13700000012, 姓名：孙丽, 电话：13700000013, 关闭]",
        Ui.texts(staff).toString());
  }
}
