/*
 * Opens LawMainActivity against the stub server with a phone number extra and checks its home
 * screen. The areas covered are the category and recommended-lawyer grids, and the banner that
 * turns by itself or by a swipe while the dots follow its page. The message entry, the sheet
 * listing more categories and the recommended-lawyer list are covered as well. Several tests
 * replace one stub route so that a request fails, then restore every law route with
 * LawRoutes.register in a finally block, so the change cannot leak into a later test. Every test
 * opens the screen and keeps its controller, which tearDown destroys.
 */
package com.garrenex.law.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrenex.law.R;
import com.garrenex.law.utils.BottomDialog;
import com.raltaro.zhstz.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import stubserver.LawRoutes;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LawMainActivityTest {
  /**
   * Passed as mPhoneNumber; the screen hands it on as userId to the screens it starts.
   */
  private static final String PHONE = "13800138000";

  private ActivityController<LawMainActivity> controller;
  private LawMainActivity activity;

  @Before
  public void setUp() {
    StubServer.start();
  }

  @After
  public void tearDown() {
    // stops the banner's timer
    controller.destroy();
  }

  /**
   * Builds the activity through setup and idles the main looper once so the first posted work has
   * run, then returns the window's root for text searches.
   */
  private View open() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), LawMainActivity.class)
        .putExtra("mPhoneNumber", PHONE);
    controller = Robolectric.buildActivity(LawMainActivity.class, intent).setup();
    activity = controller.get();
    Ui.idle();
    return activity.getWindow().getDecorView();
  }

  /** The dot that shows the banner's page. */
  private int litDot() {
    LinearLayout dots = activity.findViewById(R.id.ll_dot);
    // Stays -1 when no dot is lit.
    int lit = -1;
    for (int i = 0; i < dots.getChildCount(); i++) {
      int res = shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
      // A dot is lit when its drawable was created from ic_pic_3; finding a second lit dot fails
      // the assertion inside the loop.
      if (res == R.drawable.ic_pic_3) {
        assertEquals("one dot lit", -1, lit);
        lit = i;
      }
    }
    return lit;
  }

  @Test
  public void homeLoadsBothGridsAndTurnsTheBannerByItself() {
    // Marks one more lawyer as recommended in the stub data before the screen opens, so the home
    // grid must reflect the stored flag.
    StubServer.get().store.update("law_lawyers", Collections.singletonMap("NAME", "刘洋"), Collections.singletonMap("IS_RECOMMEND", "Y"));
    View root = open();
    Ui.awaitText(root, "劳动纠纷");
    // every recommended lawyer, and only those, however long the page
    Ui.await(() -> Ui.texts(root).containsAll(Arrays.asList("王明", "李娜", "刘洋")));
    // A lawyer who is not marked as recommended must not appear.
    assertFalse(Ui.texts(root).contains("张伟"));
    ViewPager pager = activity.findViewById(R.id.viewPager);
    // The banner starts on page 0 with the first dot lit, then turns to page 1 with no touch, and
    // the dots follow it.
    assertEquals(0, pager.getCurrentItem());
    assertEquals(0, litDot());
    Ui.await(() -> pager.getCurrentItem() == 1);
    assertEquals(1, litDot());

    RecyclerView categories = activity.findViewById(R.id.rv1);
    // Position 1 of the category grid carries id 2, and the started intent carries that id with
    // the phone number as userId.
    categories.findViewHolderForAdapterPosition(1).itemView.performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(LawyersListActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("2", started.getStringExtra("id"));
    assertEquals(PHONE, started.getStringExtra("userId"));
  }

  @Test
  public void swipeTurnsTheBanner() {
    open();
    ViewPager pager = activity.findViewById(R.id.viewPager);
    // A synthetic drag from near the right edge to near the left, made of five events 10 ms apart
    // sharing one down time: the first is DOWN, the last is UP, and the rest are MOVE.
    long down = SystemClock.uptimeMillis();
    int y = pager.getHeight() / 2;
    // For a pager 480 pixels wide, x runs 460, 420, 240, 40, 20.
    int[] xs = {pager.getWidth() - 20, pager.getWidth() - 60, pager.getWidth() / 2, 40, 20};
    for (int i = 0; i < xs.length; i++) {
      int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
      pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, action, xs[i], y, 0));
    }
    Ui.idle();
    // A right-to-left drag advances the banner exactly one page, and the lit dot follows.
    assertEquals(1, pager.getCurrentItem());
    assertEquals(1, litDot());
  }

  @Test
  public void failedLoadSaysTheNetworkFailed() {
    StubServer server = StubServer.get();
    // The home request now throws, so the screen must report a network failure by toast.
    server.route("/law/lawyer/home", request -> {
      throw new IOException("down");
    });
    try {
      open();
      Ui.await(() -> "网络连接失败".equals(Ui.toast()));
    } finally {
      // Restores the real law routes even if the awaited toast never shows.
      LawRoutes.register(server);
    }
  }

  @Test
  public void messagesOpenTheMessageScreen() {
    open().findViewById(R.id.tv_msg).performClick();
    Ui.idle();
    assertEquals(LawMessageActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void moreListsTheCategoriesAndAPickOpensItsLawyers() {
    open().findViewById(R.id.btn_more1).performClick();
    Ui.idle();
    // The sheet is a BottomDialog, picked up as the latest dialog once the category list has
    // loaded.
    Ui.await(() -> ShadowDialog.getLatestDialog() instanceof BottomDialog);
    Dialog dialog = ShadowDialog.getLatestDialog();
    View sheet = dialog.getWindow().getDecorView();
    assertTrue(Ui.texts(sheet).containsAll(Arrays.asList("请选择分类", "婚姻家庭", "劳动纠纷", "交通事故")));
    LinearLayout items = sheet.findViewById(R.id.ll_items);
    // The second item is the category with id 2, and its title travels with the intent.
    items.getChildAt(1).performClick();
    Ui.idle();
    // Picking an item closes the sheet as well as starting the list screen.
    assertFalse(dialog.isShowing());
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(LawyersListActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("劳动纠纷", started.getStringExtra("title"));
    assertEquals("2", started.getStringExtra("id"));
    assertEquals(PHONE, started.getStringExtra("userId"));
  }

  @Test
  public void moreHidesItsWaitWhenTheCategoriesAreRefused() {
    StubServer server = StubServer.get();
    // The category list now answers with status 500, a refused answer rather than a thrown error.
    server.route("/law/channel/list", request -> Collections.singletonMap("status", 500));
    try {
      open().findViewById(R.id.btn_more1).performClick();
      // Right after the tap, the latest dialog is the wait shown during the request; it must hide
      // once the refused answer is handled.
      Dialog wait = ShadowDialog.getLatestDialog();
      assertTrue(wait.isShowing());
      Ui.await(() -> !wait.isShowing());
    } finally {
      LawRoutes.register(server);
    }
  }

  @Test
  public void recommendedOpensTheLawyerListWithoutACategory() {
    open().findViewById(R.id.btn_more2).performClick();
    Ui.idle();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(LawyersListActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("推荐律师", started.getStringExtra("title"));
    assertEquals(PHONE, started.getStringExtra("userId"));
    // With no category id, the list screen gets only the title and userId.
    assertNull(started.getStringExtra("id"));
  }
}
