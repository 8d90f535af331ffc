/*
 * Fills FunctionAdapterItem's icon and name fields from a row view and clears them again. The
 * constructor throws if either id is missing from the row or points to a view of the wrong type.
 * unbind nulls both fields and throws IllegalStateException on a second call.
 */
package com.caldedex.android.daliandong.functions.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class FunctionAdapterItem_ViewBinding implements Unbinder {
  private FunctionAdapterItem target;

  public FunctionAdapterItem_ViewBinding(FunctionAdapterItem target, View source) {
    this.target = target;

    target.funcImg = Utils.findRequiredViewAsType(source, R.id.functionImg, "field 'funcImg'", ImageView.class);
    target.funcNameTv = Utils.findRequiredViewAsType(source, R.id.functionNameTv, "field 'funcNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FunctionAdapterItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.funcImg = null;
    target.funcNameTv = null;
  }
}
