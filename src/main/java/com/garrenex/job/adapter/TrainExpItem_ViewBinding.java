/*
 * Looks up the three views a TrainExpItem needs under the given root view, assigns them to its
 * fields, and clears those fields again on unbind.
 */
package com.garrenex.job.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.job.R;

public class TrainExpItem_ViewBinding implements Unbinder {
  private TrainExpItem target;

  public TrainExpItem_ViewBinding(TrainExpItem target, View source) {
    this.target = target;

    target.trainNameTv = Utils.findRequiredViewAsType(source, R.id.trainNameTv, "field 'trainNameTv'", TextView.class);
    target.trainTimeTv = Utils.findRequiredViewAsType(source, R.id.trainTimeTv, "field 'trainTimeTv'", TextView.class);
    target.cerPhotoImg = Utils.findRequiredViewAsType(source, R.id.cerPhotoImg, "field 'cerPhotoImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrainExpItem target = this.target;
    // Unbind works once per binding, because the target reference is cleared right after this
    // check and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trainNameTv = null;
    target.trainTimeTv = null;
    target.cerPhotoImg = null;
  }
}
