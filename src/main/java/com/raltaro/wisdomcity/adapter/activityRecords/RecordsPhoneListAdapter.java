/*
 * Adapter for a contact list. Each row shows the organisation name and phone number of a
 * PoliceEntity. rlDelete is registered as a child click target, and a showDelete flag can be set
 * and read through its accessors. Row binding sets only the two texts.
 */
package com.raltaro.wisdomcity.adapter.activityRecords;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.activityRecords.PoliceEntity;

import java.util.List;

public class RecordsPhoneListAdapter extends BaseMultiItemQuickAdapter<PoliceEntity, BaseViewHolder> implements LoadMoreModule, OnItemClickListener {


    private boolean showDelete;


    public RecordsPhoneListAdapter(List<PoliceEntity> data) {
        super(data);
        addItemType(0, R.layout.item_list_record_phone);
        // Registered ids get listeners when the row holders are created. A tap is passed, with its
        // position, to the adapter's child-click listener.
        addChildClickViewIds(R.id.rlDelete);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoliceEntity item) {
        helper.setText(R.id.tvName, item.getOrgName());
        // The phone text is shown as the entity gives it. This binding does not format it or
        // attach any dialing action.
        helper.setText(R.id.tvPhone, item.getPhone());
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public boolean isShowDelete() {
        return showDelete;
    }
}
