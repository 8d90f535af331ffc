/*
 * Shows an address field. When the confirm view is tapped, the activity returns the field's text
 * as its result and closes; the back icon is handled only by the base class.
 */
package com.raltaro.wisdomcity.ui.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

/**
 * 选择位置: the place is written in and handed back to the caller as "address".
 */
public class MapLocationActivity extends BaseActivity {

    private EditText etAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_location);
        CommonNavigationBar commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("选择位置");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        etAddress = findViewById(R.id.etAddress);
        findViewById(R.id.tvSure).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tvSure) {
            // The text is returned exactly as typed, so an empty field still yields RESULT_OK with
            // an empty string.
            setResult(RESULT_OK, new Intent().putExtra("address", etAddress.getText().toString()));
            finish();
        }
    }
}
