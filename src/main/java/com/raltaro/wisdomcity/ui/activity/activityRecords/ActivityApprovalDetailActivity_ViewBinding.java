/*
 * Uses ButterKnife to find the review screen's views under a root view and store each in a field
 * of the target activity. Four clickable rows each get one debounced click listener, and each
 * listener forwards to the activity's onViewClicked. Construction must happen after the layout
 * exists, because every lookup is required and fails on a missing id. unbind reverses the work: it
 * nulls every field it set, detaches the four listeners and may run only once.
 */
package com.raltaro.wisdomcity.ui.activity.activityRecords;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

/**
 * Binds the review screen's fields; the four action buttons go to onViewClicked.
 */
public class ActivityApprovalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * undone.
   */
  private ActivityApprovalDetailActivity target;

  /**
   * The four clickable views are kept here, apart from the typed target fields, so unbind can
   * still remove their listeners after it has nulled those fields.
   */
  private View rlBackView;
  private View rlAcceptView;
  private View rlNoView;
  private View rlFinishView;

  public ActivityApprovalDetailActivity_ViewBinding(ActivityApprovalDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType throws if the id is absent under source or the view is not of the
   * given class; the quoted text names the field in that error.
   */
  public ActivityApprovalDetailActivity_ViewBinding(final ActivityApprovalDetailActivity target, View source) {
    this.target = target;

    View view;
    target.commonNavigationBar = Utils.findRequiredViewAsType(source, R.id.commonNavigationBar, "field 'commonNavigationBar'", CommonNavigationBar.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tvActivityName, "field 'tvActivityName'", TextView.class);
    // Bound as a plain TextView; the type check accepts any TextView subclass, so an EditText in
    // the layout would also pass.
    target.etActivityNameValue = Utils.findRequiredViewAsType(source, R.id.etActivityNameValue, "field 'etActivityNameValue'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvStartTimeDes = Utils.findRequiredViewAsType(source, R.id.tvStartTimeDes, "field 'tvStartTimeDes'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvEndTimeDes = Utils.findRequiredViewAsType(source, R.id.tvEndTimeDes, "field 'tvEndTimeDes'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvAddressDes = Utils.findRequiredViewAsType(source, R.id.tvAddressDes, "field 'tvAddressDes'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvPhoneDes = Utils.findRequiredViewAsType(source, R.id.tvPhoneDes, "field 'tvPhoneDes'", TextView.class);
    target.etRemarkValue = Utils.findRequiredViewAsType(source, R.id.etRemarkValue, "field 'etRemarkValue'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tvOrg, "field 'tvOrg'", TextView.class);
    target.tvOrgDes = Utils.findRequiredViewAsType(source, R.id.tvOrgDes, "field 'tvOrgDes'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
    target.tvContactDes = Utils.findRequiredViewAsType(source, R.id.tvContactDes, "field 'tvContactDes'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tvPeopleNum, "field 'tvPeopleNum'", TextView.class);
    target.tvPeopleNumDes = Utils.findRequiredViewAsType(source, R.id.tvPeopleNumDes, "field 'tvPeopleNumDes'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvStateValue = Utils.findRequiredViewAsType(source, R.id.tvStateValue, "field 'tvStateValue'", TextView.class);
    target.llBottome = Utils.findRequiredViewAsType(source, R.id.llBottome, "field 'llBottome'", LinearLayout.class);
    // findRequiredView and castView split the lookup so the untyped view can be saved and given a
    // listener while the typed view goes to the field.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows call this same method, so onViewClicked has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tvRecord, "field 'tvRecord'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAccept, "field 'rlAccept' and method 'onViewClicked'");
    target.rlAccept = Utils.castView(view, R.id.rlAccept, "field 'rlAccept'", RelativeLayout.class);
    rlAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tvReceive, "field 'tvReceive'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlNo, "field 'rlNo' and method 'onViewClicked'");
    target.rlNo = Utils.castView(view, R.id.rlNo, "field 'rlNo'", RelativeLayout.class);
    rlNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlFinish, "field 'rlFinish' and method 'onViewClicked'");
    target.rlFinish = Utils.castView(view, R.id.rlFinish, "field 'rlFinish'", RelativeLayout.class);
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    target.llBottomeTwo = Utils.findRequiredViewAsType(source, R.id.llBottomeTwo, "field 'llBottomeTwo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivityApprovalDetailActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above catches any later call.
    this.target = null;

    // Nulling each field drops the activity's references into the bound view tree.
    target.commonNavigationBar = null;
    target.tvActivityName = null;
    target.etActivityNameValue = null;
    target.tvStartTime = null;
    target.tvStartTimeDes = null;
    target.tvEndTime = null;
    target.tvEndTimeDes = null;
    target.tvAddress = null;
    target.tvAddressDes = null;
    target.tvPhone = null;
    target.tvPhoneDes = null;
    target.etRemarkValue = null;
    target.tvOrg = null;
    target.tvOrgDes = null;
    target.tvContact = null;
    target.tvContactDes = null;
    target.tvPeopleNum = null;
    target.tvPeopleNumDes = null;
    target.tvState = null;
    target.tvStateValue = null;
    target.llBottome = null;
    target.rlBack = null;
    target.tvRecord = null;
    target.tvBack = null;
    target.rlAccept = null;
    target.tvReceive = null;
    target.ivState = null;
    target.rlNo = null;
    target.tvNo = null;
    target.rlFinish = null;
    target.tvFinish = null;
    target.llBottomeTwo = null;

    // Removing the listeners releases the anonymous classes' hold on target, so these views no
    // longer keep the activity reachable or call it after unbinding.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlAcceptView.setOnClickListener(null);
    rlAcceptView = null;
    rlNoView.setOnClickListener(null);
    rlNoView = null;
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
  }
}
