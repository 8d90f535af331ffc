/*
 * The ButterKnife binder for JobItentItem. It fills the item's two TextView fields from the row
 * view and clears them again on unbind.
 */
package com.garrenex.job.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.job.R;

public class JobItentItem_ViewBinding implements Unbinder {
  private JobItentItem target;

  @UiThread
  public JobItentItem_ViewBinding(JobItentItem target, View source) {
    this.target = target;

    // Each lookup throws if the row view lacks the id or the view there is not a TextView.
    target.jobNameTv = Utils.findRequiredViewAsType(source, R.id.jobNameTv, "field 'jobNameTv'", TextView.class);
    target.jobInfoTv = Utils.findRequiredViewAsType(source, R.id.jobInfoTv, "field 'jobInfoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    JobItentItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a later unbind reaches the exception
    // above.
    this.target = null;

    target.jobNameTv = null;
    target.jobInfoTv = null;
  }
}
