/*
 * Links the staff entry holder's name and phone text views to an inflated row, then nulls them on
 * unbind. A repeated unbind throws because the stored target is already cleared.
 */
package com.caldedex.android.daliandong.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class SupportStaffDialog$ListItemAdapter$ItemView_ViewBinding implements Unbinder {
  private SupportStaffDialog.ListItemAdapter.ItemView target;

  @UiThread
  public SupportStaffDialog$ListItemAdapter$ItemView_ViewBinding(
      SupportStaffDialog.ListItemAdapter.ItemView target, View source) {
    this.target = target;

    // Lookups fail at once if the row lacks the id or has the wrong view type.
    target.telTv = Utils.findRequiredViewAsType(source, R.id.telTv, "field 'telTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportStaffDialog.ListItemAdapter.ItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.telTv = null;
    target.nameTv = null;
  }
}
