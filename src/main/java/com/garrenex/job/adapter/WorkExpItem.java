/*
 * Fills one work-experience row: bindViews attaches the four text views, then handleData writes
 * company, time range, job details and duties from one bean. bindViews must run before handleData,
 * or the fields are still null.
 */
package com.garrenex.job.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.job.bean.ResumeWorkListBean;
import com.garrenex.job.utils.FormatTextUtils;
import com.raltaro.zhstz.R;

public class WorkExpItem implements AdapterItem<ResumeWorkListBean.ResumeworkListBean> {
    @BindView(R.id.comNameTv)
    TextView comNameTv;
    @BindView(R.id.workTimeTv)
    TextView workTimeTv;
    @BindView(R.id.workInfoTv)
    TextView workInfoTv;
    @BindView(R.id.dutyTv)
    TextView dutyTv;

    @Override
    public int getLayoutResId() {
        // Uses the layout from com.garrenex.job.R, while the view ids above come from the other
        // R class imported here, so both must hold matching ids.
        return com.garrenex.job.R.layout.item_work_exp;
    }

    @Override
    public void bindViews(View rootView) {
        // Fields are filled by the generated WorkExpItem_ViewBinding; a missing view id in the
        // inflated layout throws here.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(ResumeWorkListBean.ResumeworkListBean workExpBean, int position) {
        comNameTv.setText(workExpBean.getCOMPANY_NAME());
        // Start and end are joined as given, so "2019" and "2021" show as "2019 - 2021", and a
        // null end shows as "2019 - null".
        workTimeTv.setText(String.format("%s - %s", workExpBean.getSTART_TIME(), workExpBean.getEND_TIME()));
        // Null or empty values become "" before formatting, so formatText never receives null for
        // the title, industry-name and salary fields.
        String title = TextUtils.isEmpty(workExpBean.getZW()) ? "" : workExpBean.getZW();
        String quality = TextUtils.isEmpty(workExpBean.getHYXZ_NAME()) ? "" : workExpBean.getHYXZ_NAME();
        String salary = TextUtils.isEmpty(workExpBean.getSALARY()) ? "" : workExpBean.getSALARY();
        FormatTextUtils.formatText(workInfoTv, title, quality, salary);
        dutyTv.setText(workExpBean.getWORK_CONTENT());
    }
}
