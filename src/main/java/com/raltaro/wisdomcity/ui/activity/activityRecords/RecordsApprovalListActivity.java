/*
 * Shows every event application for review; tapping a row starts the detail screen with the row's
 * event id and state as extras. The query is sent in onResume rather than onCreate. It therefore
 * runs on first display and again each time the screen returns to the front, and handler swaps in
 * the fresh list.
 */
package com.raltaro.wisdomcity.ui.activity.activityRecords;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.activityRecords.RecordsApprovalListAdapter;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.activityRecords.ActivityRecordsBean;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动审核: every event application with its state; a tap opens it for review. The list is read
 * again on each return, so a decision made there shows at once.
 */
public class RecordsApprovalListActivity extends BaseActivity {

    private RecordsApprovalListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records_list);
        CommonNavigationBar commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("活动审核");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        adapter = new RecordsApprovalListAdapter(null);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The row is read at tap time from the adapter's current data.
            ActivityRecordsBean bean = adapter.getData().get(position);
            // The extras keyed "id" and "state" carry the row's event id and state to the detail
            // screen; any code that reads them must use the same keys.
            startActivity(new Intent(this, ActivityApprovalDetailActivity.class)
                    .putExtra("id", bean.getEventId()).putExtra("state", bean.getState()));
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unlike the applicant's own list, no user filter is added, so every application under
        // this sort code comes back.
        HashMap<String, Object> params = new HashMap<>();
        params.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_EVENT);
        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE, params, new APIHelper.CommonCallback(handler), null);
    }

    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int what, Response response, Object data, String text, Map<String, Object> attach) {
            try {
                // The reply is parsed in two steps: JSONObject picks out "data" as a string, then
                // Gson builds the list. A reply without "data" is only logged, and the old rows
                // stay.
                List<ActivityRecordsBean> retList = new Gson().fromJson(new JSONObject(text).getString("data"),
                        new TypeToken<List<ActivityRecordsBean>>() {
                        }.getType());
                adapter.setList(retList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
