/*
 * Injects the three row views of QualificationAdapterItem by id and releases them again. The
 * constructor looks each view up in the given root and assigns it to the item's package-visible
 * fields. unbind clears those fields and can run only once per binding.
 */
package com.garrenex.person.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.person.R;

public class QualificationAdapterItem_ViewBinding implements Unbinder {
  private QualificationAdapterItem target;

  @UiThread
  public QualificationAdapterItem_ViewBinding(QualificationAdapterItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and names the field in the message.
    target.comCerValTimeTv = Utils.findRequiredViewAsType(source, R.id.comCerValTimeTv, "field 'comCerValTimeTv'", TextView.class);
    target.cerPhotoLl = Utils.findRequiredViewAsType(source, R.id.cerPhotoLl, "field 'cerPhotoLl'", LinearLayout.class);
    target.cerPhotoImg = Utils.findRequiredViewAsType(source, R.id.cerPhotoImg, "field 'cerPhotoImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    QualificationAdapterItem target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comCerValTimeTv = null;
    target.cerPhotoLl = null;
    target.cerPhotoImg = null;
  }
}
