/*
 * Connects ModifyPasswordTileActivity's three InputField fields and its OnClick handler to views
 * in the activity's layout. The constructor looks up each required view by id, assigns the fields,
 * and gives the back and save views debouncing listeners that both call OnClick. OnClick then
 * tells the two apart by view id. unbind removes both listeners and clears every reference, and
 * throws if it is called a second time.
 */
package com.caldedex.android.daliandong.functions.mine.modifypwd;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.widgets.InputField;

public class ModifyPasswordTileActivity_ViewBinding implements Unbinder {
  private ModifyPasswordTileActivity target;

  private View view2131493571;

  private View view2131492910;

  public ModifyPasswordTileActivity_ViewBinding(ModifyPasswordTileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordTileActivity_ViewBinding(final ModifyPasswordTileActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view is not an InputField;
    // the quoted text names the field in that error.
    target.originalPwdIv = Utils.findRequiredViewAsType(source, R.id.if_original_pwd, "field 'originalPwdIv'", InputField.class);
    target.newPwdPwd = Utils.findRequiredViewAsType(source, R.id.if_new_pwd, "field 'newPwdPwd'", InputField.class);
    target.newPwdConfirmed = Utils.findRequiredViewAsType(source, R.id.if_new_pwd_confirm, "field 'newPwdConfirmed'", InputField.class);
    // Both clickable views share one handler. The view itself is passed along so OnClick can
    // switch on its id.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'OnClick'");
    view2131492910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_pwd, "method 'OnClick'");
    view2131493571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordTileActivity target = this.target;
    // target is set to null on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.originalPwdIv = null;
    target.newPwdPwd = null;
    target.newPwdConfirmed = null;

    // Removing the listeners drops the anonymous objects that still hold the activity.
    view2131492910.setOnClickListener(null);
    view2131492910 = null;
    view2131493571.setOnClickListener(null);
    view2131493571 = null;
  }
}
