/*
 * Binds each news page as a row with its update time and a nested vertical list of its articles,
 * shown by WxNewsListChildAdapter. Before the nested list is filled, each article is tagged with a
 * view type that selects its layout in the child adapter. Tapping an article opens
 * WebviewNavActivity with that article's URL and a fixed title.
 */
package com.raltaro.wisdomcity.adapter.news;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.news.WxPageNews;
import com.raltaro.wisdomcity.ui.activity.common.WebviewNavActivity;

import java.util.List;

public class WxNewsListAdapter extends BaseQuickAdapter<WxPageNews, BaseViewHolder> implements LoadMoreModule, OnItemClickListener {
    /**
     * These fields hold only the nested list and adapter of the most recently bound row; each bind
     * overwrites them.
     */
    private RecyclerView recyclerView;
    private WxNewsListChildAdapter adapter;

    public WxNewsListAdapter() {
        super(R.layout.item_list_news_wx);
    }

    @Override
    protected void convert(BaseViewHolder holder, WxPageNews newsNavEntity) {
        holder.setText(R.id.tvTime, newsNavEntity.getMediaUpdateTime());

        recyclerView = holder.getView(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Recycled item views already carry the divider from an earlier bind
        if (recyclerView.getItemDecorationCount() == 0) {
            DividerItemDecoration decoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
            decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divide_gray_one_min));
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setLayoutManager(layoutManager);
        // A fresh child adapter per bind keeps a recycled row from showing the previous item's
        // articles.
        adapter = new WxNewsListChildAdapter();
        adapter.setAnimationEnable(true);
        recyclerView.setAdapter(adapter);

        // Without content the new child adapter stays empty, so the row shows only its time.
        if (newsNavEntity.getContent() != null) {
            final List<WxPageNews.ContentBean> list = newsNavEntity.getContent();
            if (list != null && list.size() > 0) {

                // A single article uses its own layout; otherwise the first one is the header
                for (int i = 0; i < list.size(); i++) {
                    // Three articles get types 0, 1, 1, while a lone article gets type 2. The
                    // types are written into the beans of the item's own list, so they remain on
                    // later rebinds.
                    if (list.size() == 1) {
                        list.get(i).setType(2);
                    } else {
                        if (i == 0) {
                            list.get(i).setType(0);
                        } else {
                            list.get(i).setType(1);
                        }
                    }
                }

                adapter.setList(list);

                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        Intent intent = new Intent(getContext(), WebviewNavActivity.class);
                        // The position indexes the same list passed to setList, so it maps to the
                        // tapped article as long as that list is unchanged.
                        intent.putExtra("webUrl", list.get(position).getUrl());
                        // The title extra is a fixed string, the same for every article.
                        intent.putExtra("title", "新闻");
                        getContext().startActivity(intent);
                    }
                });

            }
        }


    }

    /**
     * Empty body; article taps are handled by the nested listener set in convert.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapters, @NonNull View view, int i) {

    }
}
