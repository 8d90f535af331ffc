/*
 * Shows a bus line's stations as numbered rows and forwards row taps to the listener inherited
 * from BaseRecyclerViewAdapter. setData replaces the whole list and redraws every row. The
 * selected look is read from each station's currentStation flag at bind time, so changing a flag
 * shows only after another setData or notify.
 */
package com.garrenex.zhxl.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.zhxl.common.R;
import com.garrenex.zhxl.common.entity.LineInfo.JsonrBean.DataBean.StationsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The stations of a line, in order; the current station is shown selected.
 */
public class LineDetailRecyclerViewAdapter extends BaseRecyclerViewAdapter<LineDetailRecyclerViewAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before the first setData.
     */
    private List<StationsBean> mData = new ArrayList<>();

    public void setData(List<StationsBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line_station, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        StationsBean station = mData.get(position);
        // Numbering starts at 1: position 0 shows "1. " followed by the station name.
        holder.mTvName.setText((position + 1) + ". " + station.getSn());
        holder.itemView.setSelected(station.isCurrentStation());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition is read at tap time instead of capturing position, so the
                    // index stays right after rows move. It is NO_POSITION (-1) while the row is
                    // being removed.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvName;

        ViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_station_name);
        }
    }
}
