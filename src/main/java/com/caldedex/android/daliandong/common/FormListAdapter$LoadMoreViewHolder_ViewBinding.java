/*
 * Binds the load-more footer holder of FormListAdapter to its text view when constructed, and
 * unbind clears that field again. Each binding may be unbound only once.
 */
package com.caldedex.android.daliandong.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class FormListAdapter$LoadMoreViewHolder_ViewBinding implements Unbinder {
  private FormListAdapter.LoadMoreViewHolder target;

  public FormListAdapter$LoadMoreViewHolder_ViewBinding(FormListAdapter.LoadMoreViewHolder target,
      View source) {
    this.target = target;

    // A required lookup, so a footer layout without tv_loadmore throws here when the holder is
    // built.
    target.tvLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'tvLoadmore'", TextView.class);
  }

  @Override
  public void unbind() {
    FormListAdapter.LoadMoreViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoadmore = null;
  }
}
