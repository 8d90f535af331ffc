/*
 * Binds each news page item as one row that shows its update time plus the thumbnail, title and
 * digest of the item's first content entry. Any later content entries are not displayed by this
 * adapter.
 */
package com.raltaro.wisdomcity.adapter.news;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.news.WxPageNews;

public class NewsListAdapter extends BaseQuickAdapter<WxPageNews, BaseViewHolder> implements LoadMoreModule, OnItemClickListener {

    public NewsListAdapter() {
        super(R.layout.item_list_news);
    }

    @Override
    protected void convert(BaseViewHolder holder, WxPageNews newsNavEntity) {

        holder.setText(R.id.tvTime, newsNavEntity.getMediaUpdateTime());
        ImageView ivHead = holder.getView(R.id.ivLeft);
        // An item with a null or empty content list shows no article, as in WxNewsListAdapter.
        WxPageNews.ContentBean first = newsNavEntity.getContent() == null
                || newsNavEntity.getContent().isEmpty() ? null : newsNavEntity.getContent().get(0);
        // With a null model Glide loads no thumbnail for this row instead of keeping the image
        // from an earlier bind.
        Glide.with(getContext()).load(first == null ? null : first.getThumbUrl()).into(ivHead);

        // Null text leaves the title and digest blank for items that have no content.
        holder.setText(R.id.tvTitle, first == null ? null : first.getTitle());
        holder.setText(R.id.tvContent, first == null ? null : first.getDigest());
    }

    /**
     * Empty body, so any tap routed to this handler has no effect.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapters, @NonNull View view, int i) {

    }
}
