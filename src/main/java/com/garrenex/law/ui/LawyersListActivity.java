/*
 * Shows a paged list of lawyers from the server and lets the user open a lawyer's details or join
 * that lawyer's meeting room. Each onResume resets to page 1 and calls initData, which posts the
 * page request and, on success, replaces (page 1) or extends lawyerList and hands it to the
 * adapter; reaching the end of the list raises mPage and loads the next page. Joining a room
 * reports a consult, asks for a free meeting account, marks it busy and enters the room.
 * enteredRoom, lawyer_id and hst_user_name carry that join to the next onResume, which frees the
 * account and opens a follow-up screen.
 */
package com.garrenex.law.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.inpor.fastmeetingcloud.sdk.HstLoginManager;
import com.garrenex.law.R;
import com.garrenex.law.adapter.BaseRecyclerViewAdapter;
import com.garrenex.law.adapter.LawyersListAdapter;
import com.garrenex.law.adapter.LoadMoreRecyclerViewAdapter;
import com.garrenex.law.entity.NewModuleBean;
import com.garrenex.law.utils.DateUtil;
import com.garrenex.law.utils.HttpUtil;
import com.garrenex.law.utils.ResultCallback;
import com.garrenex.law.utils.ServerAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 律师列表
 */
public class LawyersListActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_no_data)
    LinearLayout mLLNoData;

    /**
     * Backing list for the adapter, built up across pages; it is cleared only when a page-1
     * response with status 200 arrives.
     */
    private List<NewModuleBean.BodyBean.ChannelListBean> lawyerList = new ArrayList<>();
    private LawyersListAdapter adapter;
    /**
     * 1-based page number sent as currentPage; raised by load-more and reset to 1 on every
     * onResume.
     */
    private int mPage = 1;
    /**
     * Sent as showCount and compared with each response's item count to decide whether more pages
     * exist.
     */
    private int mPageSize = 10;
    /**
     * True only between entering a room and the next onResume, which uses it to free the meeting
     * account and show the follow-up screen.
     */
    private boolean enteredRoom = false;
    /**
     * The lawyer whose room was entered and the meeting account used to enter it, kept for the
     * follow-up in onResume.
     */
    private String lawyer_id = "";
    private String hst_user_name = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_lawyers_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData is not called here: onResume runs after onCreate and loads page 1, so the first
        // request comes from there.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        enteredRoom = false;
        mTvTitle.setText(getIntent().getStringExtra("title"));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // The adapter is given the same layout manager the RecyclerView uses, and it supplies the
        // scroll listener added below.
        adapter = new LawyersListAdapter(this,mLayoutManager);
        mRv.addOnScrollListener(adapter.getOnRecyclerScrollChangeListener());
        mRv.setLayoutManager(mLayoutManager);
        mRv.setAdapter(adapter);
        mRv.setFocusableInTouchMode(false);
        mRv.requestFocus();
        adapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advance the page before loading; initData sends mPage, and since it is above 1
                // the response is appended to lawyerList.
                mPage++;
                initData();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(LawyersListActivity.this, LawyersDetailsActivity.class);
                // position indexes lawyerList, which the adapter was given through setData, so
                // both stay in the same order.
                intent.putExtra("id", lawyerList.get(position).getID());
                intent.putExtra("userId", getIntent().getStringExtra("userId"));
                startActivity(intent);
            }
        });
        adapter.setListener(new LawyersListAdapter.onConversationClickListener() {
            @Override
            public void conversationClick(int position) {
                // The join goes ahead only when DateUtil.isFastClick() returns true; otherwise a
                // toast warns against repeated clicks.
                if (DateUtil.isFastClick()) {
                    //固定ip和端口号
                    if (!TextUtils.isEmpty(lawyerList.get(position).getHST_ROOM_ID()) && lawyerList.get(position).getHST_ROOM_ID() != null) {
                        Map<String, String> mapTip = new HashMap<>();
                        mapTip.put("ID", lawyerList.get(position).getID());
                        // Reports the consult for this lawyer ID. The join request below is sent
                        // right away without waiting for this result, which only shows a toast on
                        // a non-200 status.
                        HttpUtil.post(this, ServerAddress.UPDATE_LAWYERS_CONSULT_COUNT, mapTip, new ResultCallback<NewModuleBean>() {
                            @Override
                            public void onDataReceived(NewModuleBean newModuleBean) {
                                dissmissProgressDialog();
                                if (newModuleBean.getStatus() != 200) {
                                    Toast.makeText(LawyersListActivity.this, newModuleBean.getException() + "", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(int status) {
                                super.onError(status);
                                dissmissProgressDialog();
                                Toast.makeText(LawyersListActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                                showProgressDialog("正在加入该律师的会议室");
                                // Asks the server for an available meeting account; with status
                                // 200 and have_free true, its user name and password are used to
                                // enter the lawyer's room.
                                HttpUtil.post(this, ServerAddress.FREE_HST_USER, null, new ResultCallback<NewModuleBean>() {
                                    @Override
                                    public void onDataReceived(NewModuleBean newModuleBean) {
                                        dissmissProgressDialog();
                                        if (newModuleBean.getStatus() == 200) {
                                            if (newModuleBean.getBody().isHave_free()) {
                                                // Record the join so the next onResume, after
                                                // leaving the room, frees this account and opens the
                                                // follow-up screen for this lawyer.
                                                enteredRoom = true;
                                                lawyer_id = lawyerList.get(position).getID();
                                                hst_user_name = newModuleBean.getBody().getLawyerhstuser().getUSER_NAME();
                                                Map<String, String> mapBusy = new HashMap<>();
                                                mapBusy.put("USER_NAME", hst_user_name);
                                                mapBusy.put("STATUS", "busy");
                                                // Marks the account busy; the response is ignored,
                                                // so entering the room neither waits for nor depends
                                                // on it.
                                                HttpUtil.post(this, ServerAddress.LAWYER_HST_USER, mapBusy, new ResultCallback<NewModuleBean>() {
                                                    @Override
                                                    public void onError(int status) {
                                                        super.onError(status);
                                                    }

                                                    @Override
                                                    public void onDataReceived(NewModuleBean newModuleBean) {
                                                    }
                                                });
                                                // Connects with a fixed host and port, the free
                                                // account's credentials, and the lawyer's room ID as
                                                // a string.
                                                HstLoginManager.getInstance().enterRoom(LawyersListActivity.this, "203.0.113.10", "1089", newModuleBean.getBody().getLawyerhstuser().getUSER_NAME(),
                                                        newModuleBean.getBody().getLawyerhstuser().getPASSWORD(), lawyerList.get(position).getHST_ROOM_ID() + "");
                                            } else {
                                                // Status 200 but no free account: show the server's
                                                // message instead.
                                                Toast.makeText(LawyersListActivity.this, newModuleBean.getBody().getMessage() + "", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(LawyersListActivity.this, newModuleBean.getException() + "", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(int status) {
                                        super.onError(status);
                                        dissmissProgressDialog();
                                        Toast.makeText(LawyersListActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    } else {
                        Toast.makeText(LawyersListActivity.this, "会议室ID不存在", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(LawyersListActivity.this, "请勿多次点击", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initData() {
        showProgressDialog("正在加载");
        // The loading dialog opened above is dismissed in both the success and error callbacks.
        Map<String, String> mMap = new HashMap<>();
        mMap.put("currentPage", "" + mPage);
        mMap.put("showCount", "" + mPageSize);
        // The user ID and service type ID from the launching intent are sent only when non-empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("userId"))) {
            mMap.put("APPUSER_ID", getIntent().getStringExtra("userId"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            mMap.put("FW_TYPE", getIntent().getStringExtra("id"));
        }
        // The collection filter depends on the screen title: one fixed title asks for collected
        // lawyers only, any other title for all.
        if (getIntent().getSerializableExtra("title").equals("我的律师收藏")) {
            mMap.put("IS_COLLECTION", "Y");
        } else {
            mMap.put("IS_COLLECTION", "N");
        }
        HttpUtil.post(this, ServerAddress.LAWYER_LIST_PAGE, mMap, new ResultCallback<NewModuleBean>() {
            @Override
            public void onDataReceived(NewModuleBean newModuleBean) {
                dissmissProgressDialog();
                // hasMore starts true for every response and only a short, non-empty page turns it
                // off. With mPageSize 10: 7 items gives false, 10 gives true, and 0 items keeps
                // the true set here.
                adapter.setHasMore(true);
                if (newModuleBean.getStatus() == 200) {
                    if (mPage == 1) {
                        lawyerList.clear();
                        if (newModuleBean.getBody().getLawyerList().size() < mPageSize&&newModuleBean.getBody().getLawyerList().size()>0) {
                            adapter.setHasMore(false);
                        } else if (newModuleBean.getBody().getLawyerList().size() == mPageSize){
                            adapter.setHasMore(true);
                        } 
                    } else {
                        // For pages after the first, the adapter's load-more state is ended before
                        // the next-page decision.
                        adapter.setLoadMoreComplete();
                        if (newModuleBean.getBody().getLawyerList().size() < mPageSize&&newModuleBean.getBody().getLawyerList().size()>0) {
                            adapter.setHasMore(false);
                        } else if (newModuleBean.getBody().getLawyerList().size() == mPageSize){
                            adapter.setHasMore(true);
                        } 
                    }
                    // Appending after the page-1 clear means page 1 replaces the list and later
                    // pages extend it; two full pages give 20 items.
                    lawyerList.addAll(newModuleBean.getBody().getLawyerList());
                    // The whole list is handed over again, with the title and user ID from the
                    // intent.
                    adapter.setData(lawyerList, getIntent().getStringExtra("title"),
                            getIntent().getStringExtra("userId"));
                    // The empty view shows only when page 1 came back empty; an empty later page
                    // keeps the list visible.
                    if (mPage == 1 && lawyerList.size() == 0) {
                        mLLNoData.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    } else {
                        mLLNoData.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                    }
                }else{
                    // On a non-200 status lawyerList is left unchanged and only the view
                    // visibility is updated.
                    if (mPage == 1 && lawyerList.size() == 0) {
                        mLLNoData.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    } else {
                        mLLNoData.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(int status) {
                super.onError(status);
                dissmissProgressDialog();
                Toast.makeText(LawyersListActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.iv_back)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so coming back from details or the meeting room
        // refreshes the list.
        mPage = 1;
        initData();
        // enteredRoom is set only after a room was entered from this list, so this branch runs on
        // the first resume after coming back from the meeting room, not on ordinary resumes.
        if (enteredRoom && !TextUtils.isEmpty(lawyer_id)) {
            // Free the meeting account that was marked busy when the room was entered; the
            // response is ignored.
            if (!TextUtils.isEmpty(hst_user_name)) {
                Map<String, String> map = new HashMap<>();
                map.put("USER_NAME", hst_user_name);
                map.put("STATUS", "free");
                HttpUtil.post(this, ServerAddress.LAWYER_HST_USER, map, new ResultCallback<NewModuleBean>() {
                    @Override
                    public void onError(int status) {
                        super.onError(status);
                    }

                    @Override
                    public void onDataReceived(NewModuleBean newModuleBean) {
                    }
                });
            }
            // Opens the follow-up screen for the lawyer whose room was entered.
            Intent intent1 = new Intent(LawyersListActivity.this, ConversationTipActivity.class);
            intent1.putExtra("id", lawyer_id + "");
            intent1.putExtra("userId", getIntent().getStringExtra("userId"));
            startActivity(intent1);
            // Cleared so later resumes skip the follow-up until another room is entered.
            enteredRoom = false;
        }
    }
}
