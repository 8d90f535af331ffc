/*
 * Binds one training entry of a resume into a row of item_train_exp: its NAME value, a
 * start-to-end time range, and a picture for the first certificate in getZsList. Only the first
 * certificate affects the row, and any later ones are not shown.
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
import com.garrenex.job.bean.ResumeTrainListBean;
import com.squareup.picasso.Picasso;

public class TrainExpItem implements AdapterItem<ResumeTrainListBean.ResumetrainingListBean> {
    @BindView(R2.id.trainNameTv)
    TextView trainNameTv;
    @BindView(R2.id.trainTimeTv)
    TextView trainTimeTv;
    @BindView(R2.id.cerPhotoImg)
    ImageView cerPhotoImg;

    private Context context;

    @Override
    public int getLayoutResId() {
        return R.layout.item_train_exp;
    }

    @Override
    public void bindViews(View view) {
        ButterKnife.bind(this, view);
        context = view.getContext();
    }

    @Override
    public void handleData(ResumeTrainListBean.ResumetrainingListBean data, int position) {
        trainNameTv.setText(data.getNAME());
        // Example: START_TIME "2020.03" and END_TIME "2020.06" give "2020.03 - 2020.06".
        trainTimeTv.setText(String.format("%s - %s", data.getSTART_TIME(), data.getEND_TIME()));
        // With no certificates the image is cleared, so a recycled row shows no picture of an
        // earlier entry.
        if (data.getZsList() != null && data.getZsList().size() > 0) {
            // A first certificate with an empty picture URL shows the default round image instead.
            if (TextUtils.isEmpty(data.getZsList().get(0).getZS_PIC())) {
                Picasso.get().load(R.drawable.aio_image_default_round)
                        .into(cerPhotoImg);
            } else {
                // Loading into the same ImageView replaces any earlier Picasso request for it, so
                // a recycled row shows only its current certificate.
                Picasso.get().load(data.getZsList().get(0).getZS_PIC())
                        .into(cerPhotoImg);
            }
        } else {
            // The request is cancelled first, so a load still running from an earlier bind cannot
            // fill the image after it is cleared.
            Picasso.get().cancelRequest(cerPhotoImg);
            cerPhotoImg.setImageDrawable(null);
        }
    }

    @Override
    public void setViews() {

    }
}
