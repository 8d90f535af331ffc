/*
 * Finds the event application form's views with ButterKnife and assigns them to fields of
 * AddActivityRecordsActivity. It wires debounced clicks on the submit row and the location text to
 * the activity's onViewClicked. Most inputs are EditText fields, and two DateEidtView views hold
 * the start and end times. An id missing from the layout, or a view of the wrong class, makes the
 * constructor throw. unbind may run once; it nulls those fields and detaches both listeners.
 */
package com.raltaro.wisdomcity.ui.activity.activityRecords;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.view.CommonNavigationBar;
import com.raltaro.wisdomcity.view.DateEidtView;

/**
 * Binds the event form's fields; tvLocation and rlSubmit go to onViewClicked.
 */
public class AddActivityRecordsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private AddActivityRecordsActivity target;

  /**
   * Untyped references to the two clickable views, held only so unbind can remove their listeners.
   */
  private View rlSubmitView;
  private View tvLocationView;

  public AddActivityRecordsActivity_ViewBinding(AddActivityRecordsActivity target) {
    // Searches the whole window, so call it after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public AddActivityRecordsActivity_ViewBinding(final AddActivityRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.commonNavigationBar = Utils.findRequiredViewAsType(source, R.id.commonNavigationBar, "field 'commonNavigationBar'", CommonNavigationBar.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tvActivityName, "field 'tvActivityName'", TextView.class);
    // Bound as EditText here, while the review screen binds the same id as a TextView; the layout
    // must supply an EditText or subclass for this check to pass.
    target.etActivityNameValue = Utils.findRequiredViewAsType(source, R.id.etActivityNameValue, "field 'etActivityNameValue'", EditText.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tvOrg, "field 'tvOrg'", TextView.class);
    target.etOrg = Utils.findRequiredViewAsType(source, R.id.etOrg, "field 'etOrg'", EditText.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tvPeopleNum, "field 'tvPeopleNum'", TextView.class);
    target.etPeopleNum = Utils.findRequiredViewAsType(source, R.id.etPeopleNum, "field 'etPeopleNum'", EditText.class);
    // rlSubmit and tvLocation both route to the same onViewClicked, which must branch on the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.rlSubmit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = Utils.castView(view, R.id.rlSubmit, "field 'rlSubmit'", RelativeLayout.class);
    rlSubmitView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocationTitle = Utils.findRequiredViewAsType(source, R.id.tvLocationTitle, "field 'tvLocationTitle'", TextView.class);
    target.etEventAddress = Utils.findRequiredViewAsType(source, R.id.etEventAddress, "field 'etEventAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    // DateEidtView is the app's own view class; the check fails unless the layout uses that class
    // or a subclass of it.
    target.dateEidtViewStartTime = Utils.findRequiredViewAsType(source, R.id.dateEidtViewStartTime, "field 'dateEidtViewStartTime'", DateEidtView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.dateEidtViewEndTime = Utils.findRequiredViewAsType(source, R.id.dateEidtViewEndTime, "field 'dateEidtViewEndTime'", DateEidtView.class);
    target.tvPolice = Utils.findRequiredViewAsType(source, R.id.tvPolice, "field 'tvPolice'", TextView.class);
    // tvpoliceValue and rlPolice are bound but get no click listener from this binding.
    target.tvpoliceValue = Utils.findRequiredViewAsType(source, R.id.tvpoliceValue, "field 'tvpoliceValue'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tvPeople, "field 'tvPeople'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.rlPolice = Utils.findRequiredViewAsType(source, R.id.rlPolice, "field 'rlPolice'", RelativeLayout.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tvRecord, "field 'tvRecord'", TextView.class);
    target.etRemarkValue = Utils.findRequiredViewAsType(source, R.id.etRemarkValue, "field 'etRemarkValue'", EditText.class);
  }

  @Override
  public void unbind() {
    AddActivityRecordsActivity target = this.target;
    // Throws on a second call, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field the constructor set, in the same order.
    target.commonNavigationBar = null;
    target.tvActivityName = null;
    target.etActivityNameValue = null;
    target.tvOrg = null;
    target.etOrg = null;
    target.tvContact = null;
    target.etContact = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.tvPeopleNum = null;
    target.etPeopleNum = null;
    target.rlSubmit = null;
    target.tvLocationTitle = null;
    target.etEventAddress = null;
    target.tvLocation = null;
    target.tvStart = null;
    target.dateEidtViewStartTime = null;
    target.tvEnd = null;
    target.dateEidtViewEndTime = null;
    target.tvPolice = null;
    target.tvpoliceValue = null;
    target.tvPeople = null;
    target.tvName = null;
    target.rlPolice = null;
    target.tvRecord = null;
    target.etRemarkValue = null;

    // Detaching the listeners stops a late click from reaching an unbound activity and releases
    // the listeners' reference to target.
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
