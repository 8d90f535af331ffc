/*
 * Binds one education entry of a resume into a row of item_education_exp: the SCHOOL_NAME value, a
 * start-to-end time range, and the XL_NAME and ZY values as formatted detail text.
 */
package com.garrenex.job.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.job.R;
import com.garrenex.job.R2;
import com.garrenex.job.bean.ResumeEducationListBean;
import com.garrenex.job.utils.FormatTextUtils;

public class EducationExpItem implements AdapterItem<ResumeEducationListBean.ResumeeducationListBean> {
    @BindView(R2.id.schoolNameTv)
    TextView schoolNameTv;
    @BindView(R2.id.schoolTimeTv)
    TextView schoolTimeTv;
    @BindView(R2.id.majorInfoTv)
    TextView majorInfoTv;

    @Override
    public int getLayoutResId() {
        return R.layout.item_education_exp;
    }

    @Override
    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void handleData(ResumeEducationListBean.ResumeeducationListBean data, int position) {
        schoolNameTv.setText(data.getSCHOOL_NAME());
        // Example: START_TIME "2015.09" and END_TIME "2019.06" give "2015.09 - 2019.06". A null
        // value is printed as "null" by the %s format.
        schoolTimeTv.setText(String.format("%s - %s", data.getSTART_TIME(), data.getEND_TIME()));
        // XL_NAME and ZY go to FormatTextUtils.formatText in that order, and either one that is
        // null or empty is passed as an empty string.
        FormatTextUtils.formatText(majorInfoTv,
                TextUtils.isEmpty(data.getXL_NAME()) ? "" : data.getXL_NAME(),
                !TextUtils.isEmpty(data.getZY()) ? data.getZY() : "");
    }

    @Override
    public void setViews() {

    }
}
