/*
 * Assigns the single text view of SelectAdapterItem from the row's root by id, and clears it on
 * unbind. The lookup throws when the id is missing or the view has another type, and unbinding
 * twice throws IllegalStateException.
 */
package com.garrenex.person.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.person.R;

public class SelectAdapterItem_ViewBinding implements Unbinder {
  private SelectAdapterItem target;

  @UiThread
  public SelectAdapterItem_ViewBinding(SelectAdapterItem target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectAdapterItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
  }
}
