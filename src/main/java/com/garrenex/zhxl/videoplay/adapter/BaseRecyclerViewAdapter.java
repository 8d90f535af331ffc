/*
 * Turns a list into rows of one layout. A subclass names the layout and fills each row in bind.
 * onBindViewHolder calls bind with that row's item, then installs a tap listener that forwards to
 * whatever listener is set when the tap happens.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of rows of one layout, each filled by {@link #bind}, with a listener for taps on a row.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.Holder> {
    protected final Context mContext;
    protected List<T> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the given list object itself, not a copy, so it must not be null (getItemCount reads
     * its size), and later edits to it show on the next notify.
     */
    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    protected abstract int getLayoutId();

    protected abstract void bind(View view, T item, int position);

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        bind(holder.itemView, mData.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Reads the holder's current position at tap time, because a recycled or
                    // shifted row no longer matches the position it was bound at.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
