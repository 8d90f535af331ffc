/*
 * One end-to-end test of the stored-case list. It opens TempStoreListTileActivity with the title
 * "暂存", waits for the seeded stored case, taps it and builds ModificationDisposeActivity from the
 * intent that tap started. It checks that the form fills from the stored case, picks each
 * drop-down through CaseForms, edits the address and description, then cancels. It asserts the
 * edits land in ReportHelper's current temp data and show in the list after a pause and resume.
 */
package com.caldedex.android.daliandong.functions.cases.caselist;

import static com.caldedex.android.daliandong.functions.cases.CaseForms.pick;
import static com.caldedex.android.daliandong.functions.cases.CaseForms.tap;
import static com.caldedex.android.daliandong.functions.cases.CaseForms.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.caldedex.android.daliandong.GridSession;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.cases.ReportHelper;
import com.caldedex.android.daliandong.functions.cases.casesdetail.ModificationDisposeActivity;
import com.caldedex.android.daliandong.functions.cases.viewmodel.ReportEditViewModel;
import com.raltaro.zhstz.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The stored cases, each edited in ModificationDisposeActivity. */
@RunWith(RobolectricTestRunner.class)
public class TempStoreListTileActivityTest {

  @Test
  public void aStoredCaseOpensWithItsDetailAndTakesTheEdits() {
    // With no @Before, the test starts the session itself, before building the list.
    GridSession.start();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TempStoreListTileActivity.class).putExtra("title", "暂存");
    // The controller is kept so the list can be paused and resumed later.
    ActivityController<TempStoreListTileActivity> controller = Robolectric.buildActivity(TempStoreListTileActivity.class, intent).setup();
    TempStoreListTileActivity list = controller.get();
    View rows = list.findViewById(R.id.caseRecyclerView);
    // The row appears once its text, the stored case's description, is shown.
    Ui.awaitText(rows, "楼前井盖破损");
    assertEquals("暂存", text(list, R.id.title_tv));
    ((ViewGroup) rows).getChildAt(0).performClick();

    // The form is built from the exact intent the row tap started, extras included.
    Intent edit = shadowOf(list).getNextStartedActivity();
    ModificationDisposeActivity form = Robolectric.buildActivity(ModificationDisposeActivity.class, edit).setup().get();
    // The street fills first, and the test waits for it before the other fields.
    Ui.await(() -> text(form, R.id.streetTv).equals("兴隆街道"));
    // a street list that comes late would take the place of any list showing in the shared
    // drop-down: the one the form asks for when it opens must be in first
    LiveData<?> streets = new ViewModelProvider(form).get(ReportEditViewModel.class).getStreetLiveData();
    Ui.await(() -> streets.getValue() != null);
    // All ten fields are joined into one string, so a mismatch shows every value at once.
    assertEquals("[兴隆社区, 兴隆社区第一网格, 事件, 市容环境, 暴露垃圾, 建筑垃圾, 兴隆街15号, 2024-05-06 08:30, 38.914, 121.614]", "["
        + text(form, R.id.commonityTv) + ", " + text(form, R.id.gridTv) + ", " + text(form, R.id.propertyTv) + ", "
        + text(form, R.id.bigCategoryTv) + ", " + text(form, R.id.smallCategoryTv) + ", " + text(form, R.id.childCategoryTv) + ", "
        + text(form, R.id.addressEt) + ", " + text(form, R.id.happenDateTv) + ", " + text(form, R.id.latitudeTv) + ", "
        + text(form, R.id.longitudeTv) + "]");
    // the lists under the stored street and property are those of the case's codes
    pick(form, R.id.commonityTv, "兴隆社区");
    // The picks run parent before child, and each waits for its row to show in the drop-down.
    pick(form, R.id.gridTv, "兴隆社区第一网格");
    pick(form, R.id.bigCategoryTv, "市容环境");
    pick(form, R.id.smallCategoryTv, "暴露垃圾");
    pick(form, R.id.childCategoryTv, "建筑垃圾");

    ((EditText) form.findViewById(R.id.addressEt)).setText("兴隆街16号");
    ((EditText) form.findViewById(R.id.describeEt)).setText("路边堆放装修垃圾两处");
    // Cancel is expected to finish the form and keep the edited address in currentTempData.
    tap(form, R.id.cancelTv);
    assertTrue(form.isFinishing());
    assertEquals("兴隆街16号", ReportHelper.getInstance().currentTempData.getAddress());
    // The new description is checked only after a pause and resume of the list.
    controller.pause().resume();
    Ui.idle();
    assertTrue(Ui.texts(rows).contains("路边堆放装修垃圾两处"));

    // the screen's own start opens it
    ModificationDisposeActivity.startAction(list, null);
    // startAction with null data still starts ModificationDisposeActivity.
    assertEquals(ModificationDisposeActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
  }
}
