/*
 * Links the list item holder's three annotated view fields to views found in an inflated row, then
 * clears them on unbind. The binding keeps its target until unbind runs, and calling unbind a
 * second time throws because the target is already null.
 */
package com.caldedex.android.daliandong.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class SelectableListDialog$Adapter$ItemView_ViewBinding implements Unbinder {
  private SelectableListDialog.Adapter.ItemView target;

  @UiThread
  public SelectableListDialog$Adapter$ItemView_ViewBinding(
      SelectableListDialog.Adapter.ItemView target, View source) {
    this.target = target;

    // Each lookup fails at once if the row lacks the id and names the field in the message, so the
    // layout ids and the annotated fields must match.
    target.itemView = Utils.findRequiredView(source, R.id.ll_item_view, "field 'itemView'");
    target.radioBtn = Utils.findRequiredViewAsType(source, R.id.iv_radio_btn, "field 'radioBtn'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectableListDialog.Adapter.ItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.radioBtn = null;
    target.titleTv = null;
  }
}
