/*
 * Lists the signed-in user's event applications and lets a row be deleted after a confirmation
 * dialog. getData queries by the event sort code, filtered on the current user's id, and handler
 * fills the adapter from the reply. deleteData sends a delete for one event id, and handlerDelete
 * responds to its success by calling getData again. The list is therefore reloaded from the server
 * rather than edited locally.
 */
package com.raltaro.wisdomcity.ui.activity.activityRecords;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.activityRecords.ActivityRecordsListAdapter;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.dialog.CustomDialog;
import com.raltaro.wisdomcity.entity.activityRecords.ActivityRecordsBean;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的申请: the signed-in user's event applications with their state; one still awaiting review
 * may be deleted.
 */
public class ActivityRecordsListActivity extends BaseActivity {

    private ActivityRecordsListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records_list);
        CommonNavigationBar commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("我的申请");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        adapter = new ActivityRecordsListAdapter(null);
        // Turns on the adapter's delete control; every child click handled below is treated as a
        // delete request.
        adapter.setShowDelete(true);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // The id is read when the row is tapped, not when the dialog is confirmed, so the
            // delete still targets the tapped row if the list reloads while the dialog is open.
            String eventId = adapter.getData().get(position).getEventId();
            new CustomDialog.Builder(this).setTitle("提示").setMessage("确认删除么？")
                    .setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        // The dialog closes before the request is sent; nothing on screen changes
                        // until handlerDelete runs.
                        deleteData(eventId);
                    })
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .create().show();
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        getData();
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_EVENT);
        // The filter string has the form "applyUserId:<id>"; USER_INFO must already be set, or
        // this line throws before any request is sent.
        params.put(CODE.CODE_MOBILE_PARM, "applyUserId:" + PublicVariable.USER_INFO.getUserId());
        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE, params, new APIHelper.CommonCallback(handler), null);
    }

    private void deleteData(String eventId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_EVENT);
        // Uses the same sort code as the query, with the filter "eventId:<id>" naming the single
        // record to delete.
        params.put(CODE.CODE_MOBILE_PARM, "eventId:" + eventId);
        new APIHelper().getJson(0, "1", APIConstant.API_DELETE_CODE, params, new APIHelper.CommonCallback(handlerDelete), null);
    }

    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int what, Response response, Object data, String text, Map<String, Object> attach) {
            try {
                List<ActivityRecordsBean> retList = new Gson().fromJson(new JSONObject(text).getString("data"),
                        new TypeToken<List<ActivityRecordsBean>>() {
                        }.getType());
                adapter.setList(retList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    private APIHelper.UIActivityHandler handlerDelete = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int what, Response response, Object data, String text, Map<String, Object> attach) {
            // Reloads the whole list after a successful delete; the delete reply's body is not
            // read.
            getData();
        }
    };
}
