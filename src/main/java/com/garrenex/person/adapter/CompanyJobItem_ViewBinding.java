/*
 * Fills and clears the view fields of a CompanyJobItem. The constructor looks up each of the seven
 * text views by id in source and casts it, failing if one is absent or of another type. unbind
 * nulls the fields and its own reference so the views are no longer held.
 */
package com.garrenex.person.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.person.R;

public class CompanyJobItem_ViewBinding implements Unbinder {
  private CompanyJobItem target;

  public CompanyJobItem_ViewBinding(CompanyJobItem target, View source) {
    this.target = target;

    target.positionTv = Utils.findRequiredViewAsType(source, R.id.positionTv, "field 'positionTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.salaryTv = Utils.findRequiredViewAsType(source, R.id.salaryTv, "field 'salaryTv'", TextView.class);
    target.locateTv = Utils.findRequiredViewAsType(source, R.id.locateTv, "field 'locateTv'", TextView.class);
    target.workExpTv = Utils.findRequiredViewAsType(source, R.id.workExpTv, "field 'workExpTv'", TextView.class);
    target.academicTv = Utils.findRequiredViewAsType(source, R.id.academicTv, "field 'academicTv'", TextView.class);
    target.jobNatureTv = Utils.findRequiredViewAsType(source, R.id.jobNatureTv, "field 'jobNatureTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyJobItem target = this.target;
    // A second unbind finds the reference already cleared and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positionTv = null;
    target.timeTv = null;
    target.salaryTv = null;
    target.locateTv = null;
    target.workExpTv = null;
    target.academicTv = null;
    target.jobNatureTv = null;
  }
}
