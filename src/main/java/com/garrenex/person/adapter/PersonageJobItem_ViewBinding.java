/*
 * Fills and clears the eleven view fields of a PersonageJobItem. The constructor finds each view
 * by id in source and casts it, ten to TextView and comLogoImg to ImageView, failing if any is
 * absent or of another type. unbind nulls them all and drops its target reference so the row's
 * views are no longer held.
 */
package com.garrenex.person.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.person.R;

public class PersonageJobItem_ViewBinding implements Unbinder {
  private PersonageJobItem target;

  public PersonageJobItem_ViewBinding(PersonageJobItem target, View source) {
    this.target = target;

    target.positionTv = Utils.findRequiredViewAsType(source, R.id.positionTv, "field 'positionTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.salaryTv = Utils.findRequiredViewAsType(source, R.id.salaryTv, "field 'salaryTv'", TextView.class);
    target.locateTv = Utils.findRequiredViewAsType(source, R.id.locateTv, "field 'locateTv'", TextView.class);
    target.workExpTv = Utils.findRequiredViewAsType(source, R.id.workExpTv, "field 'workExpTv'", TextView.class);
    target.academicTv = Utils.findRequiredViewAsType(source, R.id.academicTv, "field 'academicTv'", TextView.class);
    target.jobNatureTv = Utils.findRequiredViewAsType(source, R.id.jobNatureTv, "field 'jobNatureTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.companyTv, "field 'companyTv'", TextView.class);
    // The only view cast to ImageView; a layout where comLogoImg is another kind of view fails
    // here.
    target.comLogoImg = Utils.findRequiredViewAsType(source, R.id.comLogoImg, "field 'comLogoImg'", ImageView.class);
    target.jobDetailTv = Utils.findRequiredViewAsType(source, R.id.jobDetailTv, "field 'jobDetailTv'", TextView.class);
    target.deliverTv = Utils.findRequiredViewAsType(source, R.id.deliverTv, "field 'deliverTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonageJobItem target = this.target;
    // A second unbind throws, because the target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positionTv = null;
    target.timeTv = null;
    target.salaryTv = null;
    target.locateTv = null;
    target.workExpTv = null;
    target.academicTv = null;
    target.jobNatureTv = null;
    target.companyTv = null;
    target.comLogoImg = null;
    target.jobDetailTv = null;
    target.deliverTv = null;
  }
}
