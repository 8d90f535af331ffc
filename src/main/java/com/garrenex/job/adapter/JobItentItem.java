/*
 * Binds one job-intention entry of a resume into a row of item_job_intent, with the JOB value as
 * the title and four other values as detail text.
 */
package com.garrenex.job.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.job.R;
import com.garrenex.job.R2;
import com.garrenex.job.bean.ResumeIntentionListBean;
import com.garrenex.job.utils.FormatTextUtils;

public class JobItentItem implements AdapterItem<ResumeIntentionListBean.ResumeintentionListBean> {
    @BindView(R2.id.jobNameTv)
    TextView jobNameTv;
    @BindView(R2.id.jobInfoTv)
    TextView jobInfoTv;

    @Override
    public int getLayoutResId() {
        return R.layout.item_job_intent;
    }

    @Override
    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void handleData(ResumeIntentionListBean.ResumeintentionListBean data, int position) {
        jobNameTv.setText(data.getJOB());
        // HYXZ_NAME, GZDD_NAME, SALARY_NAME and GZXZ_NAME go to FormatTextUtils.formatText in that
        // order, and any null or empty one becomes "". For example, a row with only SALARY_NAME
        // set passes "", "", that salary, "".
        FormatTextUtils.formatText(jobInfoTv,
                TextUtils.isEmpty(data.getHYXZ_NAME()) ? "" : data.getHYXZ_NAME(),
                TextUtils.isEmpty(data.getGZDD_NAME()) ? "" : data.getGZDD_NAME(),
                TextUtils.isEmpty(data.getSALARY_NAME()) ? "" : data.getSALARY_NAME(),
                !TextUtils.isEmpty(data.getGZXZ_NAME()) ? data.getGZXZ_NAME() : "");
    }

    @Override
    public void setViews() {

    }
}
