/*
 * Connects NoteListItem's four text-view fields to the matching views in a note row and releases
 * them. Each lookup throws if its id is absent or the view is not a TextView, so the row layout
 * must contain all four. unbind nulls the fields and throws IllegalStateException on a repeated
 * call.
 */
package com.caldedex.android.daliandong.functions.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class NoteListItem_ViewBinding implements Unbinder {
  private NoteListItem target;

  public NoteListItem_ViewBinding(NoteListItem target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.modifyTv = Utils.findRequiredViewAsType(source, R.id.modifyTv, "field 'modifyTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.deleteTv, "field 'deleteTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NoteListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind fails at the null check.
    this.target = null;

    target.contentTv = null;
    target.dateTv = null;
    target.modifyTv = null;
    target.deleteTv = null;
  }
}
