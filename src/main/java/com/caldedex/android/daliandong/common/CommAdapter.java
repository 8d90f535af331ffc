package com.caldedex.android.daliandong.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A generic adapter that builds each row from createAdapterItem; the recycling twin of
 * ProgressAdapter.
 */
public abstract class CommAdapter<T> extends RecyclerView.Adapter<CommAdapter.VH> implements IAdapter<T> {
    protected List<T> mDatas;

    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public CommAdapter(List<T> datas) {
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
        return -1;
    }
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType ) {
        return new VH(parent,createAdapterItem(viewType));
    }
    @Override
    public void onBindViewHolder(VH holder, final int position) {
        holder.itemView.setOnClickListener( v -> {
                if(mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v,position);
                }
            }
        );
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
            mAdapterItem.bindViews(itemView);
            mAdapterItem.setViews();
        }
    }
}
