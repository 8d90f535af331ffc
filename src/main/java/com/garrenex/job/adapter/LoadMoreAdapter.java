/*
 * A RecyclerView adapter that shows the data items followed by one footer row. It asks for more
 * data when scrolling stops with that footer fully in view. Each row before the last gets an
 * AdapterItem from createAdapterItem; the last row is a FooterVH, whose text is visible only while
 * a load is running. The caller must add the listener from getOnScrollChangeListener to the
 * RecyclerView. When that listener starts a load, it sets mLoading and calls onLoadMore, and the
 * caller must call stopLoadMore when the load ends, or no further load starts.
 */
package com.garrenex.job.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.job.R;
import com.garrenex.job.R2;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IAdapter<T> {
    protected List<T> mDatas;
    public static final int ITEM_TYPE_ITEM = 0;
    /**
     * 底部刷新
     */
    public static final int ITEM_TYPE_FOOTER = 10000;

    @Override
    public Object getItemType(T data) {
        return -1;
    }

    @Override
    public List<T> getData() {
        return mDatas;
    }

    @Override
    public void setData(List<T> data) {
        this.mDatas = data;

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position. With 3 items getItemCount is 4, and only
        // position 3 is ITEM_TYPE_FOOTER. With no items, position 0 is the footer.
        if (position == getItemCount() - 1) {
            return ITEM_TYPE_FOOTER;
        } else {
            return ITEM_TYPE_ITEM;
        }
    }


    public LoadMoreAdapter(RecyclerView.LayoutManager layoutManager, List mData) {
        // A null list becomes empty, so the adapter still has one row, the footer.
        mDatas = mData == null ? new ArrayList<>() : mData;
        // The layout manager is read only by the scroll listener, to find the last visible
        // positions.
        mLayoutManager = layoutManager;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (viewType == ITEM_TYPE_ITEM) {
            // ITEM_TYPE_ITEM is 0, so createAdapterItem receives 0 here.
            holder = new VH(parent, createAdapterItem(viewType));
        } else if (viewType == ITEM_TYPE_FOOTER) {
            View viewfooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore, parent, false);
            holder = new FooterVH(viewfooter);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The holder's class, not the position, chooses how a row is bound. Item rows read
        // mDatas.get(position), which is in range because the footer is the only position past the
        // end of the data.
        if (holder instanceof LoadMoreAdapter.VH) {
            VH vh = (VH) holder;
            vh.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v, position);
            });

            vh.mAdapterItem.handleData(mDatas.get(position), position);
        } else if (holder instanceof LoadMoreAdapter.FooterVH) {
            ((FooterVH) holder).updateFooter();
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, counted even when mHasMore is false.
        return mDatas.size() + 1;
    }

    /**
     * Only the caller changes mHasMore, through setHasMore. It decides whether a scroll may start
     * a new load.
     */
    private boolean mHasMore;
    /**
     * True from the moment a load starts until stopLoadMore. It blocks repeated starts and
     * controls whether the footer text is visible.
     */
    private boolean mLoading;

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    public boolean isHasMore() {
        return mHasMore;
    }


    class VH extends RecyclerView.ViewHolder {
        AdapterItem mAdapterItem;

        public VH(ViewGroup viewGroup, AdapterItem adapterItem) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(adapterItem.getLayoutResId(), viewGroup, false));

            mAdapterItem = adapterItem;
            adapterItem.bindViews(itemView);
            mAdapterItem.setViews();
        }
    }

    class FooterVH extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_loadmore)
        TextView tvLoadmore;

        public FooterVH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void updateFooter() {
            // GONE rather than INVISIBLE, so the text takes no space while no load is running.
            tvLoadmore.setVisibility(mLoading ? View.VISIBLE : View.GONE);
        }
    }


    private final RecyclerView.LayoutManager mLayoutManager;

    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    private OnLoadMoreListener mOnLoadMoreListener;

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * One listener per adapter; every call to getOnScrollChangeListener returns this same
     * instance.
     */
    private OnScrollChangeListener mOnScrollChangeListener = new OnScrollChangeListener();

    public OnScrollChangeListener getOnScrollChangeListener() {
        return mOnScrollChangeListener;
    }

    public class OnScrollChangeListener extends RecyclerView.OnScrollListener {

        OnScrollChangeListener() {
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            Log.e("mating", " onScrollStateChanged : newState = " + newState);
            // A load starts only when scrolling has settled, more data exists, a listener is set
            // and no load is already running.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && isHasMore() && mOnLoadMoreListener != null && !mLoading) {
                boolean hasFooter = false;
                int lastPosotion = 0;
                if (mLayoutManager instanceof LinearLayoutManager) {
                    // The footer must be completely visible to count, not just partly on screen.
                    // If no row is fully visible this returns -1, which never equals the footer
                    // position because getItemCount is at least 1.
                    int lastVisiblePosition = ((LinearLayoutManager) mLayoutManager).findLastCompletelyVisibleItemPosition();
                    // The last partly visible position; this is the row redrawn below.
                    lastPosotion = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
                    Log.e("mating", " onScrollStateChanged : lastVisiblePosition = " + lastVisiblePosition);
                    Log.e("mating", " onScrollStateChanged : lastPosotion = " + lastPosotion);
                    Log.e("mating", " onScrollStateChanged : getItemViewType(lastVisiblePosition) = " + getItemViewType(lastVisiblePosition));
                    // Example: with 10 items, the footer is position 10. If position 10 is fully
                    // shown, hasFooter is true; if only position 9 is fully shown, hasFooter stays
                    // false.
                    hasFooter = ITEM_TYPE_FOOTER == getItemViewType(lastVisiblePosition);
                } else if (mLayoutManager instanceof StaggeredGridLayoutManager) {
                    // In a staggered grid each span reports its own last fully visible position,
                    // and one of them being the footer is enough.
                    int[] lastPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastCompletelyVisibleItemPositions(null);
                    for (int position : lastPositions) {
                        if (getItemViewType(position) == ITEM_TYPE_FOOTER) {
                            hasFooter = true;
                            break;
                        }
                    }
                }

                if (hasFooter) {
                    // mLoading is set before the listener runs. A load that finishes at once and
                    // calls stopLoadMore inside onLoadMore therefore still ends with mLoading
                    // false.
                    mLoading = true;
                    // Rebinding the row at lastPosotion lets updateFooter show the text when that
                    // row is the footer.
                    notifyItemChanged(lastPosotion);
                    mOnLoadMoreListener.onLoadMore();
                }
            }
        }
    }


    /**
     * Ends a load: it clears mLoading and rebinds the last row, the footer. That hides the footer
     * text and lets the next idle scroll start another load.
     */
    public void stopLoadMore() {
        mLoading = false;
        notifyItemChanged(getItemCount() - 1);
    }
}
