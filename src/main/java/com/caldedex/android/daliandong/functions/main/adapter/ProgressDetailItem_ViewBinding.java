/*
 * Fills ProgressDetailItem's title, types layout and checkbox fields from a detail row, looking
 * them up by tv_title, ll_types and cb. A missing id or a wrong view type makes the constructor
 * throw. unbind nulls the three fields and throws IllegalStateException if it runs after the
 * binding was already cleared.
 */
package com.caldedex.android.daliandong.functions.main.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class ProgressDetailItem_ViewBinding implements Unbinder {
  private ProgressDetailItem target;

  public ProgressDetailItem_ViewBinding(ProgressDetailItem target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.typesLayout = Utils.findRequiredViewAsType(source, R.id.ll_types, "field 'typesLayout'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.cb, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ProgressDetailItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.typesLayout = null;
    target.checkbox = null;
  }
}
