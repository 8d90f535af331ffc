/*
 * Checks the progress page of the main screen, which is page 1 of its pager, and the detail screen
 * that a task row opens. Each task row shows its name and either done over total with a percent,
 * or a no-task label. The detail lists the members and checks the box of those who have done the
 * task. The task without progress numbers opens a detail that shows the blank layout.
 */
package com.caldedex.android.daliandong.functions.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.viewpager.widget.ViewPager;

import com.caldedex.android.daliandong.GridSession;
import com.caldedex.android.daliandong.R;
import com.raltaro.zhstz.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The progress page of the main screen and ProgressDetailActivity. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTileFragmentTest {

  @Test
  public void eachTaskShowsHowFarItIsDoneAndWhoHasDoneIt() {
    GridSession.start();
    MainTileActivity activity = Robolectric.buildActivity(MainTileActivity.class).setup().get();
    ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
    // The rows are read only after the last task's name appears.
    ViewGroup tasks = activity.findViewById(R.id.progressRecyclerView);
    Ui.awaitText(tasks, "月度例会");
    // 2 of 3 done gives 67%, 66.7 rounded; 0 of 2 gives 0%.
    assertEquals("[日巡查, 2/3, 67%, 入户走访, 0/2, 0%, 月度例会, 暂无任务]", Ui.texts(tasks).toString());

    tasks.getChildAt(0).performClick();
    ProgressDetailActivity detail = Robolectric.buildActivity(ProgressDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    ViewGroup people = detail.findViewById(R.id.listRv);
    Ui.awaitText(people, "孙丽");
    List<String> done = new ArrayList<>();
    for (int i = 0; i < people.getChildCount(); i++) {
      // Each member row becomes its texts plus the box state, so order and checks are compared in
      // one string.
      done.add(Ui.texts(people.getChildAt(i)) + " " + ((CheckBox) people.getChildAt(i).findViewById(R.id.cb)).isChecked());
    }
    assertEquals("[[王强] true, [赵敏] true, [孙丽] false]", done.toString());
    assertEquals("[返回, 日巡查, 王强, 赵敏, 孙丽]", Ui.texts(detail.getWindow().getDecorView().findViewById(android.R.id.content)).toString());

    // The third row is the task without progress numbers; its detail is a new activity built from
    // the new intent.
    tasks.getChildAt(2).performClick();
    detail = Robolectric.buildActivity(ProgressDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    View blank = detail.findViewById(R.id.blankLayout);
    Ui.await(() -> blank.getVisibility() == View.VISIBLE);
  }
}
