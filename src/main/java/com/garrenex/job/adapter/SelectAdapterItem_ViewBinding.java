/*
 * The ButterKnife binder for SelectAdapterItem. It sets contentTv from the row view and clears it
 * on unbind.
 */
package com.garrenex.job.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.job.R;

public class SelectAdapterItem_ViewBinding implements Unbinder {
  private SelectAdapterItem target;

  @UiThread
  public SelectAdapterItem_ViewBinding(SelectAdapterItem target, View source) {
    this.target = target;

    // Throws if the row view lacks contentTv or the view at that id is not a TextView.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectAdapterItem target = this.target;
    // A binder can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
  }
}
