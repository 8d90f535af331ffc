/*
 * Looks up the four text views a WorkExpItem needs under the given root view and assigns them to
 * its fields; unbind later sets each field back to null.
 */
package com.garrenex.job.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.job.R;

public class WorkExpItem_ViewBinding implements Unbinder {
  private WorkExpItem target;

  public WorkExpItem_ViewBinding(WorkExpItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is not a TextView, so a layout
    // change must keep these ids and types.
    target.comNameTv = Utils.findRequiredViewAsType(source, R.id.comNameTv, "field 'comNameTv'", TextView.class);
    target.workTimeTv = Utils.findRequiredViewAsType(source, R.id.workTimeTv, "field 'workTimeTv'", TextView.class);
    target.workInfoTv = Utils.findRequiredViewAsType(source, R.id.workInfoTv, "field 'workInfoTv'", TextView.class);
    target.dutyTv = Utils.findRequiredViewAsType(source, R.id.dutyTv, "field 'dutyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkExpItem target = this.target;
    // Unbind works once per binding, because the target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comNameTv = null;
    target.workTimeTv = null;
    target.workInfoTv = null;
    target.dutyTv = null;
  }
}
