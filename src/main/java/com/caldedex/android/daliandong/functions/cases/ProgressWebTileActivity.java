package com.caldedex.android.daliandong.functions.cases;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModel;

import com.caldedex.android.daliandong.R;

/**
 * A web page of the server, e.g. how a case was handled, under the given title.
 */
public class ProgressWebTileActivity extends CasesBaseTileActivity<ViewModel> {

    /**
     * title and url are the extras that initView reads back.
     */
    public static void actionStart(Context context, String title, String url) {
        Intent intent = new Intent(context, ProgressWebTileActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected Class<ViewModel> getViewModelClazz() {
        // This screen needs no view model, so mViewModel stays null.
        return null;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_progress_web;
    }

    @Override
    protected void initView() {
        setTitleText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webView);
        // links open in the page itself, not in a browser
        webView.setWebViewClient(new WebViewClient());
        // The url is loaded as given. The WebView's settings keep their defaults, for example
        // JavaScript off.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
