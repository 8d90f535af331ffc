package com.caldedex.android.daliandong.functions.cases;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltaro.zhstz.Ui;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The drop-down lists of the case screens. */
public final class CaseForms {
  private CaseForms() {
  }

  /** The rows of the drop-down list showing now. */
  public static List<String> rows() {
    // Rows come only from the latest popup and only while it shows; otherwise the list is empty.
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    List<String> rows = new ArrayList<>();
    if (popup != null && popup.isShowing()) {
      ViewGroup list = (ViewGroup) popup.getContentView();
      for (int i = 0; i < list.getChildCount(); i++) {
        // Each child of the popup's content is taken as a TextView.
        rows.add(((TextView) list.getChildAt(i)).getText().toString());
      }
    }
    return rows;
  }

  /** Taps the field, waits for its list and picks the row; the field shows it then. */
  public static void pick(Activity activity, int field, String row) {
    activity.findViewById(field).performClick();
    // The list fills asynchronously, so wait until the row is there.
    Ui.await(() -> rows().contains(row));
    ViewGroup list = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    // indexOf takes the first row with that text.
    list.getChildAt(rows().indexOf(row)).performClick();
    Ui.idle();
  }

  public static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** Lets ButterKnife take the next click: it drops clicks until the main looper has run. */
  public static void tap(Activity activity, int id) {
    View view = activity.findViewById(id);
    view.performClick();
    Ui.idle();
  }
}
