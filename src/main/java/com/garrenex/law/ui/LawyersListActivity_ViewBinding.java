/*
 * Wires the activity's list, title and empty-state views into its fields by resource ID and sends
 * back-button clicks to its onClick through a debouncing listener. unbind reverses this by
 * clearing the fields and the click listener; it works once, and a second call throws because
 * target is already null.
 */
package com.garrenex.law.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenex.law.R;

public class LawyersListActivity_ViewBinding implements Unbinder {
  private LawyersListActivity target;

  private View ivBackView;

  public LawyersListActivity_ViewBinding(LawyersListActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LawyersListActivity_ViewBinding(final LawyersListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or not of the given type.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLLNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLLNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LawyersListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mTvTitle = null;
    target.mLLNoData = null;

    // The back view is kept in ivBackView so its listener can be removed here.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
