/*
 * Shows one person's resume: a base-info header plus four lists (job intentions, work, education,
 * training), all filled from a ResumeInfoListViewModel. The toStart overloads pack the resume id,
 * user id and mode flags into the Intent, and initView reads them, binds views, sets visibility by
 * mode and attaches empty adapters. initData, called by the base class once mViewModel exists,
 * registers LiveData observers. onResume then requests all five data sets, and each observer
 * pushes its result into the matching views or adapter, or shows a toast on null.
 */
package com.garrenex.job.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrenex.job.R;
import com.garrenex.job.adapter.AdapterItem;
import com.garrenex.job.adapter.CommAdapter;
import com.garrenex.job.adapter.EducationExpItem;
import com.garrenex.job.adapter.JobItentItem;
import com.garrenex.job.adapter.TrainExpItem;
import com.garrenex.job.adapter.WorkExpItem;
import com.garrenex.job.bean.ResumeBaseInfoBean;
import com.garrenex.job.bean.ResumeEducationListBean;
import com.garrenex.job.bean.ResumeIntentionListBean;
import com.garrenex.job.bean.ResumeTrainListBean;
import com.garrenex.job.bean.ResumeWorkListBean;
import com.garrenex.job.model.ResumeInfoListViewModel;
import com.garrenex.job.utils.FormatTextUtils;
import com.squareup.picasso.Picasso;

public class PersonageResumeActivity extends HrModelBaseActivity<ResumeInfoListViewModel> {
    @BindView(R.id.photoImg)
    ImageView photoImg;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.basicInfoTv)
    TextView basicInfoTv;
    @BindView(R.id.basicInfoTv2)
    TextView basicInfoTv2;
    @BindView(R.id.bottomLl)
    LinearLayout bottomLl;
    @BindView(R.id.collectTv)
    TextView collectTv;
    @BindView(R.id.invitedTv)
    TextView invitedTv;
    @BindView(R.id.evaluateTv)
    TextView evaluateTv;
    @BindView(R.id.noFitTv)
    TextView noFitTv;
    @BindView(R.id.baseEditTv)
    TextView baseEditTv;
    @BindView(R.id.phoneValTv)
    TextView phoneValTv;
    @BindView(R.id.emailValTv)
    TextView emailValTv;
    @BindView(R.id.wordTimeValTv)
    TextView wordTimeValTv;
    @BindView(R.id.educationValTv)
    TextView educationValTv;
    @BindView(R.id.applyIntentRcv)
    RecyclerView applyIntentRcv;
    @BindView(R.id.workExpRcv)
    RecyclerView workExpRcv;
    @BindView(R.id.educationExpRcv)
    RecyclerView educationExpRcv;
    @BindView(R.id.trainExpRcv)
    RecyclerView trainExpRcv;
    @BindView(R.id.selfEvalEditTv)
    TextView selfEvalEditTv;
    @BindView(R.id.appIntEditTv)
    TextView appIntEditTv;
    @BindView(R.id.workExpEditTv)
    TextView workExpEditTv;
    @BindView(R.id.eduExpEditTv)
    TextView eduExpEditTv;
    @BindView(R.id.trainExpEditTv)
    TextView trainExpEditTv;
    @BindView(R.id.resumeSwitch)
    Switch resumeSwitch;
    @BindView(R.id.switchLl)
    LinearLayout switchLl;
    @BindView(R.id.switchLine)
    View switchLine;

    private CommAdapter<ResumeIntentionListBean.ResumeintentionListBean> intentAdapter;
    private CommAdapter<ResumeWorkListBean.ResumeworkListBean> workExpAdapter;
    private CommAdapter<ResumeEducationListBean.ResumeeducationListBean> educationAdapter;
    private CommAdapter<ResumeTrainListBean.ResumetrainingListBean> trainAdapter;
    /**
     * Latest base-info bean delivered by the view model, read back by the rest of the same
     * observer.
     */
    private ResumeBaseInfoBean.RESUMEBean mResumeBean;
    /**
     * Read from the Intent with false as the default, so a caller that omits it gets the editable
     * layout.
     */
    private boolean isDetail;
    private String resumeId;
    private String deliverId;
    private String enterpriseId;
    /**
     * Holds "Y" or "N" from the switch, or the raw BAK value from the base info; in this class it
     * is read only for the back-press log.
     */
    private String isSwitch;
    private String curStatus;
    private int type;
    private String recordId;
    private String userId;

    /**
     * Starts the screen with only the mode flag, resume id and user id; type then reads as 0 and
     * recordId as null.
     */
    public static void toStart(Context context, boolean isDetail, String resumeId, String userid) {
        Intent intent = new Intent(context, PersonageResumeActivity.class);
        intent.putExtra("isDetail", isDetail);
        intent.putExtra("resumeId", resumeId);
        intent.putExtra("userId", userid);
        context.startActivity(intent);
    }

    /**
     * Variant that also carries a delivery id and a status string.
     */
    public static void toStart(Context context, boolean isDetail, String resumeId, String deliverId, String status, String userId) {
        Intent intent = new Intent(context, PersonageResumeActivity.class);
        intent.putExtra("isDetail", isDetail);
        intent.putExtra("resumeId", resumeId);
        intent.putExtra("deliverId", deliverId);
        intent.putExtra("status", status);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * Variant that carries an int type and a record id, which initView reads into type and
     * recordId.
     */
    public static void toStart(Context context, boolean isDetail, String resumeId, int type, String recordId, String userId) {
        Intent intent = new Intent(context, PersonageResumeActivity.class);
        intent.putExtra("isDetail", isDetail);
        intent.putExtra("resumeId", resumeId);
        intent.putExtra("type", type);
        intent.putExtra("recordId", recordId);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_personage_resume;
    }

    @Override
    public String setTitle() {
        return "简历详情";
    }

    @Override
    public void initView() {
        // ButterKnife.bind looks up views in the activity's window, so the layout from
        // getContentLayout must already be set when this runs.
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("userId");
        Log.e("mating", " 简历详情 -》 简历归属的userId = " + userId);
        isDetail = getIntent().getBooleanExtra("isDetail", false);
        Log.e("mating", " 简历详情 -》 简历id isDetail = " + isDetail);
        resumeId = getIntent().getStringExtra("resumeId");
        Log.e("mating", " 简历详情 -》 简历id  = " + resumeId);
        type = getIntent().getIntExtra("type", 0);
        recordId = getIntent().getStringExtra("recordId");
        Log.e("mating", " 简历详情 -》记录ID ： " + recordId);
        // Detail mode hides every edit button; the other mode hides the bottom action bar and
        // shows the resume switch row with its divider.
        if (isDetail) {
            baseEditTv.setVisibility(View.GONE);
            appIntEditTv.setVisibility(View.GONE);
            workExpEditTv.setVisibility(View.GONE);
            eduExpEditTv.setVisibility(View.GONE);
            trainExpEditTv.setVisibility(View.GONE);
            selfEvalEditTv.setVisibility(View.GONE);
        } else {
            bottomLl.setVisibility(View.GONE);
            switchLl.setVisibility(View.VISIBLE);
            switchLine.setVisibility(View.VISIBLE);
        }

        // Keeps isSwitch in step with the toggle; a setChecked call in the base-info observer also
        // triggers this listener.
        resumeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isSwitch = "Y";
            } else {
                isSwitch = "N";
            }
        });

        applyIntentRcv.setLayoutManager(new LinearLayoutManager(this));
        workExpRcv.setLayoutManager(new LinearLayoutManager(this));
        educationExpRcv.setLayoutManager(new LinearLayoutManager(this));
        trainExpRcv.setLayoutManager(new LinearLayoutManager(this));

        // Each adapter starts with null data and is filled later by setData from an observer.
        // createAdapterItem ignores itemType, so every row in a list uses the same item class.
        intentAdapter = new CommAdapter<ResumeIntentionListBean.ResumeintentionListBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object itemType) {
                return new JobItentItem();
            }
        };

        applyIntentRcv.setAdapter(intentAdapter);
        workExpAdapter = new CommAdapter<ResumeWorkListBean.ResumeworkListBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object itemType) {
                return new WorkExpItem();
            }
        };
        workExpRcv.setAdapter(workExpAdapter);
        educationAdapter = new CommAdapter<ResumeEducationListBean.ResumeeducationListBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object itemType) {
                return new EducationExpItem();
            }
        };
        educationExpRcv.setAdapter(educationAdapter);
        trainAdapter = new CommAdapter<ResumeTrainListBean.ResumetrainingListBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object itemType) {
                return new TrainExpItem();
            }
        };
        trainExpRcv.setAdapter(trainAdapter);
    }

    @Override
    protected void initData() {
        subscribe();
    }

    @Override
    protected void onResume() {
        // Requests all five data sets on every resume, including a return from another screen, so
        // the page refreshes each time; results arrive through the observers registered in
        // subscribe.
        super.onResume();
        mViewModel.getResumeBasicInfo(resumeId);
        mViewModel.getJobIntentList(resumeId);
        mViewModel.getWorkExpList(resumeId);
        mViewModel.getEducationList(resumeId);
        mViewModel.getTrainList(resumeId);
    }

    private void subscribe() {
        // Observers tied to this activity's lifecycle receive values only while it is at least
        // started and are removed when it is destroyed.
        mViewModel.getResumeBeanLiveData().observe(
                this,
                resumeBean -> {
                    // On null, the views keep whatever they showed before and only a toast
                    // appears.
                    if (resumeBean != null) {
                        mResumeBean = resumeBean;
                        // An empty or null HEAD_ICON loads the bundled round default image;
                        // otherwise the URL is loaded with that image as the placeholder.
                        if (TextUtils.isEmpty(resumeBean.getHEAD_ICON())) {
                            Picasso.get()
                                    .load(R.drawable.aio_image_default_round)
                                    .placeholder(R.drawable.aio_image_default_round)
                                    .into(photoImg);
                        } else {
                            Picasso.get()
                                    .load(resumeBean.getHEAD_ICON())
                                    .placeholder(R.drawable.aio_image_default_round)
                                    .into(photoImg);
                        }
                        nameTv.setText(resumeBean.getREAL_NAME());
                        //格式化显示性别 国家 政治面貌
                        String gender = TextUtils.isEmpty(mResumeBean.getSEX()) ? "" : mResumeBean.getSEX();
                        String countryName = TextUtils.isEmpty(mResumeBean.getHKGJ_NAME()) ? "" : mResumeBean.getHKGJ_NAME();
                        String zzmmName = TextUtils.isEmpty(mResumeBean.getZZMM_NAME()) ? "" : mResumeBean.getZZMM_NAME();
                        FormatTextUtils.formatText(basicInfoTv, gender, countryName, zzmmName);
                        // basicInfoTv ends up showing the SEX value alone when it is present and
                        // is hidden otherwise, so the combined text formatText wrote just above
                        // does not stay visible.
                        if (!TextUtils.isEmpty(mResumeBean.getSEX())) {
                            basicInfoTv.setVisibility(View.VISIBLE);
                            basicInfoTv.setText("" + mResumeBean.getSEX());
                        } else {
                            basicInfoTv.setVisibility(View.GONE);
                        }
                        // basicInfoTv2 follows the same rule with ZZMM_NAME; an empty value hides
                        // the view instead of leaving a blank line.
                        if (!TextUtils.isEmpty(mResumeBean.getZZMM_NAME())) {
                            basicInfoTv2.setVisibility(View.VISIBLE);
                            basicInfoTv2.setText("" + mResumeBean.getZZMM_NAME());
                        } else {
                            basicInfoTv2.setVisibility(View.GONE);
                        }
                        wordTimeValTv.setText(mResumeBean.getGZJY_NAME());
                        educationValTv.setText("");
                        evaluateTv.setText(resumeBean.getGRPJ());
                        // Detail mode masks phone and email with a fixed run of asterisks, so the
                        // real values appear only in the editable mode.
                        if (isDetail) {
                            phoneValTv.setText("***********");
                            emailValTv.setText("***********");
                        } else {
                            phoneValTv.setText(resumeBean.getPHONE());
                            emailValTv.setText(resumeBean.getEMAIL());
                        }

                        // isSwitch takes BAK exactly as delivered, which may be something other
                        // than Y or N, until the user flips the switch.
                        isSwitch = mResumeBean.getBAK();
                        // The switch row is visible only in non-detail mode. There, a BAK of "Y"
                        // checks the switch, and any other value leaves it in its current state.
                        if (switchLl.getVisibility() == View.VISIBLE) {
                            if ("Y".equals(mResumeBean.getBAK())) {
                                resumeSwitch.setChecked(true);
                            }
                        }
                    } else {
                        Toast.makeText(this, "基本信息获取失败", Toast.LENGTH_SHORT).show();
                    }
                });

        mViewModel.getJobIntentListLiveData().observe(
                this,
                jobIntendJobBeans -> {
                    // A non-null list, even an empty one, replaces the adapter data; null keeps
                    // the old rows and shows a toast. The three list observers below follow the
                    // same pattern.
                    if (jobIntendJobBeans != null) {
                        intentAdapter.setData(jobIntendJobBeans);
                    } else {
                        Toast.makeText(this, "求职意向列表获取失败", Toast.LENGTH_SHORT).show();
                    }
                });

        mViewModel.getWorkExpListLiveData().observe(
                this,
                workExpLists -> {
                    if (workExpLists != null) {
                        workExpAdapter.setData(workExpLists);
                    } else {
                        Toast.makeText(this, "工作经历列表获取失败", Toast.LENGTH_SHORT).show();
                    }
                });

        mViewModel.getEducationListLiveData().observe(
                this,
                educationExpLists -> {
                    if (educationExpLists != null) {
                        educationAdapter.setData(educationExpLists);
                    } else {
                        Toast.makeText(this, "教育经历列表获取失败", Toast.LENGTH_SHORT).show();
                    }
                });

        mViewModel.getTrainListLiveData().observe(
                this,
                trainExpLists -> {
                    if (trainExpLists != null) {
                        trainAdapter.setData(trainExpLists);
                    } else {
                        Toast.makeText(this, "培训经历列表获取失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick({R.id.collectTv, R.id.invitedTv, R.id.noFitTv, R.id.baseEditTv, R.id.appIntEditTv, R.id.workExpEditTv, R.id.eduExpEditTv, R.id.trainExpEditTv, R.id.selfEvalEditTv, R.id.backLl})
    public void onClick(View view) {
        if (view.getId() == R.id.backLl) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logged after super, so it records the switch value at the moment the screen is closed.
        Log.e("mating", " onBackPressed : isSwitch  = " + isSwitch);
    }

    @Override
    protected Class<ResumeInfoListViewModel> getViewModelClazz() {
        return ResumeInfoListViewModel.class;
    }
}
