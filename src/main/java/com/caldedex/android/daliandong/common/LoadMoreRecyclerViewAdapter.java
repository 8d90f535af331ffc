package com.caldedex.android.daliandong.common;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list of pages with a footer row (type 10000) after the rows (type 0). When the footer comes
 * into view while there are more pages, the load-more listener is asked for the next one.
 */
public abstract class LoadMoreRecyclerViewAdapter extends BaseRecyclerViewAdapter {
    /**
     * Must differ from 0, the type of every ordinary row.
     */
    public static final int TYPE_FOOTER = 10000;

    private boolean hasMore;
    private OnLoadMoreListener onLoadMoreListener;

    public LoadMoreRecyclerViewAdapter(RecyclerView.LayoutManager layoutManager) {
    }

    protected abstract int getActualItemCount();

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public int getItemCount() {
        // One more than the rows, for the footer, which is counted even with no rows: 3 rows give
        // 4.
        return getActualItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions past the last row, which is just the footer, get TYPE_FOOTER.
        return position < getActualItemCount() ? 0 : TYPE_FOOTER;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Fires each time the footer is attached again while hasMore is true; a footer that stays
        // on screen does not fire again.
        if (holder.getItemViewType() == TYPE_FOOTER && hasMore && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
