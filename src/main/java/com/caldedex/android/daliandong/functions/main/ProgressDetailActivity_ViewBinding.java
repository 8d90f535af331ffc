/*
 * Wires a ProgressDetailActivity to its views. The constructor looks up the title text, the list
 * and the blank layout by id, stores them in the activity's fields, and sends clicks on the back
 * image to the activity's onClick. unbind undoes this once: it clears those fields and the click
 * listener so the views can be released, and a second call throws IllegalStateException.
 */
package com.caldedex.android.daliandong.functions.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class ProgressDetailActivity_ViewBinding implements Unbinder {
  private ProgressDetailActivity target;

  private View view7f0c002e;

  public ProgressDetailActivity_ViewBinding(ProgressDetailActivity target) {
    // With no explicit root, lookups search the window's decor view, so the ids are found only if
    // the activity's content view is already set.
    this(target, target.getWindow().getDecorView());
  }

  public ProgressDetailActivity_ViewBinding(ProgressDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.listRv, "field 'listRv'", RecyclerView.class);
    target.blankLayout = Utils.findRequiredViewAsType(source, R.id.blankLayout, "field 'blankLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onClick'");
    // Kept so unbind can remove the listener from this exact view later.
    view7f0c002e = view;
    // The debouncing listener drops clicks that arrive right after one it has just handled, so
    // fast repeated taps on back do not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProgressDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.listRv = null;
    target.blankLayout = null;

    view7f0c002e.setOnClickListener(null);
    view7f0c002e = null;
  }
}
