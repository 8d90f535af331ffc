/*
 * The ButterKnife binder for EducationExpItem. The constructor finds the three TextViews in the
 * row view and stores them in the item's fields, and unbind sets those fields back to null.
 */
package com.garrenex.job.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.job.R;

public class EducationExpItem_ViewBinding implements Unbinder {
  private EducationExpItem target;

  @UiThread
  public EducationExpItem_ViewBinding(EducationExpItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The quoted
    // text names the field in that error.
    target.schoolNameTv = Utils.findRequiredViewAsType(source, R.id.schoolNameTv, "field 'schoolNameTv'", TextView.class);
    target.schoolTimeTv = Utils.findRequiredViewAsType(source, R.id.schoolTimeTv, "field 'schoolTimeTv'", TextView.class);
    target.majorInfoTv = Utils.findRequiredViewAsType(source, R.id.majorInfoTv, "field 'majorInfoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    EducationExpItem target = this.target;
    // A binder can be unbound only once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoolNameTv = null;
    target.schoolTimeTv = null;
    target.majorInfoTv = null;
  }
}
