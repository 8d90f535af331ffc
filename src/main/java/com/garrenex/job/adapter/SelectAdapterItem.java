/*
 * Shows one selectable option's NAME value in the single TextView of item_string.
 */
package com.garrenex.job.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.job.R;
import com.garrenex.job.R2;
import com.garrenex.job.bean.SelectListBean;

public class SelectAdapterItem implements AdapterItem<SelectListBean.ItemListBean> {
    @BindView(R2.id.contentTv)
    TextView contentTv;

    @Override
    public int getLayoutResId() {
        return R.layout.item_string;
    }

    @Override
    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void handleData(SelectListBean.ItemListBean data, int position) {
        // The text is replaced on every bind, so a recycled row never keeps an earlier name.
        contentTv.setText(data.getNAME());
    }

    @Override
    public void setViews() {

    }
}
