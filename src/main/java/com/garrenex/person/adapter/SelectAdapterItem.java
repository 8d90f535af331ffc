/*
 * Shows one selectable entry as a single line of text, its NAME value. The adapter inflates the
 * layout from getLayoutResId and calls bindViews once per row to inject contentTv. It then calls
 * handleData for each entry bound to that row; setViews does nothing.
 */
package com.garrenex.person.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.person.bean.SelectListBean;
import com.raltaro.zhstz.R;

public class SelectAdapterItem implements AdapterItem<SelectListBean.ItemListBean> {

    @BindView(R.id.contentTv)
    TextView contentTv;

    @Override
    public int getLayoutResId() {
        return com.garrenex.person.R.layout.item_string;
    }

    @Override
    public void bindViews(View root) {
        ButterKnife.bind(this,root);
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(SelectListBean.ItemListBean itemListBean, int position) {
        contentTv.setText(itemListBean.getNAME());
    }
}
