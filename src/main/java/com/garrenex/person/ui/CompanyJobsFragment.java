/*
 * Lists an enterprise's open positions page by page and opens a position's details on tap. The
 * first page is requested in initData, and further pages are requested by the adapter's load-more
 * callback. curPage, isLoadMore and jobListBeans together hold the paging state. The single
 * observer uses isLoadMore to tell a first page, which replaces the list, from a further page,
 * which is appended. Every request is built by buildParam, so it carries the current curPage.
 */
package com.garrenex.person.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.person.adapter.AdapterItem;
import com.garrenex.person.adapter.CompanyJobItem;
import com.garrenex.person.adapter.LoadMoreAdapter;
import com.garrenex.person.bean.RecruitPositionListBean;
import com.garrenex.person.model.JobsManViewModel;
import com.raltaro.zhstz.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyJobsFragment extends HrModelBase1Fragment<JobsManViewModel> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created with null data; it is given jobListBeans after each non-empty page.
     */
    private LoadMoreAdapter<RecruitPositionListBean.JobListBean> loadMoreAdapter;

    private String enterpriseId;

    /**
     * Page number sent as currentPage, starting at 1; it is raised before each next-page request
     * and lowered again if that request fails.
     */
    private int curPage = 1;
    /**
     * Page size; a page with fewer rows than this marks the end of the list.
     */
    private int showCount = 10;

    /**
     * True while a next-page request is pending; the observer reads it to choose between append
     * and replace, then resets it.
     */
    private boolean isLoadMore;

    /**
     * All rows loaded so far; the adapter is given this same list after each page.
     */
    private List<RecruitPositionListBean.JobListBean> jobListBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return com.garrenex.person.R.layout.activity_list;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);

        Bundle args = getArguments();

        if(args != null){
            enterpriseId = args.getString("enterpriseId");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);

        loadMoreAdapter = new LoadMoreAdapter<RecruitPositionListBean.JobListBean>(layoutManager,null) {
            @Override
            public AdapterItem createAdapterItem(Object o) {
                return new CompanyJobItem();
            }
        };

        loadMoreAdapter.setmOnItemClickListener((view, position) ->{
            // The position indexes the adapter's data, which is jobListBeans, so the tapped row's
            // ID opens its details; false is passed on unchanged.
            JobDetailsActivity.toStart(getContext(), loadMoreAdapter.getData().get(position).getID(),false);
        });

        // The page is advanced before the request. A failed request rolls curPage back.
        loadMoreAdapter.setOnLoadMoreListener(() ->{
            curPage ++;
            isLoadMore = true;
            mViewModel.getJobList(buildParam());
        });

        recyclerView.setAdapter(loadMoreAdapter);

        recyclerView.addOnScrollListener(loadMoreAdapter.getOnScrollChangeListener());

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This request is sent with isLoadMore false, so its result clears jobListBeans before the
        // rows are added.
        mViewModel.getJobList(buildParam());

        // The lambda parameter shadows the field: jobListBeans is the page just received, and
        // this.jobListBeans is the accumulated list.
        mViewModel.getJobListBeanMutableLiveData().observe(this, jobListBeans ->{
            if(jobListBeans != null){
                // An empty page ends a load-more with a "no more" toast, but for the first request
                // it means the enterprise has no positions.
                if(jobListBeans.size() == 0){
                    if(isLoadMore){
                        isLoadMore = false;
                        loadMoreAdapter.stopLoadMore();
                        Toast.makeText(getActivity(),"没有更多职位啦", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(getActivity(),"企业暂时没有发布任何职位", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // With showCount 10, a page of 10 rows keeps load-more on, while a page of 7
                    // turns it off.
                    loadMoreAdapter.setHasMore(jobListBeans.size() >= showCount);
                    if(isLoadMore){
                        isLoadMore = false;
                        loadMoreAdapter.stopLoadMore();
                    } else {
                        this.jobListBeans.clear();
                    }

                    this.jobListBeans.addAll(jobListBeans);
                    loadMoreAdapter.setData(this.jobListBeans);
                }
            }else {
                // A null list means the request failed. A failed next page ends the load and is
                // asked again on the next scroll.
                if(isLoadMore){
                    isLoadMore = false;
                    curPage --;
                    loadMoreAdapter.stopLoadMore();
                }
                Toast.makeText(getActivity(),"获取企业在招职位失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Map<String,String> buildParam(){
        Map<String,String> param = new HashMap<>();
        param.put("currentPage", String.valueOf(curPage));
        param.put("showCount", String.valueOf(showCount));
        // A missing argument leaves enterpriseId null, and it is still put under ENTERPRISE_ID.
        param.put("ENTERPRISE_ID", enterpriseId);
        // The remaining filter keys are always sent as empty strings.
        param.put("SALARY", "");
        param.put("GZJY", "");
        param.put("XL", "");

        return param;
    }


    @Override
    protected Class<JobsManViewModel> getViewModelClazz() {
        return JobsManViewModel.class;
    }
}
