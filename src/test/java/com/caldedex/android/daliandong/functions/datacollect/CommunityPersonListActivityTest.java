/*
 * Robolectric tests of the list of people living in one building. setUp opens the screen with the
 * building, floor, community, neighbourhood and role extras and waits until the first person
 * shows. Each test then reads rows from the RecyclerView's layout manager by adapter position. The
 * tests cover paging through FormListAdapter's hasMore flag and the confirm dialog before
 * dialling. They also cover saving an edited phone number to StubServer's store, and how the same
 * adapter lays out rows for form types 03 and 04.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.android.daliandong.GridSession;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.FormListAdapter;
import com.caldedex.android.daliandong.network.vo.CommunityForm;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** The people of a building: pages, the call confirm, the edit, and the rows of each form type. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPersonListActivityTest {
  private CommunityPersonListActivity activity;
  private RecyclerView rv;

  @Before
  public void setUp() {
    GridSession.start();
    Intent intent = new Intent().putExtra("buildingId", "b01").putExtra("floor", "1号楼").putExtra("community", "兴隆小区")
        .putExtra("neiId", "nei01").putExtra("roleId", "2");
    activity = Robolectric.buildActivity(CommunityPersonListActivity.class, intent).setup().get();
    rv = activity.findViewById(R.id.rv);
    // Waiting on the first name means the first page is in before any test reads a row.
    Ui.awaitText(rv, "赵一");
  }

  private View row(int position) {
    // findViewByPosition returns null for a position that is not laid out, so tests scroll before
    // reading later rows.
    return rv.getLayoutManager().findViewByPosition(position);
  }

  @Test
  public void listsThePeopleAPageAtATime() {
    // The header joins the community and floor extras: 兴隆小区 plus 1号楼.
    assertTrue(Ui.texts(activity.getWindow().getDecorView()).contains("兴隆小区1号楼"));
    assertTrue(Ui.texts(row(0)).containsAll(Arrays.asList("赵一", "13600000001", "兴隆小区1号楼101", "兴隆社区")));
    // The count is eleven while more remain. Scrolling to position 10 asks for the next page. The
    // count then reaches 12, with 褚十一 shown and row 11 holding no text, so one more person was
    // added ahead of a trailing textless row.
    assertEquals(11, rv.getAdapter().getItemCount());
    assertTrue(((FormListAdapter) rv.getAdapter()).isHasMore());
    rv.scrollToPosition(10);
    Ui.await(() -> rv.getAdapter().getItemCount() == 12);
    rv.scrollToPosition(11);
    Ui.awaitText(rv, "褚十一");
    assertTrue(Ui.texts(row(11)).isEmpty());
  }

  @Test
  public void thePhoneAsksBeforeDialling() {
    // The phone icon only opens a dialog; nothing is dialled until 呼叫 (tv_ok) is tapped.
    row(0).findViewById(R.id.iv_phone).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(Ui.texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("确定拨打电话13600000001吗?", "呼叫")));
    dialog.findViewById(R.id.tv_ok).performClick();
    assertFalse(dialog.isShowing());
    Intent dial = shadowOf(activity).getNextStartedActivity();
    // ACTION_DIAL opens the dialler with tel:13600000001 filled in, rather than placing the call.
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:13600000001", dial.getDataString());
  }

  @Test
  public void theEditIsSavedAndShown() {
    row(1).findViewById(R.id.iv_edit).performClick();
    Ui.idle();
    // Ui.idle above lets the edit dialog appear before it is read as the latest one.
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ViewGroup table = dialog.findViewById(R.id.table_layout);
    assertEquals(Arrays.asList("姓名", "钱二", "联系电话", "13600000002", "家庭地址", "兴隆小区1号楼102"), Ui.texts(table));
    ((EditText) ((ViewGroup) ((ViewGroup) table.getChildAt(1)).findViewById(R.id.tv_content)).getChildAt(0)).setText("13900000002");
    // Table child 1 is the phone row, and its tv_content holds the EditText changed above. The
    // positive button saves the change.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Ui.awaitText(rv, "13900000002");
    // The household's phone is stored under lxdh for id h02.
    assertEquals("13900000002", StubServer.get().store.first("grid_households", java.util.Collections.singletonMap("id", "h02")).get("lxdh"));
  }

  @Test
  public void eachFormTypeFillsItsOwnFields() {
    // One form JSON carries the fields of both types, so each mod code must show only its own
    // subset.
    List<CommunityForm> forms = new Gson().fromJson("[{\"create_time\":\"2024-05-06 09:30:00\",\"xcks_time\":\"09:30\",\"xcjs_time\":\"10:30\","
        + "\"sqmc\":\"兴隆社区\",\"wgyName\":\"张伟\",\"name\":\"赵小一\",\"relType\":\"子女\",\"idNo\":\"210202201001011234\"}]",
        new TypeToken<List<CommunityForm>>() {}.getType());
    for (String modCode : new String[]{"03", "04"}) {
      // A new adapter per mod code, sharing the list's layout manager, replaces the list's
      // adapter.
      FormListAdapter adapter = new FormListAdapter(activity, rv.getLayoutManager(), modCode);
      rv.setAdapter(adapter);
      adapter.setData(forms);
      Ui.idle();
      // For 03 the row shows the date part of create_time, start~end time, community and worker.
      // For 04 it shows name, relation and id number.
      assertEquals(modCode.equals("03") ? Arrays.asList("2024-05-06", "09:30~10:30", "兴隆社区", "张伟")
          : Arrays.asList("赵小一", "子女", "210202201001011234"), Ui.texts(row(0)));
    }
    // a patrol without its end time, bound to the row that showed another's times
    FormListAdapter patrols = new FormListAdapter(activity, rv.getLayoutManager(), "03");
    rv.setAdapter(patrols);
    patrols.setData(forms);
    Ui.idle();
    // The same row is bound again with a form that has no xcjs_time. The texts read back then hold
    // no date or time range, and nothing of the earlier 2024-05-06 or 09:30~10:30.
    patrols.setData(new Gson().fromJson("[{\"create_time\":\"2024-05-07 09:30:00\",\"xcks_time\":\"09:30\",\"sqmc\":\"兴隆社区\","
        + "\"wgyName\":\"张伟\"}]", new TypeToken<List<CommunityForm>>() {}.getType()));
    Ui.idle();
    assertEquals(Arrays.asList("兴隆社区", "张伟"), Ui.texts(row(0)));
  }
}
