/*
 * Binds a CustomizeRow by finding its title TextView and its content FrameLayout under a source
 * view and assigning them to the row's fields. unbind clears them again. The one-argument
 * constructor searches the row itself. A required lookup throws if an id is missing or the found
 * view has another type.
 */
package com.caldedex.android.daliandong.widgets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class TableView$CustomizeRow_ViewBinding implements Unbinder {
  private TableView.CustomizeRow target;

  @UiThread
  public TableView$CustomizeRow_ViewBinding(TableView.CustomizeRow target) {
    this(target, target);
  }

  @UiThread
  public TableView$CustomizeRow_ViewBinding(TableView.CustomizeRow target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TableView.CustomizeRow target = this.target;
    // The target is nulled on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentLayout = null;
  }
}
