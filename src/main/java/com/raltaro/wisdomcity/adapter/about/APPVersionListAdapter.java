/*
 * Adapter for a list of AppBean items with one row layout, registered under item type 0. Each
 * row's title is the item's detail name followed by 主要更新内容. The class also takes the library's
 * load-more and item-click interfaces.
 */
package com.raltaro.wisdomcity.adapter.about;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.AppBean;

import java.util.List;

public class APPVersionListAdapter extends BaseMultiItemQuickAdapter<AppBean, BaseViewHolder> implements LoadMoreModule, OnItemClickListener {


    private boolean showDelete;

    private boolean showPay;

    public APPVersionListAdapter(List<AppBean> data) {
        super(data);
        // The library picks a row layout by each item's type, so an AppBean needs type 0 to be
        // drawn with this layout.
        addItemType(0, R.layout.item_list_app_version);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppBean item) {
        // Example: a detail name "V2.1" gives "V2.1主要更新内容", and a null name gives "null主要更新内容"
        // through string concatenation.
        helper.setText(R.id.tvTitle, item.getDetailName() + "主要更新内容");
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }
}
