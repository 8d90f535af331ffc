/*
 * Renders one entry of a function list. bindViews looks up the icon and name views in an inflated
 * item_function_recycler_view row and keeps the row's context. handleData then fills those views
 * from a ReportItemBean, so bindViews must run first or the context and views are still null.
 */
package com.caldedex.android.daliandong.functions.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.network.vo.ReportItemBean;

public class FunctionAdapterItem implements AdapterItem<ReportItemBean> {
  @BindView(R.id.functionImg)
  ImageView funcImg;
  @BindView(R.id.functionNameTv)
  TextView funcNameTv;
  private Context mContext;

  @Override
  public int getLayoutResId() {
    return R.layout.item_function_recycler_view;
  }

  @Override
  public void bindViews(View root) {
    mContext = root.getContext();
    ButterKnife.bind(this, root);
  }

  @Override
  public void setViews() {
  }

  @Override
  public void handleData(ReportItemBean bean, int position) {

    // Glide loads the shortcut icon asynchronously into the bound image and shows the launcher
    // icon while it loads.
    Glide.with(mContext).load(bean.getShortcutIcon())
        .placeholder(R.mipmap.ic_launcher_round)
        .into(funcImg);
    funcNameTv.setText(bean.getDescription());
  }
}
