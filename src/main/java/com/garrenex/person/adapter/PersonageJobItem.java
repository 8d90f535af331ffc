/*
 * Fills one job row with title, company, logo and terms, and wires two buttons: one opens the
 * job's detail screen, the other starts an external app when it is installed. setViews runs once
 * when the holder is built, while handleData runs on every bind. The click handlers therefore read
 * jobListBean and context from fields rather than capturing them.
 */
package com.garrenex.person.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.person.MyApplication;
import com.garrenex.person.R;
import com.garrenex.person.bean.RecruitPositionListBean;
import com.garrenex.person.ui.JobDetailsActivity;
import com.squareup.picasso.Picasso;

public class PersonageJobItem implements AdapterItem<RecruitPositionListBean.JobListBean> {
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
    @BindView(R.id.companyTv)
    TextView companyTv;
    @BindView(R.id.comLogoImg)
    ImageView comLogoImg;
    @BindView(R.id.jobDetailTv)
    TextView jobDetailTv;
    @BindView(R.id.deliverTv)
    TextView deliverTv;
    /**
     * The row view's context, taken in bindViews and used to open the detail screen.
     */
    private Context context;
    /**
     * The last item bound; the handlers set up once in setViews read it here, so after a rebind
     * they act on the new job.
     */
    private RecruitPositionListBean.JobListBean jobListBean;
    private int curPosition;

    @Override
    public int getLayoutResId() {
        return R.layout.item_personage_job;
    }

    @Override
    public void bindViews(View root) {
        context = root.getContext();
        ButterKnife.bind(this, root);
    }

    /**
     * 跳转到职位详情或简历投递App
     *
     */
    @Override
    public void setViews() {
        jobDetailTv.setOnClickListener(view -> {
            // Relies on handleData having run before the first click, as jobListBean starts null.
            JobDetailsActivity.toStart(context, jobListBean.getID(),false);
        });

        deliverTv.setOnClickListener(view -> {
            if (checkPackInfo("com.caldedex.android.pjhr")) {
                Intent intent = MyApplication.applicationContext.getPackageManager().getLaunchIntentForPackage("com.caldedex.android.pjhr");
                // Needed because the launch goes through the application context, which is not an
                // activity; starting an activity from such a context without this flag fails.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.applicationContext.startActivity(intent);
            } else {
                Toast.makeText(MyApplication.applicationContext, "尚未安装兴隆HR,请安装后再使用该功能", Toast.LENGTH_SHORT).show();

            }

        });
    }

    @Override
    public void handleData(RecruitPositionListBean.JobListBean item, int position) {
        curPosition = position;
        jobListBean = item;
        positionTv.setText(item.getNAME());//职位
        timeTv.setText(item.getCREATE_TIME());//时间
        companyTv.setText(item.getENTERPRISE_NAME());
        // An empty or null logo URL still loads the default drawable into the image, so a reused
        // row drops the logo of its previous job.
        if (TextUtils.isEmpty(item.getENTERPRISE_LOGO())) {
            Picasso.get().load(R.drawable.aio_image_default_round).placeholder(R.drawable.aio_image_default_round).into(comLogoImg);
        } else {
            Picasso.get().load(item.getENTERPRISE_LOGO()).placeholder(R.drawable.aio_image_default_round).into(comLogoImg);
        }
        locateTv.setText(item.getGZDD());//工作地点
        salaryTv.setText(item.getSALARY_NAME());//工资
        workExpTv.setText(item.getGZJY_NAME());//工作经验
        academicTv.setText(item.getXL_NAME());//学历
        jobNatureTv.setText(item.getGZXZ_NAME());//工作性质

    }

    private boolean checkPackInfo(String packName) {
        PackageInfo packageInfo = null;
        try {
            // Flags 0 asks for no extra details; only whether the package is found matters here.
            packageInfo = MyApplication.applicationContext.getPackageManager().getPackageInfo(packName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package lands here and leaves packageInfo null, so the method returns
            // false.
            e.printStackTrace();
        }
        return packageInfo != null;
    }
}
