/*
 * Adapts a list of Home tiles to RecyclerView rows. onCreateViewHolder inflates the shared
 * item_menu_t_b layout, and the ViewHolder looks up the icon and title views once.
 * onBindViewHolder fills those views from the tile at the bound position and installs a tap
 * handler. That handler reads the listener field only when a tap happens, so setmItemClickListener
 * may be called before or after the rows are bound.
 */
package com.raltaro.wisdomcity.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.common.Home;

import java.util.List;

/**
 * Tiles of fixed entries: a local icon and a title; a tap reports the tile's position.
 */
public class HomeHorMenuAdapter extends RecyclerView.Adapter<HomeHorMenuAdapter.ViewHolder> {
    private Context context;
    private List<Home> homeList;
    private OnItemClickListener mItemClickListener;

    /**
     * The caller's list is held by reference and getItemCount reads its size on each call, so
     * changes the caller makes show only after the caller notifies the adapter.
     */
    public HomeHorMenuAdapter(Context context, List<Home> homeList) {
        this.context = context;
        this.homeList = homeList;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_menu_t_b, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.ivNavImage.setImageResource(homeList.get(position).getImageId());
        holder.tvNavTitle.setText(homeList.get(position).getText());
        // The position is read when the tap happens, not when the row is bound, so a recycled or
        // moved holder reports its current place. Without a listener a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return homeList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivNavImage;
        TextView tvNavTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ivNavImage = itemView.findViewById(R.id.ivNavImage);
            tvNavTitle = itemView.findViewById(R.id.tvNavTitle);
        }
    }

    /**
     * This is a separate type from the interfaces of the same name in the other home adapters, so
     * a listener object made for one of them cannot be passed here.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
