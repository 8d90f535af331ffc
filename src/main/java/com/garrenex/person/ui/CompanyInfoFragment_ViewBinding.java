/*
 * Binds the seven text views and the qualification list of CompanyInfoFragment from the inflated
 * layout, and clears them on unbind. Each field is looked up by id in the source view and cast to
 * its declared type. A missing id or a wrong type fails at once with an exception that names the
 * field. After unbind the target is dropped, so a second call throws IllegalStateException.
 */
package com.garrenex.person.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.person.R;

public class CompanyInfoFragment_ViewBinding implements Unbinder {
  private CompanyInfoFragment target;

  @UiThread
  public CompanyInfoFragment_ViewBinding(CompanyInfoFragment target, View source) {
    this.target = target;

    target.comIntroTv = Utils.findRequiredViewAsType(source, R.id.comIntroTv, "field 'comIntroTv'", TextView.class);
    target.enterNameTv = Utils.findRequiredViewAsType(source, R.id.enterNameTv, "field 'enterNameTv'", TextView.class);
    target.setUpTimeTv = Utils.findRequiredViewAsType(source, R.id.setUpTimeTv, "field 'setUpTimeTv'", TextView.class);
    target.regAssetsTv = Utils.findRequiredViewAsType(source, R.id.regAssetsTv, "field 'regAssetsTv'", TextView.class);
    target.legalRepTv = Utils.findRequiredViewAsType(source, R.id.legalRepTv, "field 'legalRepTv'", TextView.class);
    target.comAddressTv = Utils.findRequiredViewAsType(source, R.id.comAddressTv, "field 'comAddressTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    // The list field is looked up under the generic recyclerView id, not under an id matching the
    // field name.
    target.qualificationRcv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'qualificationRcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanyInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding holds no
    // reference to the fragment after this point.
    this.target = null;

    target.comIntroTv = null;
    target.enterNameTv = null;
    target.setUpTimeTv = null;
    target.regAssetsTv = null;
    target.legalRepTv = null;
    target.comAddressTv = null;
    target.phoneTv = null;
    target.qualificationRcv = null;
  }
}
