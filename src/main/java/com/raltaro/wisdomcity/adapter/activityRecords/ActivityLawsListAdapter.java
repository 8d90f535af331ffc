/*
 * Adapter for rule entries. Each row shows only the entry's rule name. tvDownload is registered as
 * a child click target, so the host's child-click listener gets download taps together with the
 * row position. A showDelete flag can be set and read through its accessors.
 */
package com.raltaro.wisdomcity.adapter.activityRecords;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.activityRecords.ActivityLawsEntity;

import java.util.List;

public class ActivityLawsListAdapter extends BaseMultiItemQuickAdapter<ActivityLawsEntity, BaseViewHolder> implements LoadMoreModule, OnItemClickListener {


    private boolean showDelete;


    public ActivityLawsListAdapter(List<ActivityLawsEntity> data) {
        super(data);
        addItemType(0, R.layout.item_list_laws);
        // Registered ids get listeners when the row holders are created. A tap is passed, with its
        // position, to the adapter's child-click listener.
        addChildClickViewIds(R.id.tvDownload);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityLawsEntity item) {
        // Only the rule name is bound, and no other field of the entity reaches the row.
        helper.setText(R.id.tvTitle, item.getRuleName());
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
