/*
 * Adapts a list to a RecyclerView with one extra footer row at the end, and asks for the next page
 * when scrolling stops with that footer fully in view. Data rows go through AdapterItems from
 * createAdapterItem; the footer shows its loading text only while mLoading is set. The listener
 * from getOnScrollChangeListener must be added to the RecyclerView, and it fires onLoadMore only
 * after setHasMore(true), with a load listener set and no load running; mLoading then stays set
 * until stopLoadMore.
 */
package com.garrenex.person.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.person.R;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IAdapter<T> {
    //管理数据集合
    protected List<T> mDatas;

    //正在加载
    private boolean mLoading;

    // 是否有更多数据
    private boolean mHasMore;
    //处理item的点击事件
    private OnItemClickListener mOnItemClickListener;
    //处理加载到了最底部
    private OnLoadMoreListener mOnLoadMoreListener;
    private LoadMoreAdapter<T>.OnScrollChangeListener mOnScrollChangeListener = new OnScrollChangeListener();

    public static final int ITEM_TYPE_ITEM = 0;
    /**
     * Must differ from ITEM_TYPE_ITEM, because onCreateViewHolder picks the holder kind by
     * comparing against both.
     */
    public static final int ITEM_TYPE_FOOTER = 10000;

    // 可以为 LinearLayoutManager 以及 GridLayoutManager StaggeredGridLayoutManager
    private final RecyclerView.LayoutManager mLayoutManager;

    /**
     * layoutManager must be the one set on the RecyclerView, since the scroll listener asks it for
     * visible positions; a null list becomes an empty one, leaving just the footer.
     */
    public LoadMoreAdapter(RecyclerView.LayoutManager layoutManager, List datas) {
        this.mDatas = datas != null ? datas : new ArrayList<T>();
        this.mLayoutManager = layoutManager;
    }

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
        // The list must not be null, because getItemCount calls size on it.
        mDatas = data;
        notifyDataSetChanged();
    }

    /**
     * 得到加载更多的位置
     */
    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position: with 3 rows the count is 4, so positions 0 to 2
        // are rows and 3 is the footer; with an empty list position 0 is the footer.
        if (position == getItemCount() - 1) {
            return ITEM_TYPE_FOOTER;
        }
        return ITEM_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_ITEM) {
            // viewType is ITEM_TYPE_ITEM (0) on this branch, so createAdapterItem gets 0 for every
            // data row.
            return new VH(parent, createAdapterItem(viewType));
        } else if (viewType == ITEM_TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore, parent, false);
            return new FooterVH(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof LoadMoreAdapter.VH) {
            final int pos = position;//用final
            ((VH) holder).itemView.setOnClickListener(v -> {

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, pos);
                }
            });
            VH vh = (VH) holder;
            // Only data rows reach this branch, so pos is below mDatas.size().
            vh.mAdapterItem.handleData(mDatas.get(pos), pos);
        } else if (holder instanceof LoadMoreAdapter.FooterVH) {
            FooterVH fvh = (FooterVH) holder;
            // Rebinding the footer is how a change of mLoading becomes visible; stopLoadMore and
            // the scroll listener both trigger it.
            fvh.updateFooter();
        }
    }

    @Override
    public int getItemCount() {
        // 加上加载更多的位置
        return mDatas.size() + 1;
    }

    public void setHasMore(boolean hasMore) {
        // Starts false, so no load is requested until the caller sets it; setting it false stops
        // further requests.
        mHasMore = hasMore;
    }

    public boolean isHasMore() {
        return mHasMore;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    class VH extends RecyclerView.ViewHolder {
        AdapterItem mAdapterItem;

        public VH(ViewGroup parent, AdapterItem adpterItem) {
            super(LayoutInflater.from(parent.getContext()).inflate(adpterItem.getLayoutResId(), parent, false));
            this.mAdapterItem = adpterItem;
            mAdapterItem.bindViews(itemView);
            mAdapterItem.setViews();
        }
    }


    class FooterVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_loadmore)
        TextView tvLoadmore;

        public FooterVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * FooterVH is an inner class, so it reads the outer adapter's mLoading directly; GONE
         * hides the text without keeping its space.
         */
        public void updateFooter() {
            tvLoadmore.setVisibility(mLoading ? View.VISIBLE : View.GONE);
        }
    }

    public interface OnLoadMoreListener {
        /**
         * 加载更多动作的回调
         */
        void onLoadMore();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        mOnLoadMoreListener = loadMoreListener;
    }

    /**
     * Pass this to the RecyclerView's addOnScrollListener; nothing in this class registers it.
     */
    public LoadMoreAdapter<T>.OnScrollChangeListener getOnScrollChangeListener() {
        return mOnScrollChangeListener;
    }

    public class OnScrollChangeListener extends RecyclerView.OnScrollListener {
        OnScrollChangeListener() {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            Log.e("mating", " onScrollStateChanged : newState = " + newState);
            // All four must hold: scrolling has come to rest, more data is marked, a listener is
            // set, and no load is already running.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && isHasMore() && mOnLoadMoreListener != null && !mLoading) {
                int lastPosotion = 0;
                boolean isLoadMore = false;
                // GridLayoutManager extends LinearLayoutManager, so grids take this branch too;
                // any other layout manager never starts a load.
                if (mLayoutManager instanceof LinearLayoutManager) {
                    // 获取最后一个完全可见位置
                    int lastVisiblePosition = ((LinearLayoutManager) mLayoutManager).findLastCompletelyVisibleItemPosition();
                    lastPosotion = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
                    Log.e("mating", " onScrollStateChanged : lastVisiblePosition = " + lastVisiblePosition);
                    Log.e("mating", " onScrollStateChanged : lastPosotion = " + lastPosotion);
                    Log.e("mating", " onScrollStateChanged : getItemViewType(lastVisiblePosition) = " + getItemViewType(lastVisiblePosition));
                    // 判断最后一个完全可见的是否是加载更多的条目
                    if (ITEM_TYPE_FOOTER == getItemViewType(lastVisiblePosition)) {
                        // A position of -1 (no item fully visible) gets ITEM_TYPE_ITEM because
                        // getItemCount is never below 1, so only a fully shown footer sets this.
                        isLoadMore = true;
                    }
                } else if (mLayoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) mLayoutManager;

                    // 会得到每一列的最后一个完全可见位置
                    int[] lastVisiableitems = staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null);
                    // Passing null lets the manager create the array, one entry per span; if any
                    // span's last fully visible item is the footer, a load starts.
                    for (int position : lastVisiableitems) {
                        if (ITEM_TYPE_FOOTER == getItemViewType(position)) {
                            isLoadMore = true;
                            break;
                        }
                    }
                }
                if (isLoadMore) {
                    // Set before onLoadMore so that a scroll settling again during the load cannot
                    // request the same page twice.
                    mLoading = true;
                    // 刷新界面显示"正在加载更多..."
                    notifyItemChanged(lastPosotion);
                    // The caller adds the new rows and then calls stopLoadMore; until then no
                    // further load will start.
                    mOnLoadMoreListener.onLoadMore();
                }

            }
        }
    }

    public void stopLoadMore() {
        mLoading = false;
        // Clears the flag and rebinds the last position, the footer, so its loading text is hidden
        // and the next settled scroll may load again.
        notifyItemChanged(getItemCount() - 1);
    }
}
