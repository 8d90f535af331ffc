/*
 * Lists activity records for approval. Each row shows the event name, the apply date and a
 * coloured status tag. The two permit decisions also show a stamp image: pic_buyuxuke for refused
 * and pic_yuyixuke for granted. A pending row can show a 删除 view, registered as a child click
 * target, but only while showDelete is on.
 */
package com.raltaro.wisdomcity.adapter.activityRecords;

import android.view.View;
import android.widget.ImageView;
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

public class RecordsApprovalListAdapter extends BaseMultiItemQuickAdapter<ActivityRecordsBean, BaseViewHolder> implements LoadMoreModule, OnItemClickListener {


    /**
     * Read each time a row is bound, so a change affects only rows bound after it, such as after a
     * notifyDataSetChanged.
     */
    private boolean showDelete;


    public RecordsApprovalListAdapter(List<ActivityRecordsBean> data) {
        super(data);
        addItemType(0, R.layout.item_list_activity_records);
        // Taps on rlDelete go to the adapter's child-click listener with the row position. The
        // view is shown only for pending records.
        addChildClickViewIds(R.id.rlDelete);
    }

    @Override
    protected void convert(BaseViewHolder holder, ActivityRecordsBean item) {
        holder.setText(R.id.tvContent, item.getEventName());
        holder.setText(R.id.tvDate, item.getApplyDate());

        // Every known state sets ivState, hiding it for rejected, pending and received so a
        // recycled stamp does not linger; unknown states leave it as it was. 删除 is hidden unless
        // the pending branch shows it.
        ImageView ivState = holder.getView(R.id.ivState);
        TextView tvTag = holder.getView(R.id.tvTag);
        holder.getView(R.id.rlDelete).setVisibility(View.GONE);
        // equals is called on the constant, so a null state from the record counts as unequal and
        // does not throw.
        if (STATE.STATE_B.equals(item.getState())) {
            ivState.setVisibility(View.GONE);
            tvTag.setText("已驳回");
            tvTag.setTextColor(getContext().getResources().getColor(R.color.color_state_red));
        } else if (STATE.STATE_C.equals(item.getState())) {
            ivState.setVisibility(View.GONE);
            tvTag.setText("待审核");
            tvTag.setTextColor(getContext().getResources().getColor(R.color.color_state_yellow));
            // Example: a pending record shows 删除 when showDelete is true. With the flag false the
            // view stays hidden, as the reset above already set it.
            if (isShowDelete()) {
                holder.getView(R.id.rlDelete).setVisibility(View.VISIBLE);
            }
            else {
                holder.getView(R.id.rlDelete).setVisibility(View.GONE);
            }
        } else if (STATE.STATE_E.equals(item.getState())) {
            ivState.setVisibility(View.GONE);
            tvTag.setText("已接收");
            tvTag.setTextColor(getContext().getResources().getColor(R.color.color_state_green));
        } else if (STATE.STATE_R.equals(item.getState())) {
            // Both decision branches set the image as well as the visibility, because a recycled
            // row may still hold the other decision's stamp.
            ivState.setImageResource(R.mipmap.pic_buyuxuke);
            ivState.setVisibility(View.VISIBLE);
            tvTag.setText("不予安全许可");
            tvTag.setTextColor(getContext().getResources().getColor(R.color.color_state_red));
        } else if (STATE.STATE_F.equals(item.getState())) {
            ivState.setImageResource(R.mipmap.pic_yuyixuke);
            ivState.setVisibility(View.VISIBLE);
            tvTag.setText("予以安全许可");
            tvTag.setTextColor(getContext().getResources().getColor(R.color.color_state_green));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    /**
     * Only stores the flag. Rows already drawn keep their 删除 visibility until they are bound
     * again.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public boolean isShowDelete() {
        return showDelete;
    }
}
