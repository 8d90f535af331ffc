/*
 * Fills VenuesOfGridAdapter's row holder with its name, address and select text views, and unbind
 * nulls them again. All three lookups are required, so a row layout missing any of these ids fails
 * when the holder is built. unbind works once per binding.
 */
package com.caldedex.android.daliandong.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class VenuesOfGridAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VenuesOfGridAdapter.MyViewHolder target;

  public VenuesOfGridAdapter$MyViewHolder_ViewBinding(VenuesOfGridAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'selectTv'", TextView.class);
  }

  @Override
  public void unbind() {
    VenuesOfGridAdapter.MyViewHolder target = this.target;
    // target is nulled before the fields, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvAddress = null;
    target.selectTv = null;
  }
}
