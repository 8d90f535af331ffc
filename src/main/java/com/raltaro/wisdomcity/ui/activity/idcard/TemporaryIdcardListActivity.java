/*
 * Shows applications as rows of applicant name, apply date and a state label, fetched from the
 * query-by-code endpoint on every resume. The approval flag is read once in onCreate. It chooses
 * the bar title, whether rows are clickable, and whether the query adds an applyUserId filter for
 * the signed-in user. The response's data array is parsed with Gson and replaces the adapter's
 * rows wholesale.
 */
package com.raltaro.wisdomcity.ui.activity.idcard;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.constants.STATE;
import com.raltaro.wisdomcity.entity.idcard.TemporaryIdcardBean;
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
 * Temporary ID-card applications with their state: the logged-in user's own, or, with the extra
 * "approval", all of them, each opening its review page with "cardId" and "state".
 */
public class TemporaryIdcardListActivity extends BaseActivity {
    /**
     * Fixed for the activity's life; false when the extra is absent.
     */
    private boolean approval;
    private BaseQuickAdapter<TemporaryIdcardBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records_list);
        approval = getIntent().getBooleanExtra("approval", false);
        CommonNavigationBar commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText(approval ? "临时身份证审批" : "我的申请");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);

        adapter = new BaseQuickAdapter<TemporaryIdcardBean, BaseViewHolder>(R.layout.item_list_temporary_idcard) {
            @Override
            protected void convert(BaseViewHolder holder, TemporaryIdcardBean item) {
                holder.setText(R.id.tvContent, item.getUserName());
                holder.setText(R.id.tvDate, item.getApplyDate());
                // A state outside the five known codes, or null, shows an empty tag.
                holder.setText(R.id.tvTag, getStateName(item.getState()));
            }
        };
        // Only in approval mode do rows open the detail screen; the user's own list has no click
        // handler.
        if (approval) {
            // cardId and state are read from the tapped row at click time, so they come from the
            // most recently loaded list.
            adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(this, IdcardApprovalDetailActivity.class)
                    .putExtra("cardId", adapter.getItem(position).getCardId())
                    .putExtra("state", adapter.getItem(position).getState())));
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Loads again on every return, so a review done meanwhile shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        HashMap<String, Object> kv = new HashMap<String, Object>();
        // The sort code selects the application-card query. Extra filters use the name:value form;
        // for example, user id 42 gives applyUserId:42.
        kv.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_CARD);
        if (!approval) {
            // Requires PublicVariable.USER_INFO to be set, since getUserId is called on it
            // directly.
            kv.put(CODE.CODE_MOBILE_PARM, "applyUserId:" + PublicVariable.USER_INFO.getUserId());
        }
        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE, kv, new APIHelper.CommonCallback(handler), null);
    }

    /**
     * Each comparison calls equals on the constant, so a null state falls through to the empty
     * string instead of throwing.
     */
    private static String getStateName(String state) {
        if (STATE.STATE_B.equals(state)) {
            return "已退回";
        } else if (STATE.STATE_C.equals(state)) {
            return "待审核";
        } else if (STATE.STATE_E.equals(state)) {
            return "已接收";
        } else if (STATE.STATE_W.equals(state)) {
            return "已制证";
        } else if (STATE.STATE_F.equals(state)) {
            return "已完成";
        }
        return "";
    }

    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int what, Response response, Object sourceData, String result, Map<String, Object> resHeader) {
            try {
                // A body without a data field throws JSONException. That exception is only logged,
                // and the previous rows stay on screen.
                List<TemporaryIdcardBean> list = new Gson().fromJson(new JSONObject(result).getString("data"),
                        new TypeToken<List<TemporaryIdcardBean>>() {
                        }.getType());
                // The rows are replaced rather than appended, so each resume refreshes the list.
                adapter.setList(list);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
