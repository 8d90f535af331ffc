/*
 * Wires ModificationDisposeActivity's form to its views. The constructor finds each view by id
 * under source, writes twelve of them into the activity's fields, and gives eleven a debounced
 * click listener that calls the activity's single onClick. unbind reverses both steps, clearing
 * the fields and the listeners. The target field also serves as the flag that the bindings are
 * still live.
 */
package com.caldedex.android.daliandong.functions.cases.casesdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

/**
 * Binds the stored case's form fields and routes the clicks of its pickers and buttons to onClick;
 * unbind may run only once.
 */
public class ModificationDisposeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null first and relies on that to
   * refuse a second call.
   */
  private ModificationDisposeActivity target;

  /**
   * Kept only for the views that have a listener, so unbind can remove those listeners again.
   * Views bound only as fields need no entry.
   */
  private View happenDateTvView;
  private View streetTvView;
  private View commonityTvView;
  private View gridTvView;
  private View propertyTvView;
  private View bigCategoryTvView;
  private View smallCategoryTvView;
  private View childCategoryTvView;
  private View coordinateTvView;
  private View cancelTvView;
  private View backImgView;

  /**
   * Searches from the window's decor view, so the activity's content must be set before this runs,
   * or the required lookups fail.
   */
  public ModificationDisposeActivity_ViewBinding(ModificationDisposeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every required lookup throws IllegalStateException, naming the field or method, when its id is
   * not under source. A layout missing any of these ids therefore fails here rather than at the
   * first tap.
   */
  public ModificationDisposeActivity_ViewBinding(final ModificationDisposeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.happenDateTv, "field 'happenDateTv' and method 'onClick'");
    // castView also checks the view's class; a view of another type under this id throws here with
    // the field's description.
    target.happenDateTv = Utils.castView(view, R.id.happenDateTv, "field 'happenDateTv'", TextView.class);
    happenDateTvView = view;
    // Debounced, so a quick double tap reaches onClick only once. All eleven listeners call the
    // same onClick with the tapped view, so the activity must tell the views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.streetTv, "field 'streetTv' and method 'onClick'");
    target.streetTv = Utils.castView(view, R.id.streetTv, "field 'streetTv'", TextView.class);
    streetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commonityTv, "field 'commonityTv' and method 'onClick'");
    target.commonityTv = Utils.castView(view, R.id.commonityTv, "field 'commonityTv'", TextView.class);
    commonityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gridTv, "field 'gridTv' and method 'onClick'");
    target.gridTv = Utils.castView(view, R.id.gridTv, "field 'gridTv'", TextView.class);
    gridTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The address field is written to the activity but has no listener, so no view is saved for
    // it.
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.addressEt, "field 'addressEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.propertyTv, "field 'propertyTv' and method 'onClick'");
    target.propertyTv = Utils.castView(view, R.id.propertyTv, "field 'propertyTv'", TextView.class);
    propertyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bigCategoryTv, "field 'bigCategoryTv' and method 'onClick'");
    target.bigCategoryTv = Utils.castView(view, R.id.bigCategoryTv, "field 'bigCategoryTv'", TextView.class);
    bigCategoryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.smallCategoryTv, "field 'smallCategoryTv' and method 'onClick'");
    target.smallCategoryTv = Utils.castView(view, R.id.smallCategoryTv, "field 'smallCategoryTv'", TextView.class);
    smallCategoryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.childCategoryTv, "field 'childCategoryTv' and method 'onClick'");
    target.childCategoryTv = Utils.castView(view, R.id.childCategoryTv, "field 'childCategoryTv'", TextView.class);
    childCategoryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Latitude, longitude and the description are bound as fields only, with no click handling.
    target.latitudeTv = Utils.findRequiredViewAsType(source, R.id.latitudeTv, "field 'latitudeTv'", TextView.class);
    target.longitudeTv = Utils.findRequiredViewAsType(source, R.id.longitudeTv, "field 'longitudeTv'", TextView.class);
    target.describeEt = Utils.findRequiredViewAsType(source, R.id.describeEt, "field 'describeEt'", EditText.class);
    // Bound for clicks only; the activity has no field for this view, so the saved reference is
    // the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.coordinateTv, "method 'onClick'");
    coordinateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only as well, like coordinateTv and backImg.
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onClick'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Runs once; afterwards the activity's twelve bound fields are null and none of the eleven views
   * calls back into it.
   */
  @Override
  public void unbind() {
    ModificationDisposeActivity target = this.target;
    // A second unbind throws rather than touch views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field references go first; the saved views keep their listeners until the block below.
    target.happenDateTv = null;
    target.streetTv = null;
    target.commonityTv = null;
    target.gridTv = null;
    target.addressEt = null;
    target.propertyTv = null;
    target.bigCategoryTv = null;
    target.smallCategoryTv = null;
    target.childCategoryTv = null;
    target.latitudeTv = null;
    target.longitudeTv = null;
    target.describeEt = null;

    // Removing each listener stops a late tap from calling onClick on an activity whose fields are
    // already null.
    happenDateTvView.setOnClickListener(null);
    happenDateTvView = null;
    streetTvView.setOnClickListener(null);
    streetTvView = null;
    commonityTvView.setOnClickListener(null);
    commonityTvView = null;
    gridTvView.setOnClickListener(null);
    gridTvView = null;
    propertyTvView.setOnClickListener(null);
    propertyTvView = null;
    bigCategoryTvView.setOnClickListener(null);
    bigCategoryTvView = null;
    smallCategoryTvView.setOnClickListener(null);
    smallCategoryTvView = null;
    childCategoryTvView.setOnClickListener(null);
    childCategoryTvView = null;
    coordinateTvView.setOnClickListener(null);
    coordinateTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
