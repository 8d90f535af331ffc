/*
 * Links the grid item holder's three annotated view fields to views found in an inflated row, then
 * clears them on unbind. A binding keeps its target until unbind runs, and a second unbind throws
 * because the target is already gone.
 */
package com.caldedex.android.daliandong.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class SelectableGridDialog$Adapter$ItemView_ViewBinding implements Unbinder {
  private SelectableGridDialog.Adapter.ItemView target;

  @UiThread
  public SelectableGridDialog$Adapter$ItemView_ViewBinding(
      SelectableGridDialog.Adapter.ItemView target, View source) {
    this.target = target;

    // Each lookup fails at once if the row lacks the id and names the field in the message, so the
    // layout and the annotated fields must stay in step.
    target.itemView = Utils.findRequiredView(source, R.id.ll_item_view, "field 'itemView'");
    target.radioBtn = Utils.findRequiredViewAsType(source, R.id.iv_radio_btn, "field 'radioBtn'", ImageView.class);
    target.shortcutImg = Utils.findRequiredViewAsType(source, R.id.shotcutImg, "field 'shortcutImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectableGridDialog.Adapter.ItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.radioBtn = null;
    target.shortcutImg = null;
  }
}
