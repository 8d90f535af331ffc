/*
 * Renders a drop-down row holding a SelectableItem's title; bindViews has ButterKnife fill nameTv
 * from the row's view.
 */
package com.caldedex.android.daliandong.functions.cases.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.network.vo.SelectableItem;

/**
 * One row of a drop-down list: the item's title.
 */
public class PopupAdapterItem implements AdapterItem<SelectableItem> {
    /**
     * Filled by ButterKnife.bind in bindViews, so handleData must not run before it. Package
     * access lets the binder write the field.
     */
    @BindView(R.id.nameTv)
    TextView nameTv;

    @Override
    public int getLayoutResId() {
        return R.layout.item_popup;
    }

    @Override
    public void bindViews(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void setViews() {
    }

    @Override
    public void handleData(SelectableItem item, int position) {
        nameTv.setText(item.getTitle());
    }
}
