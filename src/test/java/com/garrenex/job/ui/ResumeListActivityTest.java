/*
 * Opens ResumeListActivity against the stub server. It checks that resumes arrive a page at a
 * time, with the list growing from eleven items to twelve when it is scrolled to its end. It also
 * checks that a tap on the first row starts PersonageResumeActivity in detail mode for resume R1.
 */
package com.garrenex.job.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.job.R;
import com.raltaro.zhstz.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ResumeListActivityTest {

  @Test
  public void resumesArePagedAndARowOpensTheResume() {
    StubServer.start();
    ResumeListActivity activity = Robolectric.buildActivity(ResumeListActivity.class).setup().get();
    RecyclerView list = activity.findViewById(R.id.recyclerView);
    Ui.await(() -> list.getAdapter().getItemCount() == 11);
    // The first row lays out name, age, experience, education, expected position and expected
    // salary in that order.
    assertEquals(Arrays.asList("李明", "23", "3-5年", "本科", "期望职位：Android开发工程师", "期望薪资：8-10K"),
        Ui.texts(list.getChildAt(0)));

    // Scrolling to position 10, the last of the first 11 items, and letting the main looper run
    // two seconds of animation time triggers the next page, which adds one item.
    list.smoothScrollToPosition(10);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    Ui.await(() -> list.getAdapter().getItemCount() == 12);
    assertTrue(Ui.texts(list).contains("孙悦"));

    // Scrolls back to the top so that child 0 is again the first resume before it is tapped.
    list.scrollToPosition(0);
    Ui.idle();
    list.getChildAt(0).performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(PersonageResumeActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("R1", started.getStringExtra("resumeId"));
    // The row opens the resume in detail mode, the masked view that PersonageResumeActivityTest
    // checks.
    assertTrue(started.getBooleanExtra("isDetail", false));
  }
}
