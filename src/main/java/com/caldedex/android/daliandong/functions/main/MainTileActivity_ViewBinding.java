/*
 * Binds MainTileActivity's view pager, bottom navigation bar and toolbar, and sends clicks on the
 * notepad and back views to the activity's onClick. Those two views have no activity fields, so
 * they are kept here, and unbind uses them to remove the listeners after nulling the three fields.
 */
package com.caldedex.android.daliandong.functions.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.caldedex.android.daliandong.R;

public class MainTileActivity_ViewBinding implements Unbinder {
  private MainTileActivity target;

  private View notepadImgView;
  private View backImgView;

  @UiThread
  public MainTileActivity_ViewBinding(MainTileActivity target) {
    // Lookups start from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTileActivity_ViewBinding(final MainTileActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    // The toolbar is fetched as a plain View with no cast, so a view of any type with this ID
    // fits.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    view = Utils.findRequiredView(source, R.id.notepadImg, "method 'onClick'");
    notepadImgView = view;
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

  @Override
  @CallSuper
  public void unbind() {
    MainTileActivity target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.bottomNavigationBar = null;
    target.toolbar = null;

    notepadImgView.setOnClickListener(null);
    notepadImgView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
