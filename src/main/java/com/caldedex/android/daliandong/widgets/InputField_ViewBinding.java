/*
 * Looks up the title and edit text views by id under a source view and stores them into the
 * InputField's package-private fields. unbind clears those fields again. The one-argument
 * constructor searches the target itself. A missing id or a wrong view type makes the lookup
 * throw.
 */
package com.caldedex.android.daliandong.widgets;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class InputField_ViewBinding implements Unbinder {
  private InputField target;

  @UiThread
  public InputField_ViewBinding(InputField target) {
    this(target, target);
  }

  @UiThread
  public InputField_ViewBinding(InputField target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentView'", EditText.class);
  }

  @Override
  public void unbind() {
    InputField target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.contentView = null;
  }
}
