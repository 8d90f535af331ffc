/*
 * Lists SmallPlaceWgy entries in a RecyclerView with a load-more footer, and lets rows be
 * reordered through ItemTouchHelperAdapter. Each row shows a name and an address, and its select
 * label is hidden when isClickable is set. A row tap goes to both the base class listener and this
 * class's onItemClickListener, each only if set. setData replaces the rows, and getData returns
 * the live list, so its order reflects any moves.
 */
package com.caldedex.android.daliandong.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.datacollect.itemtouch.ItemTouchHelperAdapter;
import com.caldedex.android.daliandong.network.vo.SmallPlaceWgy;

import java.util.ArrayList;
import java.util.List;

public class VenuesOfGridAdapter extends LoadMoreRecyclerViewAdapter implements ItemTouchHelperAdapter {
    /**
     * The adapter's own list: setData copies into it, while onItemMove and getData work on it
     * directly.
     */
    private List<SmallPlaceWgy> list = new ArrayList<>();
    private Context context;
    private onItemClickListener listener;

    /**
     * Read during each bind, so a change shows only on rows bound afterwards; true hides the
     * select label.
     */
    private boolean isClickable;

    public VenuesOfGridAdapter(Context context, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.context=context;
    }

    public void setData(List<SmallPlaceWgy> data) {
        this.list.clear();
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    public void setIsClickable(boolean isClickable) {
        this.isClickable = isClickable;
    }

    @Override
    protected int getActualItemCount() {
        return list.size();
    }

    /**
     * Moves the row to its new place and shifts the rows between, as notifyItemMoved shows it.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Example: moving 0 to 2 in [A, B, C] removes A to give [B, C], then inserts at 2 to give
        // [B, C, A]. Both positions must be row positions, not the footer.
        list.add(toPosition, list.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    public List<SmallPlaceWgy> getData() {
        // Returns the adapter's own list, not a copy, so edits to it change the rows without any
        // notify call.
        return list;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0: normal item, otherwise load-more footer
        if (viewType == 0) {
            // A tap goes to the listeners set at the time of the tap, either kind.
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tile_venues_03, parent, false), (view, position) -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
                if (listener != null) {
                    listener.itemClick(position);
                }
            });
        } else {
            return new LoadMoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tile_loadmore, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == 0) {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            SmallPlaceWgy data = list.get(position);
            // Concatenating with "" turns the name into a String, so a null name shows as "null".
            myViewHolder.mTvName.setText(""+data.getNAME());
            myViewHolder.mTvAddress.setText("详细地址："+data.getADDRESS());
            // Set on every bind so a reused holder follows the current isClickable rather than an
            // old value.
            myViewHolder.selectTv.setVisibility(isClickable ? View.GONE : View.VISIBLE);

        } else if (getItemViewType(position) == TYPE_FOOTER) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // The footer text shows only while the base class reports more to load.
            loadMoreViewHolder.tvLoadmore.setVisibility(isHasMore() ? View.VISIBLE : View.GONE);
        }

    }

    class MyViewHolder extends OnItemClickViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_address)
        TextView mTvAddress;

        @BindView(R.id.tv_select)
        TextView selectTv;

        public MyViewHolder(View itemView, BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener, null);
            ButterKnife.bind(this, itemView);
        }
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_loadmore)
        TextView tvLoadmore;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This class's own tap callback, given only the position; it fires together with the base
     * class listener, not instead of it.
     */
    public interface onItemClickListener {
        void itemClick(int position);
    }
}
