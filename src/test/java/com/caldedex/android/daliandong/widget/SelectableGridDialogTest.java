/*
 * Drives a SelectableGridDialog over four image items inside a Robolectric activity, checking its
 * grid, its initial pick and how confirm and cancel treat the pick. A single test runs three
 * rounds on the same dialog: confirm with the pick unchanged, a new pick then confirm, and a new
 * pick then cancel. Each round depends on the state the round before it left. The listener adds
 * every reported position to a list, and that list is how the test tells a reported change from a
 * silent close.
 */
package com.caldedex.android.daliandong.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.network.vo.YseOrNoItem;
import com.raltaro.zhstz.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The pick-one grid: three pictures a line, and only a changed pick is reported. */
@RunWith(RobolectricTestRunner.class)
public class SelectableGridDialogTest {

  @Test
  public void confirmReportsOnlyAChangedPickAndCancelKeepsTheOldOne() {
    // Each position the dialog passes to its listener lands here, so an empty list means nothing
    // was reported.
    List<Integer> changes = new ArrayList<>();
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    List<YseOrNoItem> items = Arrays.asList(new YseOrNoItem("file:///a.png"), new YseOrNoItem("file:///b.png"),
        new YseOrNoItem("file:///c.png"), new YseOrNoItem("file:///d.png"));
    // Initial position 1 is the second picture, so its radio must already show selected before any
    // tap.
    SelectableGridDialog dialog = new SelectableGridDialog(host, "请选择", items, 1, changes::add);
    dialog.show();
    Ui.idle();
    RecyclerView cells = dialog.findViewById(R.id.rv);
    // Four items in three columns put the fourth cell on a second row, and the tap on child 3
    // later relies on that cell being bound.
    assertEquals(3, ((GridLayoutManager) cells.getLayoutManager()).getSpanCount());
    assertTrue(cells.getChildAt(1).findViewById(R.id.iv_radio_btn).isSelected());

    // Confirming while the pick is still 1 must close the dialog without calling the listener.
    dialog.findViewById(R.id.btn_confirm).performClick();
    assertFalse(dialog.isShowing());
    assertTrue(changes.isEmpty());

    dialog.show();
    // Tapping the fourth cell moves the selection: its radio lights and the radio at position 1
    // goes dark.
    cells.getChildAt(3).performClick();
    Ui.idle();
    assertTrue(cells.getChildAt(3).findViewById(R.id.iv_radio_btn).isSelected());
    assertFalse(cells.getChildAt(1).findViewById(R.id.iv_radio_btn).isSelected());
    dialog.findViewById(R.id.btn_confirm).performClick();
    // Only the changed position, 3, reaches the listener, and only once.
    assertEquals(Collections.singletonList(3), changes);

    dialog.show();
    ((ViewGroup) cells.getChildAt(0)).performClick();
    dialog.findViewById(R.id.btn_cancel).performClick();
    assertEquals(3, dialog.getSelectedPosition());
    assertEquals(Collections.singletonList(3), changes);
  }
}
