/*
 * Lists activity records. Each row shows the event name, the apply date and a coloured status tag
 * chosen from the record's state. A pending record can also show a 删除 view, which is registered as
 * a child click target. It appears only while showDelete is on, and the host turns that on or off
 * with setShowDelete.
 */
package com.raltaro.wisdomcity.adapter.activityRecords;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.constants.STATE;
import com.raltaro.wisdomcity.entity.activityRecords.ActivityRecordsBean;

import java.util.List;

public class ActivityRecordsListAdapter extends BaseMultiItemQuickAdapter<ActivityRecordsBean, BaseViewHolder> implements LoadMoreModule, OnItemClickListener {

    /**
     * Read each time a row is bound, so a change affects only rows bound after it.
     */
    private boolean showDelete;

    public ActivityRecordsListAdapter(List<ActivityRecordsBean> data) {
        super(data);
        addItemType(0, R.layout.item_list_temporary_idcard);
        // Taps on rlDelete go to the adapter's child-click listener with the row position. The
        // view is made visible only in the pending branch of convert.
        addChildClickViewIds(R.id.rlDelete);
    }

    @Override
    protected void convert(BaseViewHolder holder, ActivityRecordsBean item) {
        holder.setText(R.id.tvContent, item.getEventName());
        holder.setText(R.id.tvDate, item.getApplyDate());

        // Rows are recycled, so tag text and colour must be set for every known state; an
        // unmatched state keeps the last row's values. 删除 is hidden unless the pending branch
        // shows it.
        TextView tvTag = holder.getView(R.id.tvTag);
        holder.getView(R.id.rlDelete).setVisibility(View.GONE);
        // equals is called on the constant, so a null state from the record counts as unequal and
        // does not throw.
        if (STATE.STATE_B.equals(item.getState())) {
            // Colour mapping: red for rejected and for refused permits, yellow for pending, green
            // for received and for granted permits.
            tvTag.setText("已驳回");
            tvTag.setTextColor(getContext().getResources().getColor(R.color.color_state_red));
        } else if (STATE.STATE_C.equals(item.getState())) {
            tvTag.setText("待审核");
            tvTag.setTextColor(getContext().getResources().getColor(R.color.color_state_yellow));
            // Example: a pending record shows 删除 while showDelete is true. After
            // setShowDelete(false) and a rebind, the same record hides it.
            if (isShowDelete()) {
                holder.getView(R.id.rlDelete).setVisibility(View.VISIBLE);
            }
            else {
                holder.getView(R.id.rlDelete).setVisibility(View.GONE);
            }
        } else if (STATE.STATE_E.equals(item.getState())) {
            tvTag.setText("已接收");
            tvTag.setTextColor(getContext().getResources().getColor(R.color.color_state_green));
        } else if (STATE.STATE_R.equals(item.getState())) {
            tvTag.setText("不予安全许可");
            tvTag.setTextColor(getContext().getResources().getColor(R.color.color_state_red));
        } else if (STATE.STATE_F.equals(item.getState())){
            tvTag.setText("予以安全许可");
            tvTag.setTextColor(getContext().getResources().getColor(R.color.color_state_green));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    /**
     * Only stores the flag. Rows already on screen keep their 删除 visibility until they are bound
     * again, for example after notifyDataSetChanged.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public boolean isShowDelete() {
        return showDelete;
    }
}
