/*
 * Sets the bar title and back icon and registers the activity as click listener for the back icon
 * and three entries. onClick then starts the chosen screen; both list entries open the same list
 * activity and differ only by the approval extra.
 */
package com.raltaro.wisdomcity.ui.activity.idcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

/**
 * 临时身份证: leads to the application form, the user's own applications and the review list.
 */
public class IdcardHomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard_home);
        CommonNavigationBar commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("临时身份证");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        findViewById(R.id.tvApply).setOnClickListener(this);
        findViewById(R.id.tvMyApply).setOnClickListener(this);
        findViewById(R.id.tvApproval).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first. Ids not matched below, such as the back icon,
        // fall to default and start nothing here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvApply:
                startActivity(new Intent(this, AddTemporaryIdcardActivity.class));
                break;
            case R.id.tvMyApply:
                startActivity(new Intent(this, TemporaryIdcardListActivity.class));
                break;
            case R.id.tvApproval:
                // With approval set to true, the list shows every application and opens each one
                // for review. Without it, the list is filtered to the signed-in user.
                startActivity(new Intent(this, TemporaryIdcardListActivity.class).putExtra("approval", true));
                break;
            default:
                break;
        }
    }
}
