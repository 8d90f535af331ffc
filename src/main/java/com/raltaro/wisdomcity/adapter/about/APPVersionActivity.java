/*
 * Shows an app's update notes. After the layout is inflated and its views are bound, the screen
 * puts a back icon and the title 更新内容 on the navigation bar. It then copies the "content" intent
 * extra into tvContent.
 */
package com.raltaro.wisdomcity.adapter.about;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

public class APPVersionActivity extends BaseActivity {

    @BindView(R.id.commonNavigationBar)
    CommonNavigationBar commonNavigationBar;
    @BindView(R.id.tvContent)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_p_p_version);
        // Binding must come after setContentView, because the generated binder looks the views up
        // under the window's decor view, which holds the layout only once it is set.
        ButterKnife.bind(this);
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(APPVersionActivity.this);
        commonNavigationBar.tv_title.setText("更新内容");
        // With no "content" extra, tvContent keeps the text the layout gives it.
        if (getIntent().getStringExtra("content") != null) {
            tvContent.setText(getIntent().getStringExtra("content"));
        }
    }

}
