/*
 * Links the staff-group holder's title text and nested list to views found in an inflated row,
 * then clears them on unbind. The binding keeps its target until unbind, and a second unbind
 * throws.
 */
package com.caldedex.android.daliandong.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class SupportStaffDialog$ListAdapter$ItemView_ViewBinding implements Unbinder {
  private SupportStaffDialog.ListAdapter.ItemView target;

  @UiThread
  public SupportStaffDialog$ListAdapter$ItemView_ViewBinding(
      SupportStaffDialog.ListAdapter.ItemView target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has a different type, naming the
    // field in the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.listRv, "field 'listRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportStaffDialog.ListAdapter.ItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.listRv = null;
  }
}
