/*
 * Connects VenuesOfGridAdapter's footer holder to its text view on construction and clears it on
 * unbind.
 */
package com.caldedex.android.daliandong.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class VenuesOfGridAdapter$LoadMoreViewHolder_ViewBinding implements Unbinder {
  private VenuesOfGridAdapter.LoadMoreViewHolder target;

  public VenuesOfGridAdapter$LoadMoreViewHolder_ViewBinding(
      VenuesOfGridAdapter.LoadMoreViewHolder target, View source) {
    this.target = target;

    // A required lookup, so a footer layout without tv_loadmore throws here.
    target.tvLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'tvLoadmore'", TextView.class);
  }

  @Override
  public void unbind() {
    VenuesOfGridAdapter.LoadMoreViewHolder target = this.target;
    // Only one unbind per binding; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoadmore = null;
  }
}
