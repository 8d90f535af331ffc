/*
 * Wires IdcardApprovalDetailActivity's views into its fields and routes taps on four
 * RelativeLayouts (rlBack, rlAccept, rlWork, rlFinish) to the activity's onViewClicked. The
 * one-argument constructor searches the window's decor view, and the other searches any root it is
 * given. The target is held until unbind, which nulls each bound field, detaches the four
 * listeners and drops the target. The four raw View fields keep the clickable views, so unbind can
 * still reach them after the activity's own fields are set to null.
 */
package com.raltaro.wisdomcity.ui.activity.idcard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

/**
 * Binds IdcardApprovalDetailActivity views and click handlers; every listed id must exist in the
 * layout or construction throws.
 */
public class IdcardApprovalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks for null here to detect a repeated
   * call.
   */
  private IdcardApprovalDetailActivity target;

  /**
   * These four raw views hold the click listeners. They are kept apart from the activity's typed
   * fields so unbind can detach the listeners after those fields are nulled.
   */
  private View rlBackView;
  private View rlAcceptView;
  private View rlWorkView;
  private View rlFinishView;

  public IdcardApprovalDetailActivity_ViewBinding(IdcardApprovalDetailActivity target) {
    // Searches the whole window hierarchy, so the activity's layout must already be set for the
    // ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  public IdcardApprovalDetailActivity_ViewBinding(final IdcardApprovalDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup also throws if the view is not of the given class. The quoted string names the
    // field in that error message.
    target.commonNavigationBar = Utils.findRequiredViewAsType(source, R.id.commonNavigationBar, "field 'commonNavigationBar'", CommonNavigationBar.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvSexValue = Utils.findRequiredViewAsType(source, R.id.tvSexValue, "field 'tvSexValue'", TextView.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.llSex, "field 'llSex'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // The et fields are bound as TextView, so any TextView subclass in the layout satisfies them.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tvNation, "field 'tvNation'", TextView.class);
    target.etNation = Utils.findRequiredViewAsType(source, R.id.etNation, "field 'etNation'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tvIdcard, "field 'tvIdcard'", TextView.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.etIdcard, "field 'etIdcard'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", TextView.class);
    target.tvNationAddress = Utils.findRequiredViewAsType(source, R.id.tvNationAddress, "field 'tvNationAddress'", TextView.class);
    target.etNationAddress = Utils.findRequiredViewAsType(source, R.id.etNationAddress, "field 'etNationAddress'", TextView.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tvStreet, "field 'tvStreet'", TextView.class);
    target.etStreet = Utils.findRequiredViewAsType(source, R.id.etStreet, "field 'etStreet'", TextView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.etCommunity = Utils.findRequiredViewAsType(source, R.id.etCommunity, "field 'etCommunity'", TextView.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tvApplyDate, "field 'tvApplyDate'", TextView.class);
    target.etApplyDate = Utils.findRequiredViewAsType(source, R.id.etApplyDate, "field 'etApplyDate'", TextView.class);
    target.tvApplyForReason = Utils.findRequiredViewAsType(source, R.id.tvApplyForReason, "field 'tvApplyForReason'", TextView.class);
    target.etApplyForReason = Utils.findRequiredViewAsType(source, R.id.etApplyForReason, "field 'etApplyForReason'", TextView.class);
    target.tvGetWayValue = Utils.findRequiredViewAsType(source, R.id.tvGetWayValue, "field 'tvGetWayValue'", TextView.class);
    target.llBottome = Utils.findRequiredViewAsType(source, R.id.llBottome, "field 'llBottome'", LinearLayout.class);
    target.llBottomeTwo = Utils.findRequiredViewAsType(source, R.id.llBottomeTwo, "field 'llBottomeTwo'", LinearLayout.class);
    // Clickable views are found untyped first, so the same View can be cast into the activity
    // field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // dispatched. The tapped view is passed on, so its id tells the four targets apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAccept, "field 'rlAccept' and method 'onViewClicked'");
    target.rlAccept = Utils.castView(view, R.id.rlAccept, "field 'rlAccept'", RelativeLayout.class);
    rlAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWork, "field 'rlWork' and method 'onViewClicked'");
    target.rlWork = Utils.castView(view, R.id.rlWork, "field 'rlWork'", RelativeLayout.class);
    rlWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomeFinish = Utils.findRequiredViewAsType(source, R.id.llBottomeFinish, "field 'llBottomeFinish'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlFinish, "field 'rlFinish' and method 'onViewClicked'");
    target.rlFinish = Utils.castView(view, R.id.rlFinish, "field 'rlFinish'", RelativeLayout.class);
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        // A tap on rlFinish calls both onViewClicked overloads: first the one taking the view,
        // then the one with no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IdcardApprovalDetailActivity target = this.target;
    // After the first unbind, target is null, so a second call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views.
    target.commonNavigationBar = null;
    target.tvSex = null;
    target.tvSexValue = null;
    target.llSex = null;
    target.tvName = null;
    target.etName = null;
    target.tvNation = null;
    target.etNation = null;
    target.tvIdcard = null;
    target.etIdcard = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.tvNationAddress = null;
    target.etNationAddress = null;
    target.tvStreet = null;
    target.etStreet = null;
    target.tvCommunity = null;
    target.etCommunity = null;
    target.tvApplyDate = null;
    target.etApplyDate = null;
    target.tvApplyForReason = null;
    target.etApplyForReason = null;
    target.tvGetWayValue = null;
    target.llBottome = null;
    target.llBottomeTwo = null;
    target.rlBack = null;
    target.rlAccept = null;
    target.rlWork = null;
    target.llBottomeFinish = null;
    target.rlFinish = null;

    // Removing the listeners stops the views from referencing the anonymous listeners, which hold
    // the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlAcceptView.setOnClickListener(null);
    rlAcceptView = null;
    rlWorkView.setOnClickListener(null);
    rlWorkView = null;
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
  }
}
