/*
 * Connects the activity's annotated fields to views found by id under a source view, and routes
 * back-button clicks to the activity's onClick. The constructor fills every field at once and
 * throws if a required view is missing or has the wrong type. unbind reverses this by nulling the
 * fields and detaching the click listener, and may run only once.
 */
package com.garrenex.zhxl.common.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.garrenex.zhxl.common.R;
import com.rd.PageIndicatorView;

public class BusRouteActivity_ViewBinding implements Unbinder {
  private BusRouteActivity target;

  private View view7f0c0054;

  @UiThread
  public BusRouteActivity_ViewBinding(BusRouteActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusRouteActivity_ViewBinding(final BusRouteActivity target, View source) {
    this.target = target;

    View view;
    target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.bus_paths_bottom_sheet, "field 'mNestScrollView'", NestedScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.bus_paths_viewpage, "field 'mViewPager'", ViewPager.class);
    target.mStepsList = Utils.findRequiredViewAsType(source, R.id.bus_segment_list, "field 'mStepsList'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mPageIndicatorView = Utils.findRequiredViewAsType(source, R.id.piv, "field 'mPageIndicatorView'", PageIndicatorView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.route_plan_map, "field 'mMapView'", MapView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Kept so unbind can detach the listener later.
    view7f0c0054 = view;
    // The debouncing listener filters out rapid repeated clicks before forwarding one to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusRouteActivity target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNestScrollView = null;
    target.mViewPager = null;
    target.mStepsList = null;
    target.mToolbar = null;
    target.mPageIndicatorView = null;
    target.mMapView = null;
    target.mTvLocation = null;

    // Detaching the listener stops the view from holding the activity after unbinding.
    view7f0c0054.setOnClickListener(null);
    view7f0c0054 = null;
  }
}
