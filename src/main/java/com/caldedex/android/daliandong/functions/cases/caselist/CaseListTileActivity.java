/*
 * Shows one paged list of cases whose data source, heading, row type and detail screen all follow
 * the "title" extra the activity was started with. initView sets the heading, builds the adapter
 * and paging triggers, registers one LiveData observer for that title, then requests the first
 * page. Each non-empty page is appended to a list field and the whole list is handed back to the
 * adapter, while an empty first page shows blankLayout instead. loadMore asks for the next page
 * when the scroll view reaches its bottom, or when the rows are too short to scroll and every page
 * so far came full.
 */
package com.caldedex.android.daliandong.functions.cases.caselist;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.functions.cases.CasesBaseTileActivity;
import com.caldedex.android.daliandong.functions.cases.adapter.CaseListItem;
import com.caldedex.android.daliandong.functions.cases.casesdetail.ArrangeDetailTileActivity;
import com.caldedex.android.daliandong.functions.cases.casesdetail.CheckDetailTileActivity;
import com.caldedex.android.daliandong.functions.cases.casesdetail.HandleDetailTileActivity;
import com.caldedex.android.daliandong.functions.cases.casesdetail.ReHandleDetailTileActivity;
import com.caldedex.android.daliandong.functions.cases.casesdetail.VerifyDetailTileActivity;
import com.caldedex.android.daliandong.functions.cases.viewmodel.CaseListViewModel;
import com.caldedex.android.daliandong.network.vo.CaseListBean;
import com.caldedex.android.daliandong.network.vo.HandleListBean;
import com.caldedex.android.daliandong.network.vo.VerifyListBean;
import com.caldedex.android.daliandong.utils.ScreenUtil;
import com.caldedex.android.daliandong.utils.ToastUtils;
import com.caldedex.android.daliandong.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaseListTileActivity extends CasesBaseTileActivity<CaseListViewModel> {

    @BindView(R.id.caseRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.blankLayout)
    LinearLayout blankLayout;
    private String titleStr;

    private CommAdapter commAdapter;
    private RecyclerView mPopRecyclerView;
    /**
     * Page size. Every request asks for this many rows, and a page holding fewer marks the end for
     * the layout-driven loading in setupRecyclerView.
     */
    private int count = 5;
    /**
     * Zero-based page index, not a row offset; buildParams multiplies it by count. It only grows,
     * and the observers compare it with 0 to tell an empty first page from an empty later one.
     */
    private int start = 0;
    /**
     * Rows gathered across all pages so far. The "重新处理" and "核查" titles both fill caseList, and
     * "处理" and "下派" both fill handleList; sharing works because one activity instance serves a
     * single title.
     */
    private List<CaseListBean.PagerBean.ResultBean> caseList = new ArrayList<>();
    private List<VerifyListBean.ListBean> verifyList = new ArrayList<>();
    private List<HandleListBean.ResultBean> handleList = new ArrayList<>();


    private List<CaseListBean.PagerBean.ResultBean> resultBeans = new ArrayList<>();
    private List<VerifyListBean.ListBean> verListBeans = new ArrayList<>();
    private List<HandleListBean.ResultBean> hanResultBeans = new ArrayList<>();


    @Override
    protected Class getViewModelClazz() {
        return CaseListViewModel.class;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_case_list;
    }

    /**
     * Order matters: ButterKnife.bind must come before any use of the bound views,
     * setupRecyclerView must come before subcsribe because the observers call commAdapter, and
     * getListData comes last so the observer is in place before the first request goes out.
     */
    @Override
    protected void initView() {
        ScreenUtil.showNavigationBar(getWindow());

        ButterKnife.bind(CaseListTileActivity.this);
        // The launching intent must carry a "title" extra; switching on a null String throws
        // NullPointerException here.
        titleStr = getIntent().getStringExtra("title");

        // Only the heading is set in this switch. A title outside these five keeps the default
        // heading, and the matching switches in subcsribe and getListData then register no
        // observer and request nothing.
        switch (titleStr) {
            case "重新处理":
                setTitleText("重新处理列表");
                break;
            case "核实":
                setTitleText("核实列表");
                break;
            case "处理":
                setTitleText("处理列表");
                break;
            case "核查":
                setTitleText("核查列表");
                break;
            case "下派":
                setTitleText("下派列表");
                break;
            default:

                break;
        }
        setupRecyclerView();
        subcsribe();
        getListData();
    }

    /**
     * Observes only the LiveData belonging to the current title, with the activity as lifecycle
     * owner, so updates are delivered only while it is active and stop once it is destroyed.
     */
    private void subcsribe() {
        switch (titleStr) {
            case "重新处理":
                mViewModel.getReHandleListBeanLiveData().observe(this, reHandleListBean -> {
                    // Each observer has three outcomes: a non-empty page is appended and the full
                    // accumulated list is set on the adapter again; an empty page while start is 0
                    // means there are no rows at all, so the list is hidden, the adapter emptied
                    // and blankLayout shown; an empty later page only shows a toast and keeps the
                    // rows already on screen.
                    if (reHandleListBean.getPager().getResult().size() != 0) {
                        Log.e("mating", " size : " + reHandleListBean.getPager().getResult().size());
                        caseList.addAll(reHandleListBean.getPager().getResult());
                        commAdapter.setData(caseList);
                        recyclerView.setVisibility(View.VISIBLE);
                        blankLayout.setVisibility(View.GONE);
                    } else if (start == 0) {
                        recyclerView.setVisibility(View.GONE);
                        commAdapter.setData(new ArrayList<CaseListBean.PagerBean.ResultBean>());
                        blankLayout.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showLong("没有查询到结果！");
                    }
                });
                break;
            case "核实":
                mViewModel.getVerifyBeanLiveData().observe(this, verifyListBean -> {
                    if (verifyListBean.getList().size() != 0) {
                        Log.e("mating", " size : " + verifyListBean.getList().size());
                        verifyList.addAll(verifyListBean.getList());
                        commAdapter.setData(verifyList);
                        recyclerView.setVisibility(View.VISIBLE);
                        blankLayout.setVisibility(View.GONE);
                    } else if (start == 0) {
                        recyclerView.setVisibility(View.GONE);
                        commAdapter.setData(new ArrayList<VerifyListBean.ListBean>());
                        blankLayout.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showLong("没有查询到结果！");
                    }
                });
                break;
            case "处理":
                mViewModel.getHandleBeanLiveData().observe(this, handleListBean -> {
                    if (handleListBean.getResult().size() != 0) {
                        Log.e("mating", " size : " + handleListBean.getResult().size());
                        handleList.addAll(handleListBean.getResult());
                        commAdapter.setData(handleList);
                        recyclerView.setVisibility(View.VISIBLE);
                        blankLayout.setVisibility(View.GONE);
                    } else if (start == 0) {
                        recyclerView.setVisibility(View.GONE);
                        commAdapter.setData(new ArrayList<HandleListBean.ResultBean>());
                        blankLayout.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showLong("没有查询到结果！");
                    }
                });
                break;
            case "核查":
                mViewModel.getCheckBeanLiveData().observe(this, checkListBean -> {
                    if (checkListBean.getPager().getResult().size() != 0) {
                        Log.e("mating", " size : " + checkListBean.getPager().getResult().size());
                        caseList.addAll(checkListBean.getPager().getResult());
                        commAdapter.setData(caseList);
                        commAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        blankLayout.setVisibility(View.GONE);
                    } else if (start == 0) {
                        recyclerView.setVisibility(View.GONE);
                        commAdapter.setData(new ArrayList<CaseListBean.PagerBean.ResultBean>());
                        blankLayout.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showLong("没有查询到结果！");
                    }
                });
                break;
            case "下派":
                // Rows from this LiveData are added to handleList, the same list and row type as
                // the "处理" title, which the click handler's HandleListBean cast relies on.
                mViewModel.getSuperiorFactionLiveData().observe(this, superiorFactionBean -> {
                    if (superiorFactionBean.getResult().size() != 0) {
                        Log.e("mating", " size : " + superiorFactionBean.getResult().size());
                        handleList.addAll(superiorFactionBean.getResult());
                        commAdapter.setData(handleList);
                        recyclerView.setVisibility(View.VISIBLE);
                        blankLayout.setVisibility(View.GONE);
                    } else if (start == 0) {
                        recyclerView.setVisibility(View.GONE);
                        commAdapter.setData(new ArrayList<HandleListBean.ResultBean>());
                        blankLayout.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showLong("没有查询到结果！");
                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * Builds the adapter, the row click routing and the two paging triggers; it reads the bound
     * views, so it must run after ButterKnife.bind.
     */
    private void setupRecyclerView() {

        // Every row, whatever its bean type, is drawn by CaseListItem. The adapter starts with
        // null data until the first response calls setData.
        commAdapter = new CommAdapter(null) {
            @Override
            public AdapterItem createAdapterItem(Object o) {
                return new CaseListItem();
            }


        };

        // Casts the row at position back to the bean type the current title loads, then opens that
        // title's detail screen with the row's id as "detail_id" and its status as "work_flow_id".
        // The cast holds only because the adapter's list was filled by the same title's observer.
        commAdapter.setmOnItemClickListener((v, position) -> {
            switch (titleStr) {
                case "重新处理":
                    Intent reHandleIntent = new Intent(CaseListTileActivity.this, ReHandleDetailTileActivity.class);
                    reHandleIntent.putExtra("detail_id", ((CaseListBean.PagerBean.ResultBean) commAdapter.getData().get(position)).getId());
                    reHandleIntent.putExtra("work_flow_id", ((CaseListBean.PagerBean.ResultBean) commAdapter.getData().get(position)).getStatus());
                    reHandleIntent.putExtra("title", "重新处理详情");

                    startActivity(reHandleIntent);
                    break;
                case "核实":
                    Intent verifyIntent = new Intent(CaseListTileActivity.this, VerifyDetailTileActivity.class);
                    verifyIntent.putExtra("detail_id", ((VerifyListBean.ListBean) commAdapter.getData().get(position)).getId());
                    verifyIntent.putExtra("work_flow_id", ((VerifyListBean.ListBean) commAdapter.getData().get(position)).getStatus());
                    verifyIntent.putExtra("title", "核实详情");
                    startActivity(verifyIntent);
                    break;
                case "处理":
                    Intent handleIntent = new Intent(CaseListTileActivity.this, HandleDetailTileActivity.class);
                    handleIntent.putExtra("detail_id", ((HandleListBean.ResultBean) commAdapter.getData().get(position)).getId());
                    handleIntent.putExtra("work_flow_id", ((HandleListBean.ResultBean) commAdapter.getData().get(position)).getStatus());
                    handleIntent.putExtra("title", "处理详情");
                    startActivity(handleIntent);
                    break;
                case "核查":
                    Intent checkIntent = new Intent(CaseListTileActivity.this, CheckDetailTileActivity.class);
                    checkIntent.putExtra("detail_id", ((CaseListBean.PagerBean.ResultBean) commAdapter.getData().get(position)).getId());
                    checkIntent.putExtra("work_flow_id", ((CaseListBean.PagerBean.ResultBean) commAdapter.getData().get(position)).getStatus());
                    checkIntent.putExtra("title", "核查详情");
                    startActivity(checkIntent);
                    break;
                case "下派":
                    Intent arrangeIntent = new Intent(CaseListTileActivity.this, ArrangeDetailTileActivity.class);
                    arrangeIntent.putExtra("title", "下派详情");
                    arrangeIntent.putExtra("detail_id", ((HandleListBean.ResultBean) commAdapter.getData().get(position)).getId());
                    arrangeIntent.putExtra("work_flow_id", ((HandleListBean.ResultBean) commAdapter.getData().get(position)).getStatus());

                    startActivity(arrangeIntent);
                    break;
            }
        });

        // The RecyclerView neither scrolls itself nor takes part in nested scrolling, so it lays
        // out all rows inside nestedScrollView, which does the scrolling; that is why paging is
        // driven from the scroll view's listeners rather than the RecyclerView's.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(commAdapter);


        mPopRecyclerView = new RecyclerView(this);
        mPopRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mPopRecyclerView.setLayoutParams(llp);

        // Load the next page once the scroll view reaches the bottom
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The bottom is reached when scrollY equals the content height minus the viewport
            // height, for example scrollY 800 with 2000 px of content in a 1200 px viewport. The
            // test is an exact equality.
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                loadMore();
            }
        });
        // Rows that don't fill the viewport can't be scrolled to the bottom, so while every page
        // so far came full the next one is asked for as soon as they are laid out.
        nestedScrollView.getChildAt(0).addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // With count 5 and start 0 this needs exactly 5 rows; 4 rows means the last page came
            // short, so loading stops. Each loadMore raises start, so the next check expects 10.
            if (bottom - top <= nestedScrollView.getHeight() && commAdapter.getItemCount() == (start + 1) * count) {
                loadMore();
            }
        });
    }

    /**
     * Raises the page index before fetching, so when the observer runs, start already names the
     * page that response belongs to.
     */
    private void loadMore() {
        if (checkParams()) {
            start = start + 1;
            getListData();
        }
    }

    /**
     * Always allows loading, so every trigger that calls loadMore sends a request.
     */
    private boolean checkParams() {
        return true;
    }

    /**
     * Turns the page index into a row offset: start 2 with count 5 sends start=10 and count=5. A
     * new map is built on each call.
     */
    private Map<String, Object> buildParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("start", start * count);
        map.put("count", count);
        return map;

    }


    /**
     * Sends the request for the current page to the view-model method matching the title; the rows
     * come back through the observer registered in subcsribe, not as a return value.
     */
    private void getListData() {
        switch (titleStr) {
            case "重新处理":
                mViewModel.getReHandleList(buildParams());
                break;
            case "核实":
                mViewModel.getVerifyList(buildParams());
                break;
            case "处理":
                mViewModel.getHandleList(buildParams());
                break;
            case "核查":
                mViewModel.getCheckList(buildParams());
                break;
            case "下派":
                mViewModel.getSuperiorFactionList(buildParams());
                break;
            default:
                break;
        }
    }


    /**
     * ButterKnife wires this to backImg through the generated binding; pressing it closes the
     * activity.
     */
    @OnClick({R.id.backImg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImg:
                finish();
                break;
        }
    }


}
