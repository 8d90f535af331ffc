/*
 * Binds one resume summary into a row of item_resume_list: the expected position and salary after
 * fixed label prefixes, a head photo loaded with Picasso, the REAL_NAME value and up to three
 * basic-info values. Each basic-info TextView is shown only when its value is non-empty.
 * handleData sets visibility in both cases, so a recycled row does not keep a view hidden or shown
 * from its earlier item.
 */
package com.garrenex.job.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.job.R;
import com.garrenex.job.R2;
import com.garrenex.job.bean.ResumesBean;
import com.squareup.picasso.Picasso;

public class ResumesAdapterItem implements AdapterItem<ResumesBean.ResumeListBean> {
    @BindView(R2.id.positionTv)
    TextView positionTv;
    @BindView(R2.id.salaryTv)
    TextView salaryTv;
    @BindView(R2.id.photoImg)
    ImageView photoImg;
    @BindView(R2.id.nameTv)
    TextView nameTv;
    @BindView(R2.id.basicInfoTv)
    TextView basicInfoTv;
    @BindView(R2.id.basicInfoTv1)
    TextView basicInfoTv1;
    @BindView(R2.id.basicInfoTv2)
    TextView basicInfoTv2;

    private Context context;

    @Override
    public int getLayoutResId() {
        return R.layout.item_resume_list;
    }

    @Override
    public void bindViews(View view) {
        context = view.getContext();
        ButterKnife.bind(this, view);
    }

    @Override
    public void handleData(ResumesBean.ResumeListBean data, int position) {
        // String concatenation turns a null JOB or SALARY_NAME into the label followed by "null".
        positionTv.setText("期望职位："+data.getJOB());
        salaryTv.setText("期望薪资："+data.getSALARY_NAME());
        // With no HEAD_ICON value the default round image is loaded.
        if (TextUtils.isEmpty(data.getHEAD_ICON())) {
            Picasso.get().load(R.drawable.aio_image_default_round)
                    .placeholder(R.drawable.aio_image_default_round).into(photoImg);
        } else {
            // The same default round image is the placeholder while the HEAD_ICON URL loads.
            Picasso.get().load(data.getHEAD_ICON())
                    .placeholder(R.drawable.aio_image_default_round)
                    .into(photoImg);
        }
        nameTv.setText(data.getREAL_NAME());
        // Example: AGE "28" shows basicInfoTv with "28". A null or empty AGE sets basicInfoTv to
        // GONE, so it takes no space. The next two fields follow the same rule.
        if (TextUtils.isEmpty(data.getAGE())) {
            basicInfoTv.setVisibility(View.GONE);
        } else {
            basicInfoTv.setVisibility(View.VISIBLE);
            basicInfoTv.setText("" + data.getAGE());
        }
        if (TextUtils.isEmpty(data.getGZJY_NAME())) {
            basicInfoTv1.setVisibility(View.GONE);
        } else {
            basicInfoTv1.setVisibility(View.VISIBLE);
            basicInfoTv1.setText("" + data.getGZJY_NAME());
        }
        if (TextUtils.isEmpty(data.getXL_NAME())) {
            basicInfoTv2.setVisibility(View.GONE);
        } else {
            basicInfoTv2.setVisibility(View.VISIBLE);
            basicInfoTv2.setText("" + data.getXL_NAME());
        }
    }

    @Override
    public void setViews() {

    }
}
