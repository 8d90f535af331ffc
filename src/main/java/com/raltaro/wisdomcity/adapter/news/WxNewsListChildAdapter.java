/*
 * Binds each article of one news page with one of three layouts, chosen by the view type that
 * WxNewsListAdapter sets before the list is filled. Every layout shows the title and a thumbnail.
 * Types 0 and 2 load the thumbnail through GlideUtil.GlideWithPlaceHolder, while type 1 uses a
 * plain Glide load into a right-side image.
 */
package com.raltaro.wisdomcity.adapter.news;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.news.WxPageNews;
import com.raltaro.wisdomcity.utils.GlideUtil;

public class WxNewsListChildAdapter extends BaseMultiItemQuickAdapter<WxPageNews.ContentBean, BaseViewHolder> implements LoadMoreModule, OnItemClickListener {

    /**
     * These keys pair with the values WxNewsListAdapter passes to setType: 0 for the first of
     * several articles, 1 for the rest, 2 for a lone article.
     */
    public WxNewsListChildAdapter() {
        addItemType(0, R.layout.item_list_news_wx_child);
        addItemType(1, R.layout.item_list_news_wx_child_2);
        addItemType(2, R.layout.item_list_news_wx_child_one);
    }

    @Override
    protected void convert(BaseViewHolder holder, WxPageNews.ContentBean newsNavEntity) {
        // The holder's view type was fixed when its layout was inflated, so each case looks up
        // only views that exist in its own layout.
        switch (holder.getItemViewType()) {
            case 0:
                ImageView ivHead = holder.getView(R.id.ivHead);
                GlideUtil.GlideWithPlaceHolder(getContext(), newsNavEntity.getThumbUrl())
                        .into(ivHead);
                holder.setText(R.id.tvTitle, newsNavEntity.getTitle());
                break;
            case 1:
                ImageView ivRight = holder.getView(R.id.ivRight);
                Glide.with(getContext()).load(newsNavEntity.getThumbUrl()).into(ivRight);
                holder.setText(R.id.tvTitle, newsNavEntity.getTitle());
                break;

            case 2:
                ImageView ivHead2 = holder.getView(R.id.ivHead);
                GlideUtil.GlideWithPlaceHolder(getContext(), newsNavEntity.getThumbUrl())
                        .into(ivHead2);
                holder.setText(R.id.tvTitle, newsNavEntity.getTitle());
                break;

            // An unregistered type binds nothing and leaves the cell as inflated.
            default:
                break;
        }

    }

    /**
     * Empty body; taps are handled by the listener that WxNewsListAdapter sets on each instance.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapters, @NonNull View view, int i) {

    }
}
