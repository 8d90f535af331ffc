/*
 * Fetches the grouped menu list on create and fills two adapters from each response: a plain one
 * and one fixed in edit mode. Tapping the edit button swaps which adapter the RecyclerView shows.
 * In edit mode, an entry's add control calls saveMenu, which deletes or inserts the entry on the
 * server depending on its isMine flag. On success, the local menu table is emptied and the list
 * fetched again, so both adapters show the new isMine values.
 */
package com.raltaro.wisdomcity.ui.activity.more;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.P2P;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.moreMenu.MoreMenuAdapter;
import com.raltaro.wisdomcity.adapter.moreMenu.MoreMenuEditAdapter;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.menu.MoreMenuBean;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更多: every menu entry in its group. 编辑 turns on edit mode, where a tap adds an entry to the
 * user's menu (appComMenus) or removes it; the home screen then loads its menu from the server
 * again.
 */
public class MoreMenuActivity extends BaseActivity {

    private MoreMenuAdapter adapter;
    private MoreMenuEditAdapter editAdapter;
    private RecyclerView recyclerView;
    private TextView tvEdit;
    /**
     * Records which adapter is attached; only onClick toggles it.
     */
    private boolean inEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_menu);
        CommonNavigationBar commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("更多");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        tvEdit = findViewById(R.id.tvEdit);
        tvEdit.setOnClickListener(this);
        adapter = new MoreMenuAdapter();
        editAdapter = new MoreMenuEditAdapter();
        // The edit adapter stays in edit mode for good. Leaving edit mode swaps adapters instead
        // of changing this flag.
        editAdapter.setInEditMode(true);
        // parentPos is the group index, and position is the entry's index within that group's
        // addList.
        editAdapter.setOnAddClickListener((parentPos, position) ->
                saveMenu(editAdapter.getData().get(parentPos).getAddList().get(position)));
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        getData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tvEdit) {
            inEdit = !inEdit;
            tvEdit.setText(inEdit ? "完成" : "编辑");
            // Both adapters were filled from the same response, so swapping needs no reload.
            recyclerView.setAdapter(inEdit ? editAdapter : adapter);
        }
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put(CODE.CODE_SORT_CODE, CODE.CODE_APP_MENU_LIST);
        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE_REL_PAGE, params, new APIHelper.CommonCallback(handler), null);
    }

    /**
     * An entry on the user's menu is removed from it, any other is added.
     */
    private void saveMenu(MoreMenuBean.AddListBean bean) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(CODE.CODE_SORT_CODE, CODE.CODE_APP_Com_MENU);
        // Deletion sends only muCode, as a GET. Insertion sends every field as a POST, with a
        // different callback type but the same handler.
        if (CODE.CUSTOM_TYPE_YES.equals(bean.getIsMine())) {
            params.put(CODE.CODE_MOBILE_PARM, "muCode:" + bean.getMuCode());
            new APIHelper().getJson(0, "1", APIConstant.API_DELETE_CODE, params, new APIHelper.CommonCallback(handlerSave), null);
        } else {
            // Fields are joined as name:value pairs separated by $. A getter that returns null is
            // written as the text null, since string concatenation converts it.
            params.put(CODE.CODE_MOBILE_PARM, "muName:" + bean.getMuName() + "$muCode:" + bean.getMuCode() + "$muUrl:" + bean.getMuUrl()
                    + "$iconUrl:" + bean.getIconUrl() + "$isLink:" + bean.getIsLink());
            new APIHelper().postJson(0, "1", APIConstant.API_INSERT_SUBMIT, params, "", new APIHelper.ResultCallback(handlerSave), null);
        }
    }

    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int what, Response response, Object data, String text, Map<String, Object> attach) {
            try {
                List<MoreMenuBean> retList = new Gson().fromJson(new JSONObject(text).getString("data"),
                        new TypeToken<List<MoreMenuBean>>() {
                        }.getType());
                // Both adapters receive the same parsed response, so the plain and edit views stay
                // in step after every fetch.
                adapter.setList(retList);
                editAdapter.setList(retList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    private APIHelper.UIActivityHandler handlerSave = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int what, Response response, Object data, String text, Map<String, Object> attach) {
            // The home screen finds its menu table empty and asks the server for the user's menu.
            P2P.getInstance().getDaoSession().getMenuEntityDao().deleteAll();
            // Fetches the list again so the isMine flags, and with them the add-or-remove choice,
            // match the server.
            getData();
        }
    };
}
