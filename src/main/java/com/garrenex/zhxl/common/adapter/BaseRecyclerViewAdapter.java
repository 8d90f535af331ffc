package com.garrenex.zhxl.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose rows report their taps to an {@link OnItemClickListener}.
 */
public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Null until a listener is set; subclasses check it before calling.
     */
    protected OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        /**
         * position is read when the row is tapped.
         */
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
