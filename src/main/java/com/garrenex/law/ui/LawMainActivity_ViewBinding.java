/*
 * Binds LawMainActivity's home layout. The back image, the dot row, two lists and the banner pager
 * go into the activity's fields. The back view, the message view and the two more buttons all
 * forward their clicks to the activity's one onClick. The four clicked views are kept here so
 * unbind can remove their listeners after clearing the fields.
 */
package com.garrenex.law.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenex.law.R;

public class LawMainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which may run only once.
   */
  private LawMainActivity target;

  private View backView;
  private View tvMsgView;
  private View btnMore1View;
  private View btnMore2View;

  /**
   * Starts the search at the window's decor view, so setContentView must come first; a missing id
   * or a view of another class throws.
   */
  public LawMainActivity_ViewBinding(LawMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LawMainActivity_ViewBinding(final LawMainActivity target, View source) {
    this.target = target;

    View view;
    // back is both the ivBack field and a click of onClick.
    view = Utils.findRequiredView(source, R.id.back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'mLayoutDot'", LinearLayout.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // tv_msg and both more buttons are found for their click only and fill no field; onClick must
    // tell them apart from back.
    view = Utils.findRequiredView(source, R.id.tv_msg, "method 'onClick'");
    tvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more1, "method 'onClick'");
    btnMore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more2, "method 'onClick'");
    btnMore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LawMainActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mLayoutDot = null;
    target.mRv1 = null;
    target.mRv2 = null;
    target.mViewPager = null;

    // The listeners refer to target, so they are removed as well as the fields being cleared.
    backView.setOnClickListener(null);
    backView = null;
    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
    btnMore1View.setOnClickListener(null);
    btnMore1View = null;
    btnMore2View.setOnClickListener(null);
    btnMore2View = null;
  }
}
