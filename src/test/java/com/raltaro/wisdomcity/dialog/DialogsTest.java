/*
 * Shows ConfirmListDialog, CustomDialog and DateEidtView on a plain AppCompatActivity and checks
 * what each one hands back. Selections and button presses are recorded as strings in picked, so a
 * single assertEquals at the end of a test checks both their order and their content. The list
 * dialog is driven by finding its ListView in the window and clicking a row. The date field is
 * driven by setting the DatePickerDialog it opens and pressing its positive button.
 */
package com.raltaro.wisdomcity.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.raltaro.wisdomcity.entity.common.GridSelectBean;
import com.raltaro.wisdomcity.utils.DataUtils;
import com.raltaro.wisdomcity.view.DateEidtView;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
  private AppCompatActivity activity;
  private final List<String> picked = new ArrayList<>();

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
  }

  /**
   * Depth-first search that returns the first ListView found; leaves that are not ViewGroups end
   * the loop at once, and the result is null if none is found.
   */
  private static ListView listOf(View view) {
    if (view instanceof ListView) {
      return (ListView) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      ListView found = listOf(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private void pick(ConfirmListDialog dialog, int position) {
    Ui.idle();
    // Checks the title and both station rows are on screen before clicking, so a click never lands
    // on an empty list.
    assertTrue(Ui.texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("请选择", "东站派出所", "西站派出所")));
    ListView list = listOf(dialog.getWindow().getDecorView());
    // With only two rows both are laid out, so the child index equals the row position; the
    // position is also passed as the row id.
    list.performItemClick(list.getChildAt(position), position, position);
    Ui.idle();
    // A pick must dismiss the dialog by itself.
    assertFalse(dialog.isShowing());
  }

  @Test
  public void confirmListDialogHandsBackThePickInBothForms() {
    List<GridSelectBean> stations = Arrays.asList(new GridSelectBean("东站派出所", "p1"), new GridSelectBean("西站派出所", "p2"));
    ConfirmListDialog dialog = new ConfirmListDialog(activity).setTitleStr("请选择").setList(stations)
        .setConfirmListDialogListener(new ConfirmListDialog.ConfirmListDialogListener() {
          @Override
          public void selected(String value, String key, int position) {
            // This listener form receives value, key and position, so row 1 records "西站派出所/p2/1".
            picked.add(value + "/" + key + "/" + position);
          }
        });
    dialog.show();
    pick(dialog, 1);

    dialog = new ConfirmListDialog(activity).setTitleStr("请选择").setList(stations)
        .setConfirmListDialogListener((view, model) -> picked.add(model.getValue() + "/" + model.getKey()));
    dialog.show();
    pick(dialog, 0);
    assertEquals(Arrays.asList("西站派出所/p2/1", "东站派出所/p1"), picked);
  }

  @Test
  public void customDialogRunsItsPositiveAndNegativeActions() {
    CustomDialog.Builder builder = new CustomDialog.Builder(activity).setTitle("提示").setMessage("确认退回么？")
        .setPositiveButton("确定", (dialog, which) -> picked.add("确定"))
        .setNegativeButton("取消", (dialog, which) -> picked.add("取消"));
    CustomDialog dialog = builder.create();
    dialog.show();
    Ui.idle();
    assertTrue(Ui.texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("提示", "确认退回么？", "确定", "取消")));
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Ui.idle();
    // The positive action runs and the dialog closes.
    assertFalse(dialog.isShowing());

    // The builder is reused: create builds a fresh dialog carrying the same title, message and
    // actions.
    dialog = builder.create();
    dialog.show();
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    Ui.idle();
    assertEquals(Arrays.asList("确定", "取消"), picked);
  }

  @Test
  public void dateFieldRefusesADateBeforeItsMinimum() {
    DateEidtView date = new DateEidtView(activity, null);
    activity.setContentView(date);
    // The minimum is seven days ahead: 1000*60*60*24*7 = 604,800,000 ms, which still fits in an
    // int.
    String min = DataUtils.getBigThenCurrDate("yyyy-MM-dd", 1000 * 60 * 60 * 24 * 7);
    date.setBigThenMinDate(min);
    int year = Integer.parseInt(min.substring(0, 4));
    // Characters 5 to 7 of yyyy-MM-dd are the month, less one because DatePicker months start at
    // 0.
    int month = Integer.parseInt(min.substring(5, 7)) - 1;
    int day = Integer.parseInt(min.substring(8));

    date.performClick();
    DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // One year before the minimum must be refused.
    dialog.updateDate(year - 1, month, day);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Ui.idle();
    assertEquals("", date.getText().toString());
    // A refused date leaves the field empty and raises a toast that quotes the minimum.
    assertEquals("请选择" + min + "及以后的日期", Ui.toast());

    date.performClick();
    dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // The minimum date itself is accepted, so the bound is inclusive.
    dialog.updateDate(year, month, day);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Ui.idle();
    assertEquals(min, date.getText().toString());
  }
}
