/*
 * Shows every posted job in a load-more list. The first page is requested at start and each later
 * page when the adapter asks for it. Every page is appended to jobListBeans and the whole list is
 * handed back to the adapter. The next page number is worked out from how many jobs are already
 * shown.
 */
package com.garrenex.person.ui;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.person.R;
import com.garrenex.person.adapter.AdapterItem;
import com.garrenex.person.adapter.LoadMoreAdapter;
import com.garrenex.person.adapter.PersonageJobItem;
import com.garrenex.person.bean.RecruitPositionListBean;
import com.garrenex.person.model.JobsManViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 找工作: every posted job, 10 per page, loaded as the user scrolls.
 */
public class PersonJobsActivity extends HrModelBaseActivity<JobsManViewModel> {
    private LoadMoreAdapter<RecruitPositionListBean.JobListBean> loadMoreAdapter;

    private int showCount = 10;

    /**
     * All jobs loaded so far, across pages; its size drives the next page number.
     */
    private List<RecruitPositionListBean.JobListBean> jobListBeans = new ArrayList<>();

    @Override
    public int getContentLayout() {
        return R.layout.activity_list;
    }

    @Override
    public String setTitle() {
        return "找工作";
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        loadMoreAdapter = new LoadMoreAdapter<RecruitPositionListBean.JobListBean>(layoutManager, null) {
            @Override
            public AdapterItem createAdapterItem(Object o) {
                return new PersonageJobItem();
            }
        };

        // The next page is built from the jobs shown at the moment the adapter asks.
        loadMoreAdapter.setOnLoadMoreListener(() -> mViewModel.getJobList(buildParam()));

        recyclerView.setAdapter(loadMoreAdapter);
        recyclerView.addOnScrollListener(loadMoreAdapter.getOnScrollChangeListener());
    }

    @Override
    protected void initData() {
        // The lambda parameter shadows the field: jobListBeans is the page just received, while
        // this.jobListBeans holds everything loaded so far.
        mViewModel.getJobListBeanMutableLiveData().observe(this, jobListBeans -> {
            // Ends the loading state in every branch, including failure; a failed page leaves
            // hasMore as it was.
            loadMoreAdapter.stopLoadMore();
            if (jobListBeans == null) {
                Toast.makeText(this, "获取职位失败", Toast.LENGTH_SHORT).show();
            } else if (jobListBeans.isEmpty()) {
                loadMoreAdapter.setHasMore(false);
                Toast.makeText(this, this.jobListBeans.isEmpty() ? "暂时没有职位" : "没有更多职位啦", Toast.LENGTH_SHORT).show();
            } else {
                // A page shorter than showCount is the last one.
                loadMoreAdapter.setHasMore(jobListBeans.size() >= showCount);
                this.jobListBeans.addAll(jobListBeans);
                loadMoreAdapter.setData(this.jobListBeans);
            }
        });
        mViewModel.getJobList(buildParam());
    }

    /**
     * Asks for the page after the jobs shown, so a failed page is asked again.
     */
    private Map<String, String> buildParam() {
        Map<String, String> param = new HashMap<>();
        // Uses integer division, so 0 jobs gives page 1 and 20 jobs give page 3. After a short
        // last page of 7, 27 / 10 + 1 is also 3, but by then the adapter has been told there is no
        // more.
        param.put("currentPage", String.valueOf(jobListBeans.size() / showCount + 1));
        param.put("showCount", String.valueOf(showCount));
        return param;
    }

    @Override
    protected Class<JobsManViewModel> getViewModelClazz() {
        return JobsManViewModel.class;
    }
}
