/*
 * Menu screen for the large-event section. onCreate makes this activity the click listener for the
 * back icon and five entries, and onClick maps each entry's id to the screen it starts. The back
 * icon matches none of the cases, so only super.onClick sees it.
 */
package com.raltaro.wisdomcity.ui.activity.activityRecords;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

/**
 * 大型活动首页: leads to the application form, the applicant's own applications, the review
 * list, the police stations' phones and the rules.
 */
public class ActivityRecordsHomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records_home);
        CommonNavigationBar commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("大型活动");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        findViewById(R.id.tvApply).setOnClickListener(this);
        findViewById(R.id.tvMyRecords).setOnClickListener(this);
        findViewById(R.id.tvApproval).setOnClickListener(this);
        findViewById(R.id.tvPolicePhone).setOnClickListener(this);
        findViewById(R.id.tvLaws).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Runs first for every click, so the base class also receives the back icon's click.
        super.onClick(view);
        // An id not listed here, such as the back icon's, falls through and does nothing in this
        // switch.
        switch (view.getId()) {
            case R.id.tvApply:
                startActivity(new Intent(this, AddActivityRecordsActivity.class));
                break;
            case R.id.tvMyRecords:
                startActivity(new Intent(this, ActivityRecordsListActivity.class));
                break;
            case R.id.tvApproval:
                startActivity(new Intent(this, RecordsApprovalListActivity.class));
                break;
            case R.id.tvPolicePhone:
                startActivity(new Intent(this, RecordsPhoneListActivity.class));
                break;
            case R.id.tvLaws:
                startActivity(new Intent(this, ActivityLawsListActivity.class));
                break;
        }
    }
}
