/*
 * Adapts a list to a RecyclerView by handing each row to an AdapterItem that a subclass supplies
 * through createAdapterItem. A holder is built once per created view: the item inflates its
 * layout, binds its views and runs its one-time setup in that order. Each later bind passes the
 * row's data and position to handleData. An optional click listener gets the clicked view and its
 * position.
 */
package com.garrenex.person.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class CommAdapter<T> extends RecyclerView.Adapter<CommAdapter.VH> implements IAdapter<T> {
    protected List<T> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public CommAdapter(List<T> datas) {
        // A null list becomes an empty one, so getItemCount can call size from the start.
        this.mDatas = datas != null ? datas : new ArrayList<T>();
    }

    @Override
    public List<T> getData() {
        return mDatas;
    }

    @Override
    public void setData(List<T> list) {
        // There is no null fallback here as in the constructor, so the list must not be null;
        // getItemCount and onBindViewHolder read it directly.
        mDatas = list;
        notifyDataSetChanged();
    }

    @Override
    public Object getItemType(T data) {
        return -1;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType is not overridden, so RecyclerView's default gives 0 for every row and
        // createAdapterItem always receives 0.
        return new VH(parent, createAdapterItem(viewType));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final int pos = position;//用final
        // The listener is set again on each bind and keeps the position the holder was bound at.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, pos);
            }
        });
        holder.mAdapterItem.handleData(mDatas.get(pos), pos);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class VH extends RecyclerView.ViewHolder {
        AdapterItem mAdapterItem;

        public VH(ViewGroup parent, AdapterItem adpterItem) {
            // Inflating with attachToRoot false lets RecyclerView add the view itself, while the
            // parent still supplies the layout params.
            super(LayoutInflater.from(parent.getContext()).inflate(adpterItem.getLayoutResId(), parent, false));
            this.mAdapterItem = adpterItem;
            // bindViews must run before setViews, since setup code may use the views it fills.
            mAdapterItem.bindViews(itemView);
            mAdapterItem.setViews();
        }
    }

}
