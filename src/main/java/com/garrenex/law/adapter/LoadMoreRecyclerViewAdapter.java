/*
 * Wraps a subclass's rows with one trailing footer: getItemCount is the data count plus one, and
 * the footer shows only while a load runs. The listener from getOnRecyclerScrollChangeListener
 * must be added to the RecyclerView. When scrolling stops with the footer fully visible and more
 * data is expected, it marks loading and calls the load-more listener. The owner then adds data
 * and calls setLoadMoreComplete; until then no further load starts.
 */
package com.garrenex.law.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.law.R;

/**
 * Adds one footer row after the data and asks for more data when the list stops scrolling with the
 * footer fully in view.
 */
public abstract class LoadMoreRecyclerViewAdapter extends BaseRecyclerViewAdapter {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Must be the RecyclerView's own layout manager, because its last fully visible position is
     * compared with the footer's position.
     */
    private final LinearLayoutManager mLayoutManager;
    //是否还有更多数据
    private boolean mHasMore;
    //正在加载
    private boolean mLoading;
    private OnLoadMoreListener mOnLoadMoreListener;

    public LoadMoreRecyclerViewAdapter(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    /**
     * mHasMore starts false, so nothing loads until this is called with true.
     */
    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    /**
     * Ends the loading state and hides the footer's text again.
     */
    public void setLoadMoreComplete() {
        mLoading = false;
        // getItemCount() - 1 is always the footer; it is redrawn here so that it hides.
        notifyItemChanged(getItemCount() - 1);
    }

    public RecyclerView.OnScrollListener getOnRecyclerScrollChangeListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mHasMore && !mLoading && mOnLoadMoreListener != null
                        && mLayoutManager.findLastCompletelyVisibleItemPosition() == getItemCount() - 1) {
                    // Set before the listener runs, so another idle event cannot start a second
                    // load in the meantime.
                    mLoading = true;
                    notifyItemChanged(getItemCount() - 1);
                    mOnLoadMoreListener.onLoadMore();
                }
            }
        };
    }

    protected abstract int getDataCount();

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent);

    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        // Example: 5 rows give a count of 6, with the footer at 5; 0 rows give a count of 1, with
        // the footer at 0.
        return getDataCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.law_load_more, parent, false)) {
            };
        }
        return onCreateItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            holder.itemView.setVisibility(mLoading ? View.VISIBLE : View.GONE);
            return;
        }
        // Row taps are wired here for every subclass, using the position bound at that time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        onBindItemViewHolder(holder, position);
    }
}
