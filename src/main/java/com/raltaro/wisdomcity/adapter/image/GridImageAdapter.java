/*
 * Drives a grid of LocalMedia items that can end with an add cell. getItemCount and isAddCell both
 * depend on isEditable: while editing is on, the position equal to list.size() is the add cell,
 * and getItemCount adds that position only while fewer than selectMax items are chosen.
 * onBindViewHolder then binds each position either as the add cell (no image, add listener) or as
 * a photo cell (Glide loads the path, plus the item and delete listeners). A delete removes the
 * item from the shared list and redraws the whole grid.
 */
package com.raltaro.wisdomcity.adapter.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.raltaro.wisdomcity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of chosen photos, each with a delete badge, followed by an add cell while fewer than
 * selectMax are chosen. A tap on a photo goes to the item listener, a tap on the add cell to the
 * add listener.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private final Context context;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    /**
     * The list starts empty, so an editable grid shows only the add cell until setList is called.
     * setList does not notify the adapter, so callers redraw the grid themselves after calling it.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    /** Whether the grid offers the add cell and the delete badges. */
    protected boolean isEditable() {
        return true;
    }

    private boolean isAddCell(int position) {
        return isEditable() && position == list.size();
    }

    @Override
    public int getItemCount() {
        // Example: with selectMax 9 and 3 photos the count is 4, where positions 0 to 2 are photos
        // and position 3 is the add cell. With 9 photos the count stays 9 and no add cell appears.
        // A read-only grid shows just the list size.
        return isEditable() && list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        boolean add = isAddCell(position);
        holder.tvAdd.setVisibility(add ? View.VISIBLE : View.GONE);
        // The delete badge is hidden on the add cell and everywhere in a read-only grid.
        holder.tvDel.setVisibility(add || !isEditable() ? View.GONE : View.VISIBLE);
        if (add) {
            // This clears any photo a recycled holder still shows, because both kinds of cell
            // share one layout.
            holder.fiv.setImageDrawable(null);
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            // Returning here keeps the photo's tap and delete handlers from being set on the add
            // cell.
            return;
        }
        Glide.with(context).load(list.get(position).getPath()).into(holder.fiv);
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.tvDel.setOnClickListener(v -> {
            // The item is removed from the same list that getData returns, so the caller sees the
            // deletion. The full redraw also brings the add cell back once the count drops below
            // selectMax.
            list.remove(holder.getAdapterPosition());
            notifyDataSetChanged();
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView fiv;
        final TextView tvAdd;
        final TextView tvDel;

        ViewHolder(View view) {
            super(view);
            fiv = view.findViewById(R.id.fiv);
            tvAdd = view.findViewById(R.id.tvAdd);
            tvDel = view.findViewById(R.id.tvDel);
        }
    }
}
