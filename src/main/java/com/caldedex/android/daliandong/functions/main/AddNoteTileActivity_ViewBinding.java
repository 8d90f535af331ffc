/*
 * Binds AddNoteTileActivity's title text and note input, and attaches debounced click listeners to
 * the back, commit and cancel views. All three call the activity's onClick, which tells them apart
 * by view ID. The three views are kept here so unbind can detach their listeners; unbind also
 * nulls the two activity fields and may be called only once.
 */
package com.caldedex.android.daliandong.functions.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class AddNoteTileActivity_ViewBinding implements Unbinder {
  private AddNoteTileActivity target;

  private View backImgView;
  private View commitTvView;
  private View cancelTvView;

  @UiThread
  public AddNoteTileActivity_ViewBinding(AddNoteTileActivity target) {
    // The decor view is the lookup root, so each ID must be present in the activity's layout, or
    // construction throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNoteTileActivity_ViewBinding(final AddNoteTileActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.conditionDescEt = Utils.findRequiredViewAsType(source, R.id.conditionDescEt, "field 'conditionDescEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A second tap that arrives before the UI thread re-enables clicks is dropped, which limits
    // duplicate save requests from commit.
    view = Utils.findRequiredView(source, R.id.commitTv, "method 'onClick'");
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onClick'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNoteTileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.conditionDescEt = null;

    // The listeners are cleared before the references are dropped; otherwise the views would still
    // call into the unbound activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
