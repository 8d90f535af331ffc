/*
 * Loads one job by the jobId extra. When the job arrives, it fills the job row and its horizontal
 * highlight list, then adds the enterprise's info and jobs fragments to one container, with only
 * the info page visible. The fragments are created only from the first job received, so tab taps
 * before then do nothing.
 */
package com.garrenex.person.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.person.R;
import com.garrenex.person.adapter.AdapterItem;
import com.garrenex.person.adapter.CommAdapter;
import com.garrenex.person.adapter.CompanyJobItem;
import com.garrenex.person.adapter.LightSpotAdapterItem;
import com.garrenex.person.model.JobsManViewModel;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 职位详情: the job, its highlights, and under them its enterprise's pages 企业信息 and 在招职位,
 * which the two tabs switch between.
 */
public class JobDetailsActivity extends HrModelBaseActivity<JobsManViewModel> {
    private CompanyJobItem jobItem = new CompanyJobItem();
    private CommAdapter<String> lightSpotAdapter;
    private Fragment infoFragment;
    private Fragment jobsFragment;

    /**
     * Puts only jobId in the intent, and initData reads it from there.
     */
    public static void toStart(Context context, String jobId, boolean flag) {
        Intent intent = new Intent(context, JobDetailsActivity.class);
        intent.putExtra("jobId", jobId);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_job_details;
    }

    @Override
    public String setTitle() {
        return "职位详情";
    }

    @Override
    public void initView() {
        // The job row's views are bound once here and refilled through handleData whenever a job
        // arrives.
        jobItem.bindViews(findViewById(R.id.jobLl));

        RecyclerView lightSpotRcv = findViewById(R.id.lightSpotRcv);
        lightSpotRcv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Starts with no data; the highlight codes are set once the job has loaded.
        lightSpotAdapter = new CommAdapter<String>(null) {
            @Override
            public AdapterItem createAdapterItem(Object type) {
                return new LightSpotAdapterItem();
            }
        };
        lightSpotRcv.setAdapter(lightSpotAdapter);

        findViewById(R.id.comInfoTv).setOnClickListener(v -> showPage(infoFragment, jobsFragment));
        findViewById(R.id.comJobsTv).setOnClickListener(v -> showPage(jobsFragment, infoFragment));
    }

    @Override
    protected void initData() {
        mViewModel.getJobBeanLiveData().observe(this, job -> {
            // Null stands for a failed load: the toast is shown and the page keeps whatever it
            // showed before.
            if (job == null) {
                Toast.makeText(this, "职位信息获取失败", Toast.LENGTH_SHORT).show();
                return;
            }
            jobItem.handleData(job, 0);
            // ZWLD holds the highlight codes, separated by commas.
            lightSpotAdapter.setData(TextUtils.isEmpty(job.getZWLD()) ? new ArrayList<>() : Arrays.asList(job.getZWLD().split(",")));

            // Prevents a second pair of fragments from being added when the LiveData delivers a
            // job again. Both fragments share one Bundle carrying the enterprise ID, and the jobs
            // page is hidden so the info page shows first.
            if (infoFragment == null) {
                Bundle args = new Bundle();
                args.putString("enterpriseId", job.getENTERPRISE_ID());
                infoFragment = new CompanyInfoFragment();
                infoFragment.setArguments(args);
                jobsFragment = new CompanyJobsFragment();
                jobsFragment.setArguments(args);
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.companyFl, infoFragment)
                        .add(R.id.companyFl, jobsFragment)
                        .hide(jobsFragment)
                        .commit();
            }
        });
        mViewModel.getJobById(getIntent().getStringExtra("jobId"));
    }

    private void showPage(Fragment show, Fragment hide) {
        // Null until the first job arrives. Both fragments are set together, so hide is never null
        // when show is not.
        if (show != null) {
            getSupportFragmentManager().beginTransaction().show(show).hide(hide).commit();
        }
    }

    @Override
    protected Class<JobsManViewModel> getViewModelClazz() {
        return JobsManViewModel.class;
    }
}
