/*
 * Binds the item's nameTv field to the TextView with id nameTv found under the given view, and
 * clears it again on unbind, after which item code must not use nameTv.
 */
package com.caldedex.android.daliandong.functions.cases.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class PopupAdapterItem_ViewBinding implements Unbinder {
  private PopupAdapterItem target;

  public PopupAdapterItem_ViewBinding(PopupAdapterItem target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PopupAdapterItem target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
