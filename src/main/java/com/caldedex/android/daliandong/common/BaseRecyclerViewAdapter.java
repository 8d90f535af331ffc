package com.caldedex.android.daliandong.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the list adapters whose rows report taps to one listener.
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; OnItemClickViewHolder adds no tap handler to a row when given null.
     */
    protected OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
