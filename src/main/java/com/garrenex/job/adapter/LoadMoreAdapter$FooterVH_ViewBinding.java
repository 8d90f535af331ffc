/*
 * The ButterKnife binder for LoadMoreAdapter's footer holder. It sets tvLoadmore from the footer
 * view and clears it on unbind.
 */
package com.garrenex.job.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.job.R;

public class LoadMoreAdapter$FooterVH_ViewBinding implements Unbinder {
  private LoadMoreAdapter.FooterVH target;

  @UiThread
  public LoadMoreAdapter$FooterVH_ViewBinding(LoadMoreAdapter.FooterVH target, View source) {
    this.target = target;

    // tvLoadmore is the only view that the footer's updateFooter changes.
    target.tvLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'tvLoadmore'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadMoreAdapter.FooterVH target = this.target;
    // Unbinding twice throws instead of clearing a target that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoadmore = null;
  }
}
