/*
 * Binds CaseListTileActivity's recyclerView, nestedScrollView and blankLayout fields to views
 * found by id, and routes backImg clicks to its onClick through a debouncing listener. unbind
 * clears those fields and detaches that listener, and it can run only once.
 */
package com.caldedex.android.daliandong.functions.cases.caselist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class CaseListTileActivity_ViewBinding implements Unbinder {
  private CaseListTileActivity target;

  private View view1580;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public CaseListTileActivity_ViewBinding(CaseListTileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaseListTileActivity_ViewBinding(final CaseListTileActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.caseRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.blankLayout = Utils.findRequiredViewAsType(source, R.id.blankLayout, "field 'blankLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onClick'");
    // Keeps the back button so unbind can remove the click listener it sets here.
    view1580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CaseListTileActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nestedScrollView = null;
    target.blankLayout = null;

    view1580.setOnClickListener(null);
    view1580 = null;
  }
}
