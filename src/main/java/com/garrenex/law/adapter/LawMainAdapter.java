/*
 * Lists the channel list of a NewModuleBean reply, one name per row. A tap starts
 * LawyersListActivity with that channel's name and id plus the user id given to setData. Data
 * comes only through setData, which swaps the whole list and redraws.
 */
package com.garrenex.law.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.law.R;
import com.garrenex.law.entity.NewModuleBean;
import com.garrenex.law.ui.LawyersListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The service categories of the law home; a tap opens the lawyers of that category.
 */
public class LawMainAdapter extends RecyclerView.Adapter<LawMainAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Empty until setData is called, so no rows show before the reply arrives.
     */
    private List<NewModuleBean.BodyBean.ChannelListBean> mList = new ArrayList<>();
    private String mUserId;

    public LawMainAdapter(Context context) {
        mContext = context;
    }

    public void setData(NewModuleBean bean, String title, String userId) {
        // The reply's body and channel list must be present; the list is kept as given, not
        // copied, and getItemCount reads it directly.
        mList = bean.getBody().getChannelList();
        mUserId = userId;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_law_main, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NewModuleBean.BodyBean.ChannelListBean bean = mList.get(position);
        holder.mTvName.setText(bean.getNAME());
        // A new listener is set on every bind and replaces the one a recycled row held; it uses
        // the captured bean, not the position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LawyersListActivity.class);
                intent.putExtra("userId", mUserId);
                intent.putExtra("title", bean.getNAME());
                intent.putExtra("id", bean.getID());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;

        ViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
