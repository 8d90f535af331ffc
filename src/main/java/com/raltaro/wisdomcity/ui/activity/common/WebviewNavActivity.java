/*
 * Shows a WebView under the shared navigation bar, taking both the page address and the bar's
 * title from intent extras.
 */
package com.raltaro.wisdomcity.ui.activity.common;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

/**
 * A web page ("webUrl") under the navigation bar, titled "title".
 */
public class WebviewNavActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_nav);
        CommonNavigationBar commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        commonNavigationBar.tv_title.setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webView);
        // JavaScript is off by default in a WebView, so pages that rely on scripts need this line.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("webUrl"));
    }
}
