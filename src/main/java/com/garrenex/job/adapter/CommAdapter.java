/*
 * A generic RecyclerView adapter that keeps a list of items and hands each row's layout and
 * binding to an AdapterItem made by the subclass's createAdapterItem. onCreateViewHolder builds a
 * VH. The VH inflates that item's layout, binds its views and calls setViews once.
 * onBindViewHolder then passes the item at that position to handleData and sets a click listener
 * that forwards to the optional OnItemClickListener. getItemViewType is not overridden, so
 * createAdapterItem receives RecyclerView's default view type.
 */
package com.garrenex.job.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class CommAdapter<T> extends RecyclerView.Adapter<CommAdapter.VH> implements IAdapter<T> {
    @Override
    public List<T> getData() {
        return mDatas;
    }

    protected List<T> mDatas;

    public CommAdapter(List<T> mData) {
        // A null list becomes an empty ArrayList, so getItemCount can call size() without a null
        // check.
        mDatas = mData == null ? new ArrayList<>() : mData;
    }

    @Override
    public void setData(List<T> data) {
        this.mDatas = data;

        // Every row is redrawn, because the new list may differ from the old one at any position.
        notifyDataSetChanged();
    }

    @Override
    public Object getItemType(T data) {
        return -1;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(parent, createAdapterItem(viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, final int position) {
        // The listener captures the position given at bind time and is replaced each time the
        // holder is bound again.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, position);
        });

        holder.mAdapterItem.handleData(mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    static class VH extends RecyclerView.ViewHolder {
        AdapterItem mAdapterItem;

        public VH(ViewGroup viewGroup, AdapterItem adapterItem) {
            // The layout comes from the AdapterItem and is inflated with attachToRoot false,
            // because RecyclerView attaches row views itself.
            super(LayoutInflater.from(viewGroup.getContext()).inflate(adapterItem.getLayoutResId(), viewGroup, false));

            mAdapterItem = adapterItem;
            // Views are bound before setViews runs, so setViews can already use them.
            adapterItem.bindViews(itemView);
            mAdapterItem.setViews();
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }


}
