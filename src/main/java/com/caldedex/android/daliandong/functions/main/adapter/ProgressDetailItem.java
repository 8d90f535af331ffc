/*
 * Renders one entry of a progress detail list. bindViews finds the title, types layout and
 * checkbox, and handleData shows the entry's NAME and ticks the box when its DONE count is above
 * zero.
 */
package com.caldedex.android.daliandong.functions.main.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.network.vo.UserSelectBean;

public class ProgressDetailItem implements AdapterItem<UserSelectBean.DataBean> {

  @BindView(R.id.tv_title)
  TextView titleTv;

  @BindView(R.id.ll_types)
  LinearLayout typesLayout;

  @BindView(R.id.cb)
  CheckBox checkbox;

  @Override
  public int getLayoutResId() {
    return R.layout.layout_progress_detail_item;
  }

  public ProgressDetailItem() {
  }

  @Override
  public void bindViews(View root) {
    ButterKnife.bind(this, root);
  }

  @Override
  public void setViews() {

  }

  @Override
  public void handleData(UserSelectBean.DataBean bean, int position) {
    titleTv.setText(bean.getNAME());
    // A DONE of zero or less leaves the box unchecked, which also clears a tick left over from a
    // recycled row.
    checkbox.setChecked(bean.getDONE() > 0 ? true : false);
  }

}
