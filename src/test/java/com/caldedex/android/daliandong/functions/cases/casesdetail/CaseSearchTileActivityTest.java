/*
 * Robolectric tests of the case search screen. Each test opens it with a title extra and drives
 * its date dialog, category pickers and search buttons through the CaseForms helpers. It then
 * reads the case numbers back from the result rows. The expected numbers, and their order, are
 * whatever the screen's searches return here. results() reads only the row views currently under
 * the result list. startInApril2024 goes through the real DatePickerDialog, so the screen's own
 * date listener formats the field.
 */
package com.caldedex.android.daliandong.functions.cases.casesdetail;

import static com.caldedex.android.daliandong.functions.cases.CaseForms.pick;
import static com.caldedex.android.daliandong.functions.cases.CaseForms.tap;
import static com.caldedex.android.daliandong.functions.cases.CaseForms.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.caldedex.android.daliandong.GridSession;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.cases.ProgressWebTileActivity;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CaseSearchTileActivityTest {
  /**
   * A new activity is built before every test in setUp.
   */
  private CaseSearchTileActivity activity;

  @Before
  public void setUp() {
    // Runs before the activity is built; the screen's first load happens inside setup() below.
    GridSession.start();
    // The title extra is what the title bar shows; the first test checks 案件查询 there.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaseSearchTileActivity.class).putExtra("title", "案件查询");
    // setup() takes the activity through create, start and resume, so its views exist when the
    // tests begin.
    activity = Robolectric.buildActivity(CaseSearchTileActivity.class, intent).setup().get();
  }

  /**
   * Collects the caseNumberTv text of each child view of the result list, in display order; with
   * no rows it returns an empty list, printed as [].
   */
  private List<String> results() {
    ViewGroup list = activity.findViewById(R.id.resultRecyclerView);
    List<String> numbers = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      numbers.add(((TextView) list.getChildAt(i).findViewById(R.id.caseNumberTv)).getText().toString());
    }
    return numbers;
  }

  /** Picks the first day of April 2024 as the start date. */
  private void startInApril2024() {
    // Tapping the field opens a DatePickerDialog, taken as the latest dialog shown, so no other
    // dialog may open between the tap and this read.
    tap(activity, R.id.startDateTv);
    DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // Calendar months are zero-based, so APRIL is 3; the field must still show 2024-04-01.
    dialog.updateDate(2024, Calendar.APRIL, 1);
    // Confirming through the positive button runs the screen's own date listener rather than
    // setting the text directly.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Ui.idle();
  }

  @Test
  public void theDatesDefaultToThisMonthAndMyCasesAreFound() {
    // The defaults are derived from the clock: the end is today and the start is the 1st of the
    // same month, so on the 17th of a month the start is the 1st of that month.
    SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
    Calendar today = Calendar.getInstance();
    assertEquals(day.format(today.getTime()), text(activity, R.id.endDateTv));
    // Setting day 1 keeps the year and month, giving the expected start date.
    today.set(Calendar.DAY_OF_MONTH, 1);
    assertEquals(day.format(today.getTime()), text(activity, R.id.startDateTv));
    assertEquals("案件查询", text(activity, R.id.title_tv));

    startInApril2024();
    assertEquals("2024-04-01", text(activity, R.id.startDateTv));
    // selfcaseSearchTv searches the user's own cases. Only the start date was moved, so the end
    // stays today.
    tap(activity, R.id.selfcaseSearchTv);
    // The rows appear only after the search answers, so the test waits for exactly two before
    // comparing their order.
    Ui.await(() -> results().size() == 2);
    assertEquals("[AJ2024050005, AJ2024050003]", results().toString());

    // a search that finds nothing keeps no row of the one before
    ((EditText) activity.findViewById(R.id.numberEt)).setText("AJ2099");
    tap(activity, R.id.selfcaseSearchTv);
    // Waiting on the toast rather than on an empty list lets the next assertion show that the two
    // earlier rows were removed, not merely still loading.
    Ui.await(() -> "没有查询到结果！".equals(Ui.toast()));
    assertEquals("[]", results().toString());
  }

  @Test
  public void eachCategoryNeedsTheLevelAbove() {
    // Each picker is tapped while the level above is unset, and the toast names that level:
    // property, then big category, then small category.
    tap(activity, R.id.bigCategoryTv);
    assertEquals("请先选择案件属性", Ui.toast());
    // pick fills one level at a time, so each following tap hits exactly the next unset level.
    pick(activity, R.id.propertyTv, "部件");
    tap(activity, R.id.smallCategoryTv);
    assertEquals("请先选择大类", Ui.toast());
    pick(activity, R.id.bigCategoryTv, "公用设施");
    tap(activity, R.id.childCategoryTv);
    assertEquals("请先选择小类", Ui.toast());
  }

  @Test
  public void aSearchFindsTheMatchingCasesAndARowShowsHowItWasHandled() {
    // All four levels are filled top down, since each needs the one above.
    pick(activity, R.id.propertyTv, "部件");
    pick(activity, R.id.bigCategoryTv, "公用设施");
    pick(activity, R.id.smallCategoryTv, "井盖");
    pick(activity, R.id.childCategoryTv, "污水井盖");
    startInApril2024();
    // caseSearchTv is the general search, unlike selfcaseSearchTv in the first test.
    tap(activity, R.id.caseSearchTv);
    Ui.await(() -> results().size() == 3);
    // not the case of another worker's grid (AJ2024050010)
    assertEquals("[AJ2024050002, AJ2024040008, AJ2024040007]", results().toString());

    ((ViewGroup) activity.findViewById(R.id.resultRecyclerView)).getChildAt(1).performClick();
    // Clicking row 1, AJ2024040008, started an activity; its intent is taken and used to build a
    // real ProgressWebTileActivity.
    Intent web = shadowOf(activity).getNextStartedActivity();
    ProgressWebTileActivity page = Robolectric.buildActivity(ProgressWebTileActivity.class, web).setup().get();
    assertEquals("查看处理过程", text(page, R.id.title_tv));
    // The id k08 in the loaded URL is the one the clicked row passed along in its intent.
    assertEquals("http://cases.example:8082/nmp/work/case/details/toClientPage.do?id=k08",
        shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
  }
}
