/*
 * Drives the person jobs list screen under Robolectric against the stub server. setUp starts the
 * stub before building the activity, so the first page request has something to answer. Each test
 * waits for the list's adapter to reach 11 items before it touches any row, because the page
 * arrives asynchronously.
 */
package com.garrenex.person.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.person.R;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PersonJobsActivityTest {
  private PersonJobsActivity activity;
  private RecyclerView list;

  @Before
  public void setUp() {
    StubServer.start();
    activity = Robolectric.buildActivity(PersonJobsActivity.class).setup().get();
    list = activity.findViewById(R.id.recyclerView);
  }

  @Test
  public void firstPageShowsTheJobsAndTheFooterLoadsTheNext() {
    // the loading dialog shows while the page loads and hides after
    ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
    // The first page gives 11 items. After scrolling to index 10, the last of those, the count
    // must grow to 12 as the next page loads.
    Ui.await(() -> list.getAdapter().getItemCount() == 11);
    assertFalse(loading.isShowing());
    List<String> row = Ui.texts(list.getChildAt(0));
    assertEquals("Java开发工程师", row.get(0));
    assertTrue(row.containsAll(Arrays.asList("2021-03-01", "4-6K", "兴隆县城", "1-3年", "本科", "全职", "兴隆科技有限公司")));

    list.smoothScrollToPosition(10);
    // Advancing the main looper by two seconds lets the smooth scroll finish and lets any delayed
    // load be posted before the test waits on the new count.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    Ui.await(() -> list.getAdapter().getItemCount() == 12);
    assertTrue(Ui.texts(list).contains("行政助理"));
  }

  @Test
  public void detailsOpensTheJobAndDeliverNeedsTheHrApp() {
    Ui.await(() -> list.getAdapter().getItemCount() == 11);
    View row = list.getChildAt(0);
    row.findViewById(R.id.jobDetailTv).performClick();
    // The detail intent must target JobDetailsActivity and carry J1, the first row's job id in the
    // stub data.
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(JobDetailsActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("J1", started.getStringExtra("jobId"));

    row.findViewById(R.id.deliverTv).performClick();
    assertEquals("尚未安装兴隆HR,请安装后再使用该功能", Ui.toast());
  }
}
