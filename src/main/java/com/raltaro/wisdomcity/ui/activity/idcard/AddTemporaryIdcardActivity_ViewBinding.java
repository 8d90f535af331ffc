/*
 * Connects the temporary ID card application form to its activity. Each view is found by id under
 * a root view, cast to its declared class and stored in the activity's field. The street row,
 * community row and submit row each get a debounced listener that calls the activity's
 * onViewClicked. unbind may run only once; it undoes every assignment and removes the three
 * listeners.
 */
package com.raltaro.wisdomcity.ui.activity.idcard;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

/**
 * Binds AddTemporaryIdcardActivity views and click handlers; every listed id must exist in the
 * layout or construction throws.
 */
public class AddTemporaryIdcardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as its already-cleared marker.
   */
  private AddTemporaryIdcardActivity target;

  /**
   * Copies of the three clickable views kept for unbind, which needs them after the typed fields
   * are nulled.
   */
  private View rlStreetView;
  private View rlCommunityView;
  private View rlSubmitView;

  public AddTemporaryIdcardActivity_ViewBinding(AddTemporaryIdcardActivity target) {
    // Defaults the search root to the window's decor view, so the lookup covers everything in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AddTemporaryIdcardActivity_ViewBinding(final AddTemporaryIdcardActivity target, View source) {
    this.target = target;

    View view;
    target.commonNavigationBar = Utils.findRequiredViewAsType(source, R.id.commonNavigationBar, "field 'commonNavigationBar'", CommonNavigationBar.class);
    target.tvpoliceValue = Utils.findRequiredViewAsType(source, R.id.tvpoliceValue, "field 'tvpoliceValue'", TextView.class);
    target.rlPolice = Utils.findRequiredViewAsType(source, R.id.rlPolice, "field 'rlPolice'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    // The sex and get-way values are TextViews inside LinearLayout rows, and this binding gives
    // them no listener.
    target.tvSexValue = Utils.findRequiredViewAsType(source, R.id.tvSexValue, "field 'tvSexValue'", TextView.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.llSex, "field 'llSex'", LinearLayout.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tvNation, "field 'tvNation'", TextView.class);
    target.etNation = Utils.findRequiredViewAsType(source, R.id.etNation, "field 'etNation'", EditText.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tvIdcard, "field 'tvIdcard'", TextView.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.etIdcard, "field 'etIdcard'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvNationAddress = Utils.findRequiredViewAsType(source, R.id.tvNationAddress, "field 'tvNationAddress'", TextView.class);
    target.etNationAddress = Utils.findRequiredViewAsType(source, R.id.etNationAddress, "field 'etNationAddress'", EditText.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tvStreet, "field 'tvStreet'", TextView.class);
    // rlStreet is looked up untyped first so the same object can carry the listener and be saved
    // in rlStreetView, then cast for the typed field.
    view = Utils.findRequiredView(source, R.id.rlStreet, "field 'rlStreet' and method 'onViewClicked'");
    target.rlStreet = Utils.castView(view, R.id.rlStreet, "field 'rlStreet'", RelativeLayout.class);
    rlStreetView = view;
    // Debounced: a second click that lands before the first has been handled is ignored, which
    // also applies to rlSubmit below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etStreet, like etCommunity below, is bound as a TextView despite its prefix; any TextView
    // subclass in the layout passes the check.
    target.etStreet = Utils.findRequiredViewAsType(source, R.id.etStreet, "field 'etStreet'", TextView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlCommunity, "field 'rlCommunity' and method 'onViewClicked'");
    target.rlCommunity = Utils.castView(view, R.id.rlCommunity, "field 'rlCommunity'", RelativeLayout.class);
    rlCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCommunity = Utils.findRequiredViewAsType(source, R.id.etCommunity, "field 'etCommunity'", TextView.class);
    target.tvGetWay = Utils.findRequiredViewAsType(source, R.id.tvGetWay, "field 'tvGetWay'", TextView.class);
    target.tvGetWayValue = Utils.findRequiredViewAsType(source, R.id.tvGetWayValue, "field 'tvGetWayValue'", TextView.class);
    target.llGetWay = Utils.findRequiredViewAsType(source, R.id.llGetWay, "field 'llGetWay'", LinearLayout.class);
    target.etApplyForReason = Utils.findRequiredViewAsType(source, R.id.etApplyForReason, "field 'etApplyForReason'", EditText.class);
    target.tvApplyForReason = Utils.findRequiredViewAsType(source, R.id.tvApplyForReason, "field 'tvApplyForReason'", TextView.class);
    // The last clickable view; all three share onViewClicked, which has to branch on the view's
    // id.
    view = Utils.findRequiredView(source, R.id.rlSubmit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = Utils.castView(view, R.id.rlSubmit, "field 'rlSubmit'", RelativeLayout.class);
    rlSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddTemporaryIdcardActivity target = this.target;
    // Fails fast on a repeated call instead of a NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the binding is marked cleared before any field is touched.
    this.target = null;

    // Every field the constructor set is reset, dropping the activity's references into the
    // layout.
    target.commonNavigationBar = null;
    target.tvpoliceValue = null;
    target.rlPolice = null;
    target.tvName = null;
    target.etName = null;
    target.tvSex = null;
    target.tvSexValue = null;
    target.llSex = null;
    target.tvNation = null;
    target.etNation = null;
    target.tvIdcard = null;
    target.etIdcard = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.tvNationAddress = null;
    target.etNationAddress = null;
    target.tvStreet = null;
    target.rlStreet = null;
    target.etStreet = null;
    target.tvCommunity = null;
    target.rlCommunity = null;
    target.etCommunity = null;
    target.tvGetWay = null;
    target.tvGetWayValue = null;
    target.llGetWay = null;
    target.etApplyForReason = null;
    target.tvApplyForReason = null;
    target.rlSubmit = null;

    // Listeners are removed through the saved views, because target's typed fields are already
    // null at this point.
    rlStreetView.setOnClickListener(null);
    rlStreetView = null;
    rlCommunityView.setOnClickListener(null);
    rlCommunityView = null;
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
  }
}
