/*
 * Tests CaseListTileActivity on the stub server's seed, logged in as wgy01 before each test.
 * open() builds the activity through its lifecycle with a "title" extra, which selects the
 * workflow node. numbers() reads the case numbers of the rows laid out in caseRecyclerView. The
 * tests cover each node's first row and the detail intent it starts, the next page loading at the
 * bottom, a follow-up page when the first does not fill a tall screen, and the blank layout for an
 * empty node.
 */
package com.caldedex.android.daliandong.functions.cases.caselist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.caldedex.android.daliandong.GridSession;
import com.caldedex.android.daliandong.R;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The case lists of the five workflow nodes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h400dp")
public class CaseListTileActivityTest {

  @Before
  public void setUp() {
    // Each test restarts from the seed and logs in again, so a run starts from the same data
    // whatever ran before.
    GridSession.start();
  }

  private static CaseListTileActivity open(String title) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaseListTileActivity.class).putExtra("title", title);
    return Robolectric.buildActivity(CaseListTileActivity.class, intent).setup().get();
  }

  private static List<String> numbers(CaseListTileActivity activity) {
    ViewGroup list = activity.findViewById(R.id.caseRecyclerView);
    List<String> numbers = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      // Reads only the rows laid out as children, not every row of the adapter.
      numbers.add(((TextView) list.getChildAt(i).findViewById(R.id.caseNumberTv)).getText().toString());
    }
    return numbers;
  }

  @Test
  public void eachNodeListsItsCasesAndARowOpensItsDetail() {
    // The columns are title, first case number, detail screen, detail_id, work_flow_id and detail
    // title. 下派 is absent here because its list is empty, as the last test shows.
    String[][] nodes = {
        {"重新处理", "AJ2024040008", "ReHandleDetailTileActivity", "k08", "5", "重新处理详情"},
        {"核实", "AJ2024040007", "VerifyDetailTileActivity", "k07", "2", "核实详情"},
        {"处理", "AJ2024050006", "HandleDetailTileActivity", "k06", "3", "处理详情"},
        {"核查", "AJ2024040009", "CheckDetailTileActivity", "k09", "4", "核查详情"}};
    for (String[] node : nodes) {
      CaseListTileActivity activity = open(node[0]);
      // The rows arrive after the request, so the test waits for at least one.
      Ui.await(() -> !numbers(activity).isEmpty());
      assertEquals(node[0] + "列表", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
      assertEquals(node[1], numbers(activity).get(0));
      ((ViewGroup) activity.findViewById(R.id.caseRecyclerView)).getChildAt(0).performClick();
      // Tapping the first row starts the node's detail screen, and this reads that intent.
      Intent detail = shadowOf(activity).getNextStartedActivity();
      assertEquals(node[2], detail.getComponent().getShortClassName().replaceAll(".*\\.", ""));
      assertEquals(node[3], detail.getStringExtra("detail_id"));
      assertEquals(node[4], detail.getStringExtra("work_flow_id"));
      assertEquals(node[5], detail.getStringExtra("title"));
    }
  }

  @Test
  public void theNextPageLoadsAtTheBottom() {
    CaseListTileActivity activity = open("处理");
    // At 400dp the node 处理 first shows five rows, newest first.
    Ui.await(() -> numbers(activity).size() == 5);
    assertEquals("[AJ2024050006, AJ2024050005, AJ2024050004, AJ2024050003, AJ2024050002]", numbers(activity).toString());
    NestedScrollView scroll = activity.findViewById(R.id.nestedScrollView);
    // Content height minus viewport height is the largest scroll offset, which puts the view at
    // the bottom.
    scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
    // Scrolling to the bottom brings one more row, the sixth.
    Ui.await(() -> numbers(activity).size() == 6);
    assertEquals("AJ2024050001", numbers(activity).get(5));
  }

  @Test
  @Config(qualifiers = "h1500dp")
  public void aFirstPageShorterThanTheScreenIsFollowedByTheNext() {
    CaseListTileActivity activity = open("处理");
    // At 1500dp the first five rows leave room below, and the sixth arrives without any scrolling.
    Ui.await(() -> numbers(activity).size() == 6);
    assertEquals("AJ2024050001", numbers(activity).get(5));
  }

  @Test
  public void anEmptyListShowsTheBlankLayout() {
    CaseListTileActivity activity = open("下派");
    View blank = activity.findViewById(R.id.blankLayout);
    Ui.await(() -> blank.getVisibility() == View.VISIBLE);
    // The list is GONE while the blank layout shows.
    assertEquals(View.GONE, activity.findViewById(R.id.caseRecyclerView).getVisibility());
  }
}
