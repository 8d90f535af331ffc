/*
 * Binds the home fragment's views by id and wires click handling. Each required view is looked up
 * and cast, and the lookup fails with the quoted field or method name if the view is absent. Both
 * tile-name views get debounced listeners that forward to target.onClick. unbind reverses this by
 * clearing the target's fields and the listeners, and it may run only once.
 */
package com.caldedex.android.daliandong.functions.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;
import com.youth.banner.Banner;

public class HomeBaseTileFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private HomeBaseTileFragment target;

  /**
   * Kept only so unbind can remove these click listeners.
   */
  private View tileNameTvView;
  private View tileNameTv2View;

  @UiThread
  public HomeBaseTileFragment_ViewBinding(final HomeBaseTileFragment target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_head, "field 'mBanner'", Banner.class);
    target.mLoginNameTv = Utils.findRequiredViewAsType(source, R.id.loginNameTv, "field 'mLoginNameTv'", TextView.class);
    View view;
    // One lookup serves both the mTileNameTv field and its click listener, and the description
    // names both for the error message.
    view = Utils.findRequiredView(source, R.id.tileNameTv, "field 'mTileNameTv' and method 'onClick'");
    target.mTileNameTv = Utils.castView(view, R.id.tileNameTv, "field 'mTileNameTv'", TextView.class);
    tileNameTvView = view;
    // Debouncing drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRefreshImg = Utils.findRequiredViewAsType(source, R.id.refreshImg, "field 'mRefreshImg'", ImageView.class);
    target.mFuncRecyclerView = Utils.findRequiredViewAsType(source, R.id.func_recyclerView, "field 'mFuncRecyclerView'", RecyclerView.class);
    // tileNameTv2 has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tileNameTv2, "method 'onClick'");
    tileNameTv2View = view;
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
    HomeBaseTileFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mLoginNameTv = null;
    target.mTileNameTv = null;
    target.mRefreshImg = null;
    target.mFuncRecyclerView = null;

    tileNameTvView.setOnClickListener(null);
    tileNameTvView = null;
    tileNameTv2View.setOnClickListener(null);
    tileNameTv2View = null;
  }
}
