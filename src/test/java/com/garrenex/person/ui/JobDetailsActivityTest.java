/*
 * Opens JobDetailsActivity against the stub server with a jobId. It checks the job section, its
 * highlights, the company page with its qualifications, and the company's paged job list. Two
 * checks drive adapters directly: one rebinds a highlight row while an earlier bind's answer is
 * still pending, and the other clears a qualification's certificates and hands the data back.
 * Failing routes are restored with JobsRoutes.register in finally blocks. Jobs J12 and J13 lead to
 * the company-page error toasts.
 */
package com.garrenex.person.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.person.R;
import com.garrenex.person.adapter.CommAdapter;
import com.garrenex.person.bean.EnterprisequaListBean;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import stubserver.JobsRoutes;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class JobDetailsActivityTest {

  @Before
  public void setUp() {
    StubServer.start();
  }

  private JobDetailsActivity open(String jobId) {
    Intent intent = new Intent().putExtra("jobId", jobId);
    return Robolectric.buildActivity(JobDetailsActivity.class, intent).setup().get();
  }

  @Test
  public void showsTheJobAndNamesItsHighlights() throws InterruptedException {
    JobDetailsActivity activity = open("J1");
    View job = activity.findViewById(R.id.jobLl);
    // The job's title marks the job section as loaded before its other fields are read.
    Ui.awaitText(job, "Java开发工程师");
    assertTrue(Ui.texts(job).containsAll(Arrays.asList("2021-03-01", "4-6K", "兴隆县城", "全职")));
    View highlights = activity.findViewById(R.id.lightSpotRcv);
    Ui.await(() -> Ui.texts(highlights).equals(Arrays.asList("五险一金", "周末双休")));

    // a row bound to 1 and back to 2 before the answer for 1 is handled keeps the name of 2
    RecyclerView.Adapter adapter = ((RecyclerView) highlights).getAdapter();
    // The row at adapter position 1 is first bound to position 0, which starts that position's
    // lookup.
    RecyclerView.ViewHolder row = ((RecyclerView) highlights).findViewHolderForAdapterPosition(1);
    adapter.onBindViewHolder(row, 0);
    // Sleeps in 20 ms steps, up to 1500 times or about 30 seconds, until a task is queued on the
    // main looper, the answer for the first bind.
    for (int i = 0; i < 1500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
      Thread.sleep(20);
    }
    // Binds the row back to position 1 before that queued answer runs.
    adapter.onBindViewHolder(row, 1);
    // runOneTask handles just that one pending answer, which must not overwrite the row.
    shadowOf(Looper.getMainLooper()).runOneTask();
    // The row shows only the second highlight's name.
    assertEquals(Arrays.asList("周末双休"), Ui.texts(row.itemView));
  }

  @Test
  public void companyInfoShowsTheEnterpriseAndItsQualifications() {
    JobDetailsActivity activity = open("J1");
    View page = activity.findViewById(R.id.companyFl);
    // the enterprise and its qualifications come with answers of their own
    Ui.await(() -> Ui.texts(page).containsAll(Arrays.asList("兴隆科技有限公司", "2010-05-01", "500万元", "张伟",
        "0314-5051234", "兴隆县兴隆镇商业街8号", "软件开发与信息服务", "2019-01-01 - 2024-01-01")));
    // Tapping the certificate area must open a dialog.
    page.findViewById(R.id.cerPhotoLl).performClick();
    assertTrue(ShadowDialog.getLatestDialog().isShowing());

    // the row bound again to a qualification without certificates shows and opens none
    Ui.await(() -> ((ImageView) page.findViewById(R.id.cerPhotoImg)).getDrawable() != null);
    RecyclerView qualifications = page.findViewById(R.id.recyclerView);
    CommAdapter<EnterprisequaListBean> adapter = (CommAdapter<EnterprisequaListBean>) qualifications.getAdapter();
    // Clears the first qualification's certificate list in place, then hands the same list back to
    // setData so the rows are bound again.
    adapter.getData().get(0).getZsList().clear();
    adapter.setData(adapter.getData());
    Ui.idle();
    assertNull(((ImageView) page.findViewById(R.id.cerPhotoImg)).getDrawable());
    // With no certificates, the area also loses its click listener, so a tap opens nothing.
    assertFalse(page.findViewById(R.id.cerPhotoLl).hasOnClickListeners());
  }

  @Test
  public void companyPagesOfAMissingOrUnknownEnterprise() {
    open("J12");
    // Each job id ends in its own company-page toast, and for J13 the empty job list shows a toast
    // too.
    Ui.await(() -> ShadowToast.showedToast("企业信息出错"));
    open("J13");
    Ui.await(() -> ShadowToast.showedToast("企业信息获取失败"));
    Ui.await(() -> ShadowToast.showedToast("企业暂时没有发布任何职位"));
  }

  @Test
  public void companyJobsArePagedAndOpenTheJob() {
    JobDetailsActivity activity = open("J2");
    // the company pages come with the job's answer; the second is CompanyJobsFragment's list
    ViewGroup pages = activity.findViewById(R.id.companyFl);
    // The company pages are added after the job's answer, so there must be more than one child
    // before the jobs tab is tapped.
    Ui.await(() -> pages.getChildCount() > 1);
    activity.findViewById(R.id.comJobsTv).performClick();
    Ui.idle();
    RecyclerView list = (RecyclerView) pages.getChildAt(1);
    // The first page holds at least 11 jobs, and the first row's first text is the job title.
    Ui.await(() -> list.isShown() && list.getAdapter().getItemCount() >= 11);
    assertEquals("Java开发工程师", Ui.texts(list.getChildAt(0)).get(0));

    // a failed next page is asked again on the next scroll
    StubServer server = StubServer.get();
    server.route("/hr/app/job/getJobList.html", request -> {
      throw new IOException("down");
    });
    try {
      // Scrolling to item 10 asks for the next page, which now fails with a toast.
      list.smoothScrollToPosition(10);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
      Ui.await(() -> ShadowToast.showedToast("获取企业在招职位失败"));
    } finally {
      JobsRoutes.register(server);
    }
    // With the routes restored, scrolling back up and down again asks for the page once more, and
    // this time one job is added.
    list.scrollToPosition(0);
    Ui.idle();
    list.smoothScrollToPosition(10);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    Ui.await(() -> list.getAdapter().getItemCount() == 12);

    // A job row opens another JobDetailsActivity.
    list.getChildAt(0).performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(JobDetailsActivity.class.getName(), started.getComponent().getClassName());
  }
}
