/*
 * Binds the two view fields of APPVersionActivity. The constructor finds each id under a source
 * view, checks its type and stores it in the activity. unbind then clears both fields so the
 * activity no longer refers to the views.
 */
package com.raltaro.wisdomcity.adapter.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

public class APPVersionActivity_ViewBinding implements Unbinder {
  private APPVersionActivity target;

  public APPVersionActivity_ViewBinding(APPVersionActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public APPVersionActivity_ViewBinding(APPVersionActivity target, View source) {
    this.target = target;

    target.commonNavigationBar = Utils.findRequiredViewAsType(source, R.id.commonNavigationBar, "field 'commonNavigationBar'", CommonNavigationBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    APPVersionActivity target = this.target;
    // A second unbind fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonNavigationBar = null;
    target.tvContent = null;
  }
}
