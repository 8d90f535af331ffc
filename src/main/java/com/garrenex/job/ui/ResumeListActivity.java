/*
 * Shows the resume list. initView builds a load-more adapter over a vertical RecyclerView.
 * initData observes the view model's page replies and asks for the first page, and each later page
 * is requested when the adapter's load-more listener fires. Every page is appended to
 * resumeListBeans, whose size also decides which page comes next, so the list and the paging stay
 * in step.
 */
package com.garrenex.job.ui;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.job.R;
import com.garrenex.job.adapter.AdapterItem;
import com.garrenex.job.adapter.LoadMoreAdapter;
import com.garrenex.job.adapter.ResumesAdapterItem;
import com.garrenex.job.bean.ResumesBean;
import com.garrenex.job.model.ResumeListViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 找人才: the job seekers' resumes, 10 per page, loaded as the user scrolls. A row opens the
 * resume with its contact details masked.
 */
public class ResumeListActivity extends HrModelBaseActivity<ResumeListViewModel> {
    private LoadMoreAdapter<ResumesBean.ResumeListBean> loadMoreAdapter;

    /**
     * Page size: sent to the server and used both to number pages and to spot the last page.
     */
    private int showCount = 10;

    /**
     * Every resume loaded so far, in page order; setData is always given this whole list.
     */
    private List<ResumesBean.ResumeListBean> resumeListBeans = new ArrayList<>();

    @Override
    public int getContentLayout() {
        return R.layout.activity_list;
    }

    @Override
    public String setTitle() {
        return "找人才";
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        loadMoreAdapter = new LoadMoreAdapter<ResumesBean.ResumeListBean>(layoutManager, null) {
            @Override
            public AdapterItem createAdapterItem(Object type) {
                return new ResumesAdapterItem();
            }
        };

        loadMoreAdapter.setmOnItemClickListener((view, position) -> {
            ResumesBean.ResumeListBean resume = loadMoreAdapter.getData().get(position);
            PersonageResumeActivity.toStart(this, true, resume.getID(), resume.getUSER_ID());
        });

        // buildParam runs at the moment of each load, so it counts every page added so far.
        loadMoreAdapter.setOnLoadMoreListener(() -> mViewModel.getResumeList(buildParam()));

        recyclerView.setAdapter(loadMoreAdapter);
        recyclerView.addOnScrollListener(loadMoreAdapter.getOnScrollChangeListener());
    }

    @Override
    protected void initData() {
        // Uses loadMoreAdapter, so initView must have run before this; the observer is registered
        // before the first request is made.
        mViewModel.getResumeListLiveData().observe(this, resumeListBeans -> {
            // Ends the loading state first on every reply, a failed one included.
            loadMoreAdapter.stopLoadMore();
            // A null list stands for a failed request; hasMore is left as it was.
            if (resumeListBeans == null) {
                Toast.makeText(this, "获取简历失败", Toast.LENGTH_SHORT).show();
            } else if (resumeListBeans.isEmpty()) {
                loadMoreAdapter.setHasMore(false);
                // The lambda's resumeListBeans is only this page; this.resumeListBeans shows
                // whether anything came before, choosing "no resumes yet" over "no more resumes".
                Toast.makeText(this, this.resumeListBeans.isEmpty() ? "暂时没有简历" : "没有更多简历啦", Toast.LENGTH_SHORT).show();
            } else {
                // A page shorter than showCount is the last one.
                loadMoreAdapter.setHasMore(resumeListBeans.size() >= showCount);
                this.resumeListBeans.addAll(resumeListBeans);
                loadMoreAdapter.setData(this.resumeListBeans);
            }
        });
        mViewModel.getResumeList(buildParam());
    }

    /**
     * Asks for the page after the resumes shown, so a failed page is asked again.
     */
    private Map<String, String> buildParam() {
        Map<String, String> param = new HashMap<>();
        // Example: with 0 resumes held this asks for page 1, with 10 for page 2, with 20 for page
        // 3.
        param.put("currentPage", String.valueOf(resumeListBeans.size() / showCount + 1));
        param.put("showCount", String.valueOf(showCount));
        return param;
    }

    @Override
    protected Class<ResumeListViewModel> getViewModelClazz() {
        return ResumeListViewModel.class;
    }
}
