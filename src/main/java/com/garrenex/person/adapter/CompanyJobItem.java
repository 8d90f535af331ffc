/*
 * Fills one job row in a list: the layout is item_com_jobs, ButterKnife fills the seven text views
 * in bindViews, and handleData copies the job's fields into them on each bind.
 */
package com.garrenex.person.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.person.R;
import com.garrenex.person.bean.RecruitPositionListBean;

public class CompanyJobItem implements AdapterItem<RecruitPositionListBean.JobListBean> {
    @BindView(R.id.positionTv)
    TextView positionTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.salaryTv)
    TextView salaryTv;
    @BindView(R.id.locateTv)
    TextView locateTv;
    @BindView(R.id.workExpTv)
    TextView workExpTv;
    @BindView(R.id.academicTv)
    TextView academicTv;
    @BindView(R.id.jobNatureTv)
    TextView jobNatureTv;
    @Override
    public int getLayoutResId() {
        return R.layout.item_com_jobs;
    }

    @Override
    public void bindViews(View root) {
        // Finds the binding class for this type and fills the @BindView fields from root; they
        // stay null until this runs, so handleData depends on it.
        ButterKnife.bind(this, root);
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(RecruitPositionListBean.JobListBean item, int position) {
        positionTv.setText(item.getNAME());//职位
        timeTv.setText(item.getCREATE_TIME());//时间
        locateTv.setText(item.getGZDD());//工作地点
        // The "" + prefix makes a String from whatever the getter returns, so setText takes it as
        // text; a null value shows as "null".
        salaryTv.setText(""+item.getSALARY_NAME());//工资
        workExpTv.setText(""+item.getGZJY_NAME());//工作经验
        academicTv.setText(""+item.getXL_NAME());//学历
        jobNatureTv.setText(""+item.getGZXZ_NAME());//工作性质

    }
}
