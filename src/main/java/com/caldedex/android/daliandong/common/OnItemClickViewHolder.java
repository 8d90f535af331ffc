package com.caldedex.android.daliandong.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row that hands its taps to the adapter's listener, with its position.
 */
public class OnItemClickViewHolder extends RecyclerView.ViewHolder {

    public OnItemClickViewHolder(View itemView, BaseRecyclerViewAdapter.OnItemClickListener listener, View.OnLongClickListener longClickListener) {
        super(itemView);
        if (listener != null) {
            // The position is read at tap time, so it follows rows that have moved; it can be
            // NO_POSITION (-1).
            itemView.setOnClickListener(v -> listener.onItemClick(v, getAdapterPosition()));
        }
    }
}
