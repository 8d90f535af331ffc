/*
 * Shows lawyers on top of LoadMoreRecyclerViewAdapter. This class supplies the data count, the row
 * views and the row binding. The base class adds the loading footer, the row taps and the
 * load-more trigger. Each row's consult button reports its position through
 * onConversationClickListener, apart from a tap on the row itself.
 */
package com.garrenex.law.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.law.R;
import com.garrenex.law.entity.NewModuleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 律师列表: one row per lawyer, each with a button for a video consultation.
 */
public class LawyersListAdapter extends LoadMoreRecyclerViewAdapter {
    private Context mContext;
    private List<NewModuleBean.BodyBean.ChannelListBean> mList = new ArrayList<>();
    /**
     * Null until setListener is called; until then a consult tap does nothing.
     */
    private onConversationClickListener mListener;

    public LawyersListAdapter(Context context, LinearLayoutManager layoutManager) {
        super(layoutManager);
        mContext = context;
    }

    public interface onConversationClickListener {
        void conversationClick(int position);
    }

    public void setListener(onConversationClickListener listener) {
        mListener = listener;
    }

    public void setData(List<NewModuleBean.BodyBean.ChannelListBean> list, String title, String userId) {
        // Keeps the caller's list itself. The base class counts the footer on top, so one lawyer
        // gives two rows.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    protected int getDataCount() {
        return mList.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_lawyers_list, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        vh.mTvName.setText(mList.get(position).getNAME());
        vh.mBtnConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // position is the one bound, and it equals the index in mList because the
                    // footer always comes last.
                    mListener.conversationClick(position);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        View mBtnConsult;

        ViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mBtnConsult = itemView.findViewById(R.id.btn_consult);
        }
    }
}
