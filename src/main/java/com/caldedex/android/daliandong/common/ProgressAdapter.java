/*
 * RecyclerView adapter that hands each row's layout and binding to an AdapterItem chosen by the
 * item's type. getItemViewType turns each type object into an int by the order types are first
 * seen. onCreateViewHolder turns that int back into the type and asks createAdapterItem for a new
 * AdapterItem, one per holder. A tap on a row calls the optional OnItemClickListener with the
 * row's position.
 */
package com.caldedex.android.daliandong.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ProgressAdapter<T> extends RecyclerView.Adapter<ProgressAdapter.VH> implements IAdapter<T> {
    protected List<T> mDatas;

    private OnItemClickListener mOnItemClickListener;
    /** The item types seen so far; a type's index is its view type. */
    private final List<Object> mItemTypes = new ArrayList<>();

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ProgressAdapter(List<T> datas) {
        // A null list becomes empty so getItemCount works. A given list is kept, not copied, so
        // the caller and the adapter share it.
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
    }
    @Override
    public List<T> getData() {
        return mDatas;
    }
    @Override
    public void setData(List<T> data) {
        this.mDatas = data;
        this.notifyDataSetChanged();
    }
    @Override
    public Object getItemType(T t) {
        // By default every item has type -1, so all rows share view type 0 and one kind of
        // AdapterItem.
        return -1;
    }
    @Override
    public int getItemViewType(int position) {
        Object type = getItemType(mDatas.get(position));
        // Example: items typed A, B, A get view types 0, 1, 0. The list only grows, so a view type
        // already handed out keeps pointing at the same type.
        if (!mItemTypes.contains(type)) {
            mItemTypes.add(type);
        }
        return mItemTypes.indexOf(type);
    }
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType ) {
        return new VH(parent,createAdapterItem(mItemTypes.get(viewType)));
    }
    @Override
    public void onBindViewHolder(VH holder, final int position) {
        // The listener reports the position as it was at this bind.
        holder.itemView.setOnClickListener( v -> {
                if(mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v,position);
                }
            }
        );
        // RecyclerView will not put this holder back in its pool for reuse, so rows scrolled back
        // in get a new holder and a new AdapterItem.
        holder.setIsRecyclable(false);
        holder.mAdapterItem.handleData(mDatas.get(position),position);
    }
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        AdapterItem mAdapterItem;

        public VH(ViewGroup parent, AdapterItem adapterItem) {
            super(LayoutInflater.from(parent.getContext()).inflate(adapterItem.getLayoutResId(), parent, false));
            mAdapterItem = adapterItem;
            // Order matters: the view is inflated from the AdapterItem's layout, then bindViews
            // receives it, then setViews runs once per holder, before any handleData.
            mAdapterItem.bindViews(itemView);
            mAdapterItem.setViews();
        }
    }
}
