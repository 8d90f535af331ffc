/*
 * Assigns ProgressAdapterItem's five view fields from a progress row and releases them. The id
 * dayProgressTv feeds progressTitleTv and the id progressPercentTv feeds percentTv, so here the
 * field names differ from the ids. Each lookup throws if the id is missing or the view has another
 * type. unbind nulls the fields once and throws IllegalStateException if the binding was already
 * cleared.
 */
package com.caldedex.android.daliandong.functions.main.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class ProgressAdapterItem_ViewBinding implements Unbinder {
  private ProgressAdapterItem target;

  public ProgressAdapterItem_ViewBinding(ProgressAdapterItem target, View source) {
    this.target = target;

    target.progressTitleTv = Utils.findRequiredViewAsType(source, R.id.dayProgressTv, "field 'progressTitleTv'", TextView.class);
    target.ratioTv = Utils.findRequiredViewAsType(source, R.id.ratioTv, "field 'ratioTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.percentTv = Utils.findRequiredViewAsType(source, R.id.progressPercentTv, "field 'percentTv'", TextView.class);
    target.noTaskTv = Utils.findRequiredViewAsType(source, R.id.noTaskTv, "field 'noTaskTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgressAdapterItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressTitleTv = null;
    target.ratioTv = null;
    target.progressBar = null;
    target.percentTv = null;
    target.noTaskTv = null;
  }
}
