/*
 * Fills lightSpotTv of a LightSpotAdapterItem from the row view, failing if the id is absent or
 * not a TextView; unbind clears it along with the target reference.
 */
package com.garrenex.person.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.person.R;

public class LightSpotAdapterItem_ViewBinding implements Unbinder {
  private LightSpotAdapterItem target;

  public LightSpotAdapterItem_ViewBinding(LightSpotAdapterItem target, View source) {
    this.target = target;

    target.lightSpotTv = Utils.findRequiredViewAsType(source, R.id.lightSpotTv, "field 'lightSpotTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LightSpotAdapterItem target = this.target;
    // Throws on a second unbind, since the reference was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lightSpotTv = null;
  }
}
