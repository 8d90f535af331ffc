/*
 * Binds FormListAdapter's row holder to its views and sends taps on the edit icon to the holder's
 * onClick. The edit icon is looked up as required. The other views are looked up as optional, so
 * any the inflated layout lacks leave their field null. unbind nulls every field, detaches the
 * click listener, and may run only once per binding.
 */
package com.caldedex.android.daliandong.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class FormListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FormListAdapter.MyViewHolder target;

  private View editView;

  public FormListAdapter$MyViewHolder_ViewBinding(final FormListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // These lookups are optional because a row layout may omit these ids. In that case the field
    // stays null, and binding code must not touch it.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findOptionalViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivPhone = Utils.findOptionalViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.tvPlace = Utils.findOptionalViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.llPlace = Utils.findOptionalViewAsType(source, R.id.ll_place, "field 'llPlace'", LinearLayout.class);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mTvCommunity = Utils.findOptionalViewAsType(source, R.id.tv_community, "field 'mTvCommunity'", TextView.class);
    target.tvRelation = Utils.findOptionalViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.tvIdNo = Utils.findOptionalViewAsType(source, R.id.tv_id_no, "field 'tvIdNo'", TextView.class);
    // Required lookup: a row layout without iv_edit throws here instead of leaving a dead button.
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onClick'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    editView = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the first one is handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FormListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPhone = null;
    target.ivPhone = null;
    target.tvPlace = null;
    target.llPlace = null;
    target.tvName = null;
    target.mTvCommunity = null;
    target.tvRelation = null;
    target.tvIdNo = null;
    target.ivEdit = null;

    // editView keeps the icon so its listener can still be removed after the holder's ivEdit field
    // was nulled above.
    editView.setOnClickListener(null);
    editView = null;
  }
}
