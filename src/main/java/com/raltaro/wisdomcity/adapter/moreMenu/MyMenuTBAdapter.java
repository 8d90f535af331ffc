/*
 * Binds MenuEntity entries into the same tile layout that the fixed home tiles use. For each
 * position it sets the entry's name and then chooses the icon: the marker value
 * CODE.CUSTOM_TYPE_MORE in iconUrl selects a bundled drawable, and any other value goes to
 * GlideUtil's placeholder loader as an image source. A tap reports the tile's current position.
 * setHomeList replaces the list and redraws every tile, while the list passed to the constructor
 * is bound as given.
 */
package com.raltaro.wisdomcity.adapter.moreMenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.menu.MenuEntity;
import com.raltaro.wisdomcity.utils.GlideUtil;

import java.util.List;

/**
 * The user's menu: each entry's icon above its name; the "更多" entry (icon CUSTOM_TYPE_MORE) has a
 * local icon. A tap reports the entry's position.
 */
public class MyMenuTBAdapter extends RecyclerView.Adapter<MyMenuTBAdapter.ViewHolder> {
    private Context context;
    private List<MenuEntity> homeList;
    private OnItemClickListener mItemClickListener;

    public MyMenuTBAdapter(Context context, List<MenuEntity> homeList) {
        this.context = context;
        this.homeList = homeList;
    }

    /**
     * Every tile is redrawn because no per-item change is computed. The new list is held by
     * reference, like the one passed to the constructor.
     */
    public void setHomeList(List<MenuEntity> homeList) {
        this.homeList = homeList;
        notifyDataSetChanged();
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
        MenuEntity menu = homeList.get(position);
        holder.tvNavTitle.setText(menu.getMuName());
        // The constant comes first in equals, so a null iconUrl takes the Glide branch instead of
        // throwing.
        if (CODE.CUSTOM_TYPE_MORE.equals(menu.getIconUrl())) {
            holder.ivNavImage.setImageResource(R.mipmap.icon_home_more);
        } else {
            // The request returned by GlideWithPlaceHolder is started by into, which loads into
            // this tile's icon.
            GlideUtil.GlideWithPlaceHolder(context, menu.getIconUrl()).into(holder.ivNavImage);
        }
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // Callers use this position to index the list they passed in, which is also the
                // list this adapter binds.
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

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
