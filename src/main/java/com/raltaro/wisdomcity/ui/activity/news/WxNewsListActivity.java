/*
 * Pages through news with an offset and count pair. The offset starts at 0 and grows by the size
 * of each returned page, and the adapter's load-more module calls getData when the list end is
 * reached. The first page replaces the list and later pages are appended. A page shorter than
 * PAGE_COUNT ends loading, and a failed request marks load-more as failed.
 */
package com.raltaro.wisdomcity.ui.activity.news;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.news.WxNewsListAdapter;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.entity.news.WxPageNews;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻: the public account's pushes, a page more each time the list reaches its end. Opened with
 * "type" (the news source) or "weekday", which the server filters by. An article opens in the web
 * view.
 */
public class WxNewsListActivity extends BaseActivity {
    /**
     * Page size; a page with fewer items than this is taken as the last one.
     */
    private static final int PAGE_COUNT = 4;

    private WxNewsListAdapter adapter;
    /**
     * Number of items received so far, sent as the next request's start; after two full pages of 4
     * it is 8.
     */
    private int offset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_news_list);
        CommonNavigationBar commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("新闻");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        adapter = new WxNewsListAdapter();
        // Load-more calls the same getData, which reads the current offset, so each trigger asks
        // for the next page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        getData();
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("offset", String.valueOf(offset));
        params.put("count", String.valueOf(PAGE_COUNT));
        // The extras are read again on each call, so every page carries the same filters.
        if (getIntent().hasExtra("type")) {
            params.put("dataSource", getIntent().getStringExtra("type"));
        }
        if (getIntent().hasExtra("weekday")) {
            params.put("weekday", getIntent().getStringExtra("weekday"));
        }
        new APIHelper().getJson(0, "1", APIConstant.API_PAGES_NEWS_WX, params, new APIHelper.CommonCallback(handler), null);
    }

    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int what, Response response, Object data, String text, Map<String, Object> attach) {
            try {
                List<WxPageNews> page = new Gson().fromJson(new JSONObject(text).getString("data"),
                        new TypeToken<List<WxPageNews>>() {
                        }.getType());
                // Only the page at offset 0 replaces the list. This check must run before offset
                // is advanced below.
                if (offset == 0) {
                    adapter.setList(page);
                } else {
                    adapter.addData(page);
                }
                // For example, a page of 3 at offset 8 moves offset to 11 and, being under
                // PAGE_COUNT, calls loadMoreEnd so no further page is requested.
                offset += page.size();
                if (page.size() < PAGE_COUNT) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } catch (JSONException e) {
                // On a parse error, only the stack trace is printed and offset stays where it was.
                e.printStackTrace();
            }
        }

        @Override
        public void onRequestFailure(int what, Response response, Object data, String error, Map<String, Object> attach) {
            // Offset is unchanged here, so a retried load asks for the same page again.
            adapter.getLoadMoreModule().loadMoreFail();
        }
    };
}
