/*
 * Shows a list of rule entries fetched by sort code and opens a row's file when one of its child
 * views is tapped. onCreate builds the list with an empty adapter, wires the child-click handler
 * and sends one query. The handler's onRequestSuccess parses the reply's "data" array with Gson
 * and replaces the adapter's rows. The adapter is the state shared by the click lambda and the
 * handler.
 */
package com.raltaro.wisdomcity.ui.activity.activityRecords;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.activityRecords.ActivityLawsListAdapter;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.activityRecords.ActivityLawsEntity;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 法律法规: the rules for large events; a row's download opens the rule's file.
 */
public class ActivityLawsListActivity extends BaseActivity {

    private ActivityLawsListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records_list);
        CommonNavigationBar commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("法律法规");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        // Starts with null data; rows appear only once the query reply arrives.
        adapter = new ActivityLawsListAdapter(null);
        // The position indexes the adapter's current data, so a tap opens the file of the row as
        // shown now; the file path is handed to ACTION_VIEW as a URI for whichever app handles it.
        adapter.setOnItemChildClickListener((a, view, position) -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(adapter.getData().get(position).getFilePath()))));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        HashMap<String, Object> params = new HashMap<>();
        params.put(CODE.CODE_SORT_CODE, CODE.CODE_EVENT_RULE);
        // The query runs asynchronously; its reply reaches handler below through CommonCallback.
        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE, params, new APIHelper.CommonCallback(handler), null);
    }

    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int what, Response response, Object data, String text, Map<String, Object> attach) {
            try {
                // The body is parsed in two steps: JSONObject extracts the "data" member as a
                // string, then Gson turns that string into the entity list. A reply without "data"
                // throws JSONException, which is only printed, and the adapter keeps its previous
                // rows.
                List<ActivityLawsEntity> retList = new Gson().fromJson(new JSONObject(text).getString("data"),
                        new TypeToken<List<ActivityLawsEntity>>() {
                        }.getType());
                adapter.setList(retList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
