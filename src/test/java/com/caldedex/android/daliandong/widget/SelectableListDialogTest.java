/*
 * Opens a SelectableListDialog over the signed-in user's grid list inside MainTileActivity, with
 * position 0 picked in advance. The test checks that a pick sticks only when it is confirmed. The
 * helpers read rows of the dialog's list and tap views by id, idling the main looper after each
 * tap so that the selection change and any close are handled before the next assertion.
 * GridSession.start() runs before the activity and the grid list are built.
 */
package com.caldedex.android.daliandong.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.caldedex.android.daliandong.GridSession;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.main.MainTileActivity;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.raltaro.zhstz.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The grid switch: the user's grids, the current one picked in advance. */
@RunWith(RobolectricTestRunner.class)
public class SelectableListDialogTest {
  /**
   * Positions the dialog reports through its listener; the list stays empty until a confirm
   * changes the pick.
   */
  private final List<Integer> changes = new ArrayList<>();
  private SelectableListDialog dialog;

  private ViewGroup row(int position) {
    return (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.rv)).getChildAt(position);
  }

  /**
   * A row counts as picked when its radio image is in the selected state.
   */
  private boolean picked(int position) {
    return row(position).findViewById(R.id.iv_radio_btn).isSelected();
  }

  private void tap(int id) {
    dialog.findViewById(id).performClick();
    Ui.idle();
  }

  /** Picks the second grid. */
  private void pick() {
    row(1).performClick();
    Ui.idle();
  }

  @Test
  public void cancelAndCloseRevertThePickAndConfirmKeepsIt() {
    GridSession.start();
    MainTileActivity host = Robolectric.buildActivity(MainTileActivity.class).setup().get();
    dialog = new SelectableListDialog(host, null, UserCenter.get().getGridList(), 0, changes::add);
    dialog.show();
    // Waits for the second grid's name to show, so that the rows exist before they are read.
    Ui.awaitText(dialog.getWindow().getDecorView(), "兴隆社区第二网格");
    assertTrue(picked(0));
    pick();
    assertTrue(picked(1));
    assertFalse(picked(0));
    // Cancel, and later the close icon, must each put the selection back to 0 and report nothing.
    tap(R.id.btn_cancel);
    assertEquals(0, dialog.getSelectedPosition());
    dialog.show();
    pick();
    tap(R.id.iv_close);
    assertEquals(0, dialog.getSelectedPosition());
    assertTrue(changes.isEmpty());

    dialog.show();
    pick();
    // Confirm closes the dialog, reports 1 exactly once, and makes 1 the selected position.
    tap(R.id.btn_confirm);
    assertFalse(dialog.isShowing());
    assertEquals(java.util.Collections.singletonList(1), changes);
    assertEquals(1, dialog.getSelectedPosition());
  }
}
