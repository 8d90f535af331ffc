/*
 * Opens LawyersListActivity against the stub server with a title, an optional category id and the
 * user's phone as userId. It checks paging, the empty state, the favourites list, opening a
 * lawyer's detail, and the video consultation flow. The adapter counts a footer after the rows, so
 * awaited row counts are the item count minus one. Routes swapped to fail are restored by
 * LawRoutes.register in finally blocks. The consultation test reads the stub store between steps
 * to see a meeting account taken and freed and a lawyer's consult count rise.
 */
package com.garrenex.law.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.law.R;
import com.inpor.fastmeetingcloud.sdk.HstLoginManager;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import stubserver.LawRoutes;
import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LawyersListActivityTest {
  private static final String PHONE = "13800138000";

  private ActivityController<LawyersListActivity> controller;
  private LawyersListActivity activity;
  private RecyclerView rv;

  @Before
  public void setUp() {
    StubServer.start();
  }

  /**
   * id is null for the recommended and favourites lists; the title chooses which list is shown.
   */
  private void open(String title, String id) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), LawyersListActivity.class)
        .putExtra("userId", PHONE).putExtra("title", title).putExtra("id", id);
    controller = Robolectric.buildActivity(LawyersListActivity.class, intent).setup();
    activity = controller.get();
    rv = activity.findViewById(R.id.rv);
  }

  /** Waits for the rows (the footer not counted). */
  private void awaitRows(int rows) {
    // The item count includes one footer, so 10 rows means 11 items.
    Ui.await(() -> rv.getAdapter().getItemCount() == rows + 1);
  }

  private void scrollToEnd() {
    // Scrolls to the last item, the footer, then runs two seconds of main-looper time so the
    // scroll finishes and any load-more fires.
    rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
  }

  private void consult(int row) {
    rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btn_consult).performClick();
    Ui.idle();
  }

  /**
   * Returns the first stored row of the table whose column key equals value, read straight from
   * the stub server's store.
   */
  private static Map<String, Object> row(String table, String key, String value) {
    return StubServer.get().store.first(table, Collections.singletonMap(key, value));
  }

  @Test
  public void loadsMorePagesUntilAShortOne() {
    open("推荐律师", null);
    // The first page holds 10 rows and the second adds 2; because the second page is short, paging
    // ends there.
    awaitRows(10);
    View root = activity.getWindow().getDecorView();
    scrollToEnd();
    awaitRows(12);
    // The second page was short: scrolling on loads no third. (A load would keep the footer
    // showing, as its failure here never ends it.)
    StubServer server = StubServer.get();
    server.route("/law/lawyer/list", request -> {
      throw new IOException("no third page");
    });
    try {
      scrollToEnd();
      // The load-more text must be absent after scrolling to the end again.
      assertFalse(Ui.texts(root).contains("正在加载更多…"));
    } finally {
      LawRoutes.register(server);
    }
  }

  @Test
  public void anEmptyCategoryShowsNoData() {
    open("交通事故", "3");
    View root = activity.getWindow().getDecorView();
    Ui.awaitText(root, "暂无数据");
    // The list itself is hidden when the category has no lawyers, leaving only the empty-state
    // text.
    assertEquals(View.GONE, rv.getVisibility());
  }

  @Test
  public void favouritesListTheUsersCollectedLawyers() {
    // This title selects the user's collected lawyers, of which the stub data holds two.
    open("我的律师收藏", null);
    awaitRows(2);
    assertTrue(Ui.texts(rv).containsAll(Arrays.asList("张伟", "赵磊")));
  }

  @Test
  public void aRowOpensTheLawyersDetail() {
    open("推荐律师", null);
    awaitRows(10);
    // Row 1 holds the lawyer with id 2; the detail screen gets that id and the userId.
    rv.findViewHolderForAdapterPosition(1).itemView.performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(LawyersDetailsActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("2", started.getStringExtra("id"));
    assertEquals(PHONE, started.getStringExtra("userId"));
  }

  /**
   * The consultation's cases in one test: the click guard's last click outlives a test, while
   * Robolectric's clock starts again in each.
   */
  @Test
  public void videoConsultation() {
    open("劳动纠纷", "2");
    awaitRows(4);
    // One second of looper time passes before the first consult, so the guard does not treat it as
    // a repeat.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // 孙悦 has no meeting room
    consult(3);
    // Consulting a lawyer without a room id stops at a toast.
    assertEquals("会议室ID不存在", Ui.toast());
    // A second consult straight after the first is refused by the click guard with its own toast.
    consult(0);
    assertEquals("请勿多次点击", Ui.toast());

    // 张伟's room, with the free account hst01
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    consult(0);
    // After another second, the consult on row 0 joins room 800103, marks account hst01 busy, and
    // raises the consult count of the lawyer with id 3 to 1.
    Ui.await(() -> "800103".equals(HstLoginManager.getInstance().getRoomId()));
    Ui.await(() -> "busy".equals(row("law_hst_users", "USER_NAME", "hst01").get("STATUS")));
    Ui.await(() -> "1".equals(Store.text(row("law_lawyers", "ID", "3").get("CONSULT_COUNT"))));

    // back from the meeting
    controller.pause().resume();
    // Resuming starts the tip screen for the same lawyer and frees the meeting account again.
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(ConversationTipActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("3", started.getStringExtra("id"));
    assertEquals(PHONE, started.getStringExtra("userId"));
    Ui.await(() -> "free".equals(row("law_hst_users", "USER_NAME", "hst01").get("STATUS")));

    // no free account left
    StubServer.get().store.update("law_hst_users", Collections.emptyMap(), Collections.singletonMap("STATUS", "busy"));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // The consult on row 1 must fail with the no-free-account toast and leave the room id from the
    // earlier join unchanged.
    consult(1);
    Ui.await(() -> "当前没有空闲的会议账号，请稍后再试".equals(Ui.toast()));
    assertEquals("800103", HstLoginManager.getInstance().getRoomId());
  }
}
