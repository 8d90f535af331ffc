/*
 * Binds LoginTileTileActivity's user-name and password fields and routes clicks on the login and
 * back views to its onClick. It keeps those two views so that unbind can remove their listeners.
 */
package com.caldedex.android.daliandong.functions.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class LoginTileTileActivity_ViewBinding implements Unbinder {
  private LoginTileTileActivity target;

  private View loginTvView;
  private View loginBackImgView;

  @UiThread
  public LoginTileTileActivity_ViewBinding(LoginTileTileActivity target) {
    // The search starts from the decor view, so the activity's layout must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginTileTileActivity_ViewBinding(final LoginTileTileActivity target, View source) {
    this.target = target;

    View view;
    target.userNameEv = Utils.findRequiredViewAsType(source, R.id.userNameEt, "field 'userNameEv'", EditText.class);
    target.passwordEv = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEv'", EditText.class);
    // Both clickable views get only listeners and no fields, so this binding holds them instead of
    // the activity.
    view = Utils.findRequiredView(source, R.id.loginTv, "method 'onClick'");
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBackImg, "method 'onClick'");
    loginBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginTileTileActivity target = this.target;
    // unbind may run once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameEv = null;
    target.passwordEv = null;

    // Detaching the listeners releases the inner classes that reference the activity.
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    loginBackImgView.setOnClickListener(null);
    loginBackImgView = null;
  }
}
