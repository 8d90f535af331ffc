/*
 * Wires a VenuesOfGridActivity to its layout. The constructor finds each required view by ID,
 * stores it in an activity field, and gives the save, add and back views listeners that all
 * forward to the activity's onClick. Those three views are kept here so unbind, which may run only
 * once, can detach their listeners and null the fields.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.widget.ClearEditText;

public class VenuesOfGridActivity_ViewBinding implements Unbinder {
  private VenuesOfGridActivity target;

  private View ivSaveView;
  private View ivAddView;
  private View ivBackView;

  @UiThread
  public VenuesOfGridActivity_ViewBinding(VenuesOfGridActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found; the content view must already be set, or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VenuesOfGridActivity_ViewBinding(final VenuesOfGridActivity target, View source) {
    this.target = target;

    View view;
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mLLNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLLNoData'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The lookup and the cast are separate steps because the same view both fills a field and
    // receives clicks. The description string only appears in the exception thrown when the ID is
    // missing or the cast fails.
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'saveTv' and method 'onClick'");
    target.saveTv = Utils.castView(view, R.id.iv_save, "field 'saveTv'", TextView.class);
    ivSaveView = view;
    // ButterKnife's debouncing listener drops any click that arrives before the UI thread has
    // re-enabled clicks after the previous one, so a burst of taps reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEt = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'mEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onClick'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlKeywords = Utils.findRequiredViewAsType(source, R.id.ll_keywords, "field 'mLlKeywords'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    VenuesOfGridActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call has already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl = null;
    target.mRv = null;
    target.mLLNoData = null;
    target.mTvTitle = null;
    target.saveTv = null;
    target.mEt = null;
    target.mIvAdd = null;
    target.mLlKeywords = null;

    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
