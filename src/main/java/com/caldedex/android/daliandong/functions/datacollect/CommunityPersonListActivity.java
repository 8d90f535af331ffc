/*
 * Lists the people of one building page by page and lets the user correct a person's name, phone
 * and home address. onCreate reads the building id from the intent, wires the adapter's load-more
 * and edit callbacks, and loads page 1. loadData posts the page request and, on success, appends
 * to mList (or replaces it for page 1), works out from the server's total whether more pages
 * remain, and hands the list to the adapter. An accepted save from the edit dialog reloads from
 * page 1, so the list shows the server's data after an edit. A progress dialog covers each request
 * and is hidden on both reply and error.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.FormListAdapter;
import com.caldedex.android.daliandong.network.vo.CommunityForm;
import com.caldedex.android.daliandong.network.vo.CommunityFormResponse;
import com.caldedex.android.daliandong.utils.HttpUtils;
import com.caldedex.android.daliandong.utils.ResultCallback;
import com.caldedex.android.daliandong.utils.SnackBarUtils;
import com.caldedex.android.daliandong.widgets.TableView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The people of a building, a page at a time (form "01": name, phone, address, community), with
 * a call and an edit of each.
 */
public class CommunityPersonListActivity extends TileBaseActivity {
    /**
     * Sent as rows, so it is also how far each page moves on.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * The action is chosen by appending a query part to this base: ?getPersonList or ?savePerson.
     */
    private static final String URL = "http://api.example:8888/csHouseholdController.do";

    private RecyclerView mRv;
    private LinearLayout mLLNoData;
    private FormListAdapter mAdapter;
    /**
     * The adapter and the edit callback both index into this list, so its order must stay the one
     * handed to setData.
     */
    private final List<CommunityForm> mList = new ArrayList<>();
    private String mBuildingId;
    /**
     * The last page the server accepted; load-more asks for the one after it.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tile_person_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBuildingId = getIntent().getStringExtra("buildingId");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("community") + getIntent().getStringExtra("floor"));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        mLLNoData = findViewById(R.id.ll_no_data);
        mRv = findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(layoutManager);
        mAdapter = new FormListAdapter(this, layoutManager, "01");
        mAdapter.setOnLoadMoreListener(() -> {
            // has-more is switched off before the request so the adapter is told there is nothing
            // further while the next page is on its way; only an accepted reply sets it again from
            // the total.
            mAdapter.setHasMore(false);
            loadData(mPage + 1);
        });
        // position is read against mList, the same list given to the adapter.
        mAdapter.setOnEditClickListener(position -> edit(mList.get(position)));
        mRv.setAdapter(mAdapter);
        loadData(1);
    }

    private void loadData(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("buildingId", mBuildingId);
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(PAGE_SIZE));
        showDialog("正在加载");
        HttpUtils.post(this, URL + "?getPersonList", params, new ResultCallback<CommunityFormResponse>() {
            @Override
            public void onDataReceived(CommunityFormResponse response) {
                hideDialog();
                if (response.isFlag()) {
                    // mPage moves only when the server accepts, so a refused page is asked for
                    // again on the next load-more.
                    mPage = page;
                    // Page 1 is a fresh start, either the first load or after a save, so earlier
                    // rows are dropped rather than duplicated.
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(response.getData());
                    // With total 23 and rows 10: page 1 leaves 10 < 23, page 2 leaves 20 < 23,
                    // page 3 leaves 23, which is not less than 23, so no more pages are offered.
                    mAdapter.setHasMore(mList.size() < response.getTotal());
                    mAdapter.setData(mList);
                    // The empty view shows only when nothing at all has been loaded.
                    mLLNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    // A refused reply keeps the list as it was and shows the server's message.
                    SnackBarUtils.showSnackBar(mRv, response.getMsg());
                }
            }

            @Override
            public void onError(int errorType) {
                super.onError(errorType);
                hideDialog();
            }
        });
    }

    /**
     * 修改姓名、联系电话、家庭地址
     */
    private void edit(CommunityForm form) {
        // Each field starts with the person's current value, so untouched fields are sent back
        // unchanged.
        EditText xmEt = editText(form.getXm());
        EditText lxdhEt = editText(form.getLxdh());
        EditText jtdzEt = editText(form.getJtdz());
        TableView tableView = new TableView.Builder()
                .add(new TableView.LightCustomizeRow(this, "姓名", xmEt))
                .add(new TableView.DarkCustomizeRow(this, "联系电话", lxdhEt))
                .add(new TableView.LightCustomizeRow(this, "家庭地址", jtdzEt))
                .build();
        // 取消 only closes; 保存 builds the request from whatever the three fields hold, with the id
        // tying it to this person.
        new AlertDialog.Builder(this).setView(tableView).setNegativeButton("取消", null).setPositiveButton("保存", (dialog, which) -> {
            Map<String, String> params = new HashMap<>();
            params.put("id", form.getId());
            params.put("xm", xmEt.getText().toString());
            params.put("lxdh", lxdhEt.getText().toString());
            params.put("jtdz", jtdzEt.getText().toString());
            showDialog("正在保存...");
            HttpUtils.post(this, URL + "?savePerson", params, new ResultCallback<CommunityFormResponse>() {
                @Override
                public void onDataReceived(CommunityFormResponse response) {
                    hideDialog();
                    // The message is shown whether or not the save was accepted; only an accepted
                    // save reloads the list from page 1.
                    SnackBarUtils.showSnackBar(mRv, response.getMsg());
                    if (response.isFlag()) {
                        loadData(1);
                    }
                }

                @Override
                public void onError(int errorType) {
                    super.onError(errorType);
                    hideDialog();
                }
            });
        }).show();
    }

    /**
     * A plain EditText holding the given text, used as the value cell of a table row.
     */
    private EditText editText(String text) {
        EditText editText = new EditText(this);
        editText.setText(text);
        return editText;
    }
}
