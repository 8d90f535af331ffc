/*
 * Connects VersionCheckTileActivity's annotated fields and click handler to views in its layout,
 * and later removes that wiring. The constructor looks up each required view by id and writes the
 * two TextViews straight into the activity's package-visible fields. It also sends clicks on the
 * back and manual-update views to the activity's single onClick. unbind clears the listeners and
 * references and can run only once.
 */
package com.caldedex.android.daliandong.functions.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class VersionCheckTileActivity_ViewBinding implements Unbinder {
  private VersionCheckTileActivity target;

  private View view2131493113;

  private View view2131492910;

  public VersionCheckTileActivity_ViewBinding(VersionCheckTileActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VersionCheckTileActivity_ViewBinding(final VersionCheckTileActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView; the string names the field in
    // that error message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.versionTv, "field 'versionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onClick'");
    view2131492910 = view;
    // The debouncing listener drops a click that comes before the main thread has finished
    // handling the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.handUpdateTv, "method 'onClick'");
    view2131493113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VersionCheckTileActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.versionTv = null;

    view2131492910.setOnClickListener(null);
    view2131492910 = null;
    view2131493113.setOnClickListener(null);
    view2131493113 = null;
  }
}
