/*
 * The ButterKnife binder for ResumesAdapterItem. The constructor fills the item's seven view
 * fields, six TextViews and one ImageView, from the row view, and unbind sets all seven back to
 * null. Each binder holds one target and refuses a second unbind.
 */
package com.garrenex.job.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.job.R;

public class ResumesAdapterItem_ViewBinding implements Unbinder {
  private ResumesAdapterItem target;

  @UiThread
  public ResumesAdapterItem_ViewBinding(ResumesAdapterItem target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row view, so the row needs all seven ids.
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.positionTv, "field 'positionTv'", TextView.class);
    target.salaryTv = Utils.findRequiredViewAsType(source, R.id.salaryTv, "field 'salaryTv'", TextView.class);
    // photoImg is the only field looked up as an ImageView; any other view type at that id fails
    // the type check.
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photoImg, "field 'photoImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.basicInfoTv = Utils.findRequiredViewAsType(source, R.id.basicInfoTv, "field 'basicInfoTv'", TextView.class);
    target.basicInfoTv1 = Utils.findRequiredViewAsType(source, R.id.basicInfoTv1, "field 'basicInfoTv1'", TextView.class);
    target.basicInfoTv2 = Utils.findRequiredViewAsType(source, R.id.basicInfoTv2, "field 'basicInfoTv2'", TextView.class);
  }

  @Override
  public void unbind() {
    ResumesAdapterItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its target first and then the item's view fields, so neither keeps the
    // other's views.
    this.target = null;

    target.positionTv = null;
    target.salaryTv = null;
    target.photoImg = null;
    target.nameTv = null;
    target.basicInfoTv = null;
    target.basicInfoTv1 = null;
    target.basicInfoTv2 = null;
  }
}
