/*
 * Binds a Row by finding its title and content TextViews under a source view and storing them in
 * the row's fields. unbind clears them again. The one-argument constructor uses the row itself as
 * the source. A missing id or a mismatched type makes the required lookup throw.
 */
package com.caldedex.android.daliandong.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class TableView$Row_ViewBinding implements Unbinder {
  private TableView.Row target;

  @UiThread
  public TableView$Row_ViewBinding(TableView.Row target) {
    this(target, target);
  }

  @UiThread
  public TableView$Row_ViewBinding(TableView.Row target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TableView.Row target = this.target;
    // Because the first unbind nulls the target, a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
  }
}
