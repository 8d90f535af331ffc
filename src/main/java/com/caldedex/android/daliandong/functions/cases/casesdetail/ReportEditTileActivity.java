/*
 * Lets a user fill in and check a case report, then hands its fields as a HashMap to a self-handle
 * or non-self-handle detail screen. Street, community and grid start from the logged-in user's
 * info, and a prefilled report item can supply property and category codes. Each picker click asks
 * the view model for a list, and the matching LiveData observer loads one shared RecyclerView and
 * usually opens it in a dropdown popup under the clicked field. Picker text left at "请选择" blocks
 * the next level down and fails checkLegal, so choices must be made from the top down. Coordinates
 * come back from AcquireLocationTileActivity in onActivityResult.
 */
package com.caldedex.android.daliandong.functions.cases.casesdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnofen.api.util.StringUtils;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.functions.cases.CasesBaseTileActivity;
import com.caldedex.android.daliandong.functions.cases.adapter.PopupAdapterItem;
import com.caldedex.android.daliandong.functions.cases.viewmodel.ReportEditViewModel;
import com.caldedex.android.daliandong.functions.patrol.location.AcquireLocationTileActivity;
import com.caldedex.android.daliandong.network.vo.CaseAttrBean;
import com.caldedex.android.daliandong.network.vo.CaseCategoryBean;
import com.caldedex.android.daliandong.network.vo.CaseCommunityBean;
import com.caldedex.android.daliandong.network.vo.CaseGridBean;
import com.caldedex.android.daliandong.network.vo.CaseStreetBean;
import com.caldedex.android.daliandong.network.vo.ReportItemBean;
import com.caldedex.android.daliandong.network.vo.UserInfo;
import com.caldedex.android.daliandong.utils.AppUtils;
import com.caldedex.android.daliandong.utils.LocationHelper;
import com.caldedex.android.daliandong.utils.PopupWindowUtils;
import com.caldedex.android.daliandong.utils.ScreenUtil;
import com.caldedex.android.daliandong.utils.TimeUtils;
import com.caldedex.android.daliandong.utils.ToastUtils;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.caldedex.android.daliandong.widget.SelectDateDialog;
import com.raltaro.zhstz.R;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Uses ReportEditViewModel, named by getViewModelClazz, to load streets, communities, grids,
 * attributes and categories; the picked codes are kept in fields here and read again when the
 * submit maps are built.
 */
public class ReportEditTileActivity extends CasesBaseTileActivity<ReportEditViewModel> {
    private static final String TAG = "--ReportActivity--";
    @BindView(R.id.streetTv)
    TextView streetTv;
    @BindView(R.id.commonityTv)
    TextView commonityTv;
    @BindView(R.id.gridTv)
    TextView gridTv;
    @BindView(R.id.addressEt)
    EditText addressEt;
    @BindView(R.id.happenDateTv)
    TextView happenDateTv;
    @BindView(R.id.describeEt)
    EditText describeEt;
    @BindView(R.id.propertyTv)
    TextView propertyTv;
    @BindView(R.id.bigCategoryTv)
    TextView bigCategoryTv;
    @BindView(R.id.smallCategoryTv)
    TextView smallCategoryTv;
    @BindView(R.id.childCategoryTv)
    TextView childCategoryTv;
    @BindView(R.id.latitudeTv)
    TextView latitudeTv;
    @BindView(R.id.longitudeTv)
    TextView longitudeTv;
    private ReportItemBean mReportItemBean;

    /**
     * Set only from the intent; when true, patrolId is read and passed on to the next screen under
     * the key "patrolID".
     */
    private boolean isFromPatrol;//是否是从巡查列表中立案
    private String patrolId;

    /**
     * Codes picked for street, community and grid. They are sent as belongToStreet,
     * belongToCommunity and manageNetwork, and are used as the parent keys when the next level
     * down is requested.
     */
    private String streetCode;
    private String communityId;
    private String gridId;
    private String pCode;

    /**
     * Each list is replaced by the observer that receives it, and the item-click listeners index
     * into it by adapter position, so a list and its adapter data must stay the same object.
     */
    private List<CaseStreetBean> streetBeans = new ArrayList<>();
    private List<CaseCommunityBean> communityBeans = new ArrayList<>();
    private List<CaseGridBean> gridBeans = new ArrayList<>();
    private List<CaseAttrBean> attrBeans = new ArrayList<>();
    private List<CaseCategoryBean> categoryBeans = new ArrayList<>();
    /**
     * Set by onClick to "B", "S" or "C" before a category request. The category observer and the
     * category click listener both switch on it to choose which field to fill and where to anchor
     * the popup.
     */
    private String categoryType;

    /**
     * One RecyclerView serves every picker. Each observer swaps in its own adapter before the
     * popup is shown, so only one picker list can be open at a time.
     */
    private RecyclerView mPopRecyclerView;
    /**
     * Holds the popup that is showing now. Item clicks and onPageDestroy dismiss it and set it to
     * null.
     */
    private PopupWindow mPopupWindow;
    private CommAdapter<CaseStreetBean> streetCommAdapter;
    private CommAdapter<CaseCommunityBean> commuCommAdapter;
    private CommAdapter<CaseGridBean> gridCommAdapter;
    private CommAdapter<CaseAttrBean> attrCommAdapter;
    private CommAdapter<CaseCategoryBean> categoryCommAdapter;

    /**
     * Codes for the category chain, sent as caseProperty, casePrimaryCategory,
     * caseSecondaryCategory and caseChildCategory. Indexes 0 to 2 are also the parent codes used
     * to request the next level down.
     */
    private String[] pCodes = new String[4];// property  - 0   big - 1    small - 2    child - 3


    @Override
    protected Class getViewModelClazz() {
        return ReportEditViewModel.class;
    }

    @Override
    protected int getContentLayout() {
        return com.caldedex.android.daliandong.R.layout.activity_report_edit;
    }

    /**
     * Edit entry: passes a ReportItemBean under "reportItem", which initView uses to prefill the
     * property and category codes and names.
     */
    public static void startAction(Context context, ReportItemBean reportItemBean) {
        Intent intent = new Intent(context, ReportEditTileActivity.class);
        intent.putExtra("reportItem", reportItemBean);
        context.startActivity(intent);
    }

    /**
     * Patrol entry: passes the flag, createTime and patrolId. Only the flag and patrolId are read
     * by this class.
     */
    public static void startAction(Activity activity, boolean isFromPatrol, String createTime, String patrolId) {
        Intent intent = new Intent(activity, ReportEditTileActivity.class);
        intent.putExtra("isFromPatrol", isFromPatrol);
        intent.putExtra("createTime", createTime);
        intent.putExtra("patrolId", patrolId);
        activity.startActivity(intent);
    }

    /**
     * Runs on the main thread for EventBus posts tagged "my_tag". It closes the screen only when
     * the message is "finish". Registration happens in initView and is undone in onPageDestroy.
     */
    @Subscriber(tag = "my_tag", mode = ThreadMode.MAIN)
    private void onFinishRequested(String msg) {
        if (msg.equals("finish")) {
            finish();
        }
    }


    @Override
    protected void initView() {
        // Registered before binding, and undone in onPageDestroy; without the unregister, the bus
        // would keep a reference to the destroyed activity.
        EventBus.getDefault().register(this);
        ScreenUtil.showNavigationBar(getWindow());
        // Binding must come before any access to the @BindView fields below, or they are still
        // null.
        ButterKnife.bind(this);

        mReportItemBean = (ReportItemBean) getIntent().getSerializableExtra("reportItem");
        isFromPatrol = getIntent().getBooleanExtra("isFromPatrol", false);
        // Prefill copies the four codes into pCodes and shows their names. Because the fields then
        // hold real text, the later pickers treat the chain as already chosen.
        if (mReportItemBean != null) {
            pCodes[0] = mReportItemBean.getCaseProperty();
            pCodes[1] = mReportItemBean.getCasePrimaryCategory();
            pCodes[2] = mReportItemBean.getCaseSecondaryCategory();
            pCodes[3] = mReportItemBean.getCaseChildCategory();
            propertyTv.setText(mReportItemBean.getCasePropertyName());
            bigCategoryTv.setText(mReportItemBean.getCasePrimaryCategoryName());
            smallCategoryTv.setText(mReportItemBean.getCaseSecondaryCategoryName());
            childCategoryTv.setText(mReportItemBean.getCaseChildCategoryName());
        }
        if (isFromPatrol) {
            patrolId = getIntent().getStringExtra("patrolId");
        }

        // Each link is checked for null, so location defaults are applied only when the user's
        // refreshed info is present. Otherwise the fields keep their layout text and must be
        // picked by hand.
        if (UserCenter.get() != null
                && UserCenter.get().getUserInfo() != null
                && UserCenter.get().getUserInfo().refreshedInfo != null
                && UserCenter.get().getUserInfo().refreshedInfo.item != null) {
            streetCode = UserCenter.get().getCurrentstreetid();
            communityId = UserCenter.get().getCurrentcommunityid();
            streetTv.setText(UserCenter.get().getUserInfo().refreshedInfo.item.pname);
            commonityTv.setText(UserCenter.get().getUserInfo().refreshedInfo.item.dname);
            // The grid id and name come from getGird, which is not covered by the null chain
            // above.
            gridId = UserCenter.get().getGird().getId();
            gridTv.setText(UserCenter.get().getGird().getName());
        }
        // setupView must run before subscribe, because the observers set adapters on
        // mPopRecyclerView, which setupView creates.
        setupView();
        setupAdapters();
        subscribe();

        // Loads streets early so the street adapter already has data when streetTv is first
        // tapped. The street observer only fills the list and never opens a popup.
        mViewModel.getStreets();
    }

    /**
     * Joins the creation time's year, month, day, hour and minute getters with "-", a space and
     * ":", with no zero padding.
     */
    private String buildDate(UserInfo.GirdBean girdBean) {
        String happenDate = girdBean.getCreateTime().getYear()
                + "-"
                + girdBean.getCreateTime().getMonth()
                + "-"
                + girdBean.getCreateTime().getDay() + " "
                + girdBean.getCreateTime().getHours()
                + ":"
                + girdBean.getCreateTime().getMinutes();
        return happenDate;
    }

    /**
     * 页面相关基础初始化
     */
    private void setupView() {

        String title = getIntent().getStringExtra("title");
        setTitleText("上报");
        // Compares the field's text with an empty string; on a match, fills in the current time
        // through TimeUtils.date2MinuteString.
        if ("".equals(happenDateTv.getText())) {
            happenDateTv.setText(TimeUtils.date2MinuteString(new Date()));
        }
        mPopRecyclerView = new RecyclerView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        mPopRecyclerView.setLayoutManager(layoutManager);
        // Full-size layout params, so the list fills the popup whose width each caller sets to the
        // width of its anchor field.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mPopRecyclerView.setLayoutParams(params);
    }

    private void setupAdapters() {
        streetCommAdapter = new CommAdapter<CaseStreetBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object item) {
                return new PopupAdapterItem();
            }
        };
        // Choosing a street resets the community and grid text to "请选择", but communityId and
        // gridId keep their old values. The text check in checkLegal forces both to be picked
        // again before submit.
        streetCommAdapter.setmOnItemClickListener((view, position) -> {
            streetTv.setText(streetBeans.get(position).getText());
            commonityTv.setText("请选择");
            gridTv.setText("请选择");
            streetCode = streetBeans.get(position).getCode();
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        });

        commuCommAdapter = new CommAdapter<CaseCommunityBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object item) {
                return new PopupAdapterItem();
            }
        };

        // Choosing a community resets only the grid text. The new communityId becomes the parent
        // for the next grid request.
        commuCommAdapter.setmOnItemClickListener((view, position) -> {
            commonityTv.setText(communityBeans.get(position).getDESCRIPTION());
            gridTv.setText("请选择");
            communityId = communityBeans.get(position).getID();
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        });


        gridCommAdapter = new CommAdapter<CaseGridBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object item) {
                return new PopupAdapterItem();
            }
        };

        gridCommAdapter.setmOnItemClickListener((view, position) -> {
            gridId = gridBeans.get(position).getID();
            gridTv.setText(gridBeans.get(position).getDESCRIPTION());
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        });

        attrCommAdapter = new CommAdapter<CaseAttrBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object item) {
                return new PopupAdapterItem();
            }
        };

        // A property that differs from the one shown resets all three category texts, so the chain
        // must be picked again. pCodes[1..3] keep their old codes until new picks replace them.
        // Picking the same property name again changes nothing below it.
        attrCommAdapter.setmOnItemClickListener((view, position) -> {
            if (!(propertyTv.getText().toString()).equals(attrBeans.get(position).getCodeName())) {//如果两次点击不同，清空大小中
                bigCategoryTv.setText("请选择");
                smallCategoryTv.setText("请选择");
                childCategoryTv.setText("请选择");
            }
            propertyTv.setText(attrBeans.get(position).getCodeName());
            pCode = attrBeans.get(position).getCode();
            pCodes[0] = attrBeans.get(position).getCode();
            Log.e(TAG, " 点击属性 ：pcode =  " + pCode);
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        });

        categoryCommAdapter = new CommAdapter<CaseCategoryBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object item) {
                return new PopupAdapterItem();
            }
        };

        // The position indexes categoryBeans, which holds the last list loaded for the level set
        // in categoryType. A big pick resets small and child; a small pick resets child; a child
        // pick resets nothing.
        categoryCommAdapter.setmOnItemClickListener((view, position) -> {
            pCode = categoryBeans.get(position).getCode();

            switch (categoryType) {
                case "B":
                    bigCategoryTv.setText(categoryBeans.get(position).getText());
                    pCodes[1] = categoryBeans.get(position).getCode();
                    //清空小，子分类
                    smallCategoryTv.setText("请选择");
                    childCategoryTv.setText("请选择");
                    break;
                case "S":
                    smallCategoryTv.setText(categoryBeans.get(position).getText());
                    pCodes[2] = categoryBeans.get(position).getCode();

                    //清空子分类
                    childCategoryTv.setText("请选择");
                    break;
                case "C":
                    pCodes[3] = categoryBeans.get(position).getCode();
                    childCategoryTv.setText(categoryBeans.get(position).getText());
                    break;
            }
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }

        });
    }


    private void subscribe() {
        // Only fills the street list; onClick for streetTv opens the popup itself before asking
        // for a refresh, so the list updates inside a popup that is already showing.
        mViewModel.getStreetLiveData().observe(this, list -> {
            streetBeans = list;
            streetCommAdapter.setData(streetBeans);
            mPopRecyclerView.setAdapter(streetCommAdapter);
        });
        // The community, grid, attribute and category observers each open a new popup as their
        // list arrives, sized to the anchor field's width and placed 10 px below it.
        mViewModel.getCommuLiveData().observe(this, list -> {
            communityBeans = list;
            commuCommAdapter.setData(communityBeans);
            mPopRecyclerView.setAdapter(commuCommAdapter);
            mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView, commonityTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.showAsDropDown(commonityTv, 0, 10);
        });
        mViewModel.getGridLiveData().observe(this, list -> {
            gridBeans = list;
            gridCommAdapter.setData(gridBeans);
            mPopRecyclerView.setAdapter(gridCommAdapter);
            mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView, gridTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.showAsDropDown(gridTv, 0, 10);
        });
        mViewModel.getAttrLiveData().observe(this, list -> {
            attrBeans = list;
            attrCommAdapter.setData(attrBeans);
            mPopRecyclerView.setAdapter(attrCommAdapter);
            mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView, propertyTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.showAsDropDown(propertyTv, 0, 10);
        });
        mViewModel.getCategoryLiveData().observe(this, list -> {
            categoryBeans = list;
            categoryCommAdapter.setData(categoryBeans);
            mPopRecyclerView.setAdapter(categoryCommAdapter);
            // Which anchor gets the popup depends on categoryType as it stands when the response
            // arrives, so it matches the field clicked last.
            switch (categoryType) {
                case "B":
                    mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView, bigCategoryTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                    mPopupWindow.showAsDropDown(bigCategoryTv, 0, 10);
                    break;
                case "S":
                    mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView, smallCategoryTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                    mPopupWindow.showAsDropDown(smallCategoryTv, 0, 10);
                    break;
                case "C":
                    mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView, childCategoryTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                    mPopupWindow.showAsDropDown(childCategoryTv, 0, 10);
                    break;
            }
        });
    }

    @OnClick({R.id.streetTv, R.id.commonityTv, R.id.gridTv, R.id.propertyTv, R.id.happenDateTv,
            R.id.bigCategoryTv, R.id.smallCategoryTv, R.id.childCategoryTv, R.id.cancelTv,
            R.id.coordinateTv, R.id.nonSelfHandleTv, R.id.selfHandleTv, R.id.backImg})
    public void onClick(View view) {
        if (view.getId() == com.caldedex.android.daliandong.R.id.happenDateTv) {
            showSelectDate();
        } else if (view.getId() == com.caldedex.android.daliandong.R.id.streetTv) {
            // Unlike the other pickers, the popup opens right away with whatever street data is
            // loaded, then getStreets refreshes the list.
            mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView, streetTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.showAsDropDown(streetTv, 0, 10);
            mViewModel.getStreets();
        } else if (view.getId() == com.caldedex.android.daliandong.R.id.commonityTv) {
            // The community request needs a chosen street: empty text or "请选择" shows a toast and
            // stops before any request. The grid and category branches below follow the same rule.
            if (TextUtils.isEmpty(streetTv.getText().toString()) || streetTv.getText().toString().equals("请选择")) {
                ToastUtils.showLong("请先选择案件所属街道");
                return;
            }
            mViewModel.getComminity(streetCode);
        } else if (view.getId() == com.caldedex.android.daliandong.R.id.gridTv) {
            if (TextUtils.isEmpty(commonityTv.getText().toString()) || commonityTv.getText().toString().equals("请选择")) {
                ToastUtils.showLong("请先选择案件所属居村");
                return;
            }
            mViewModel.getGrid(communityId);
        } else if (view.getId() == com.caldedex.android.daliandong.R.id.propertyTv) {
            mViewModel.getAttribute();
        } else if (view.getId() == com.caldedex.android.daliandong.R.id.bigCategoryTv) {
            if (TextUtils.isEmpty(propertyTv.getText().toString()) || propertyTv.getText().toString().equals("请选择")) {
                ToastUtils.showLong("请先选择案件类别");
            } else {
                categoryType = "B";
                // Each level is requested by the code of the level above. For example, a
                // big-category click sends pCodes[0], the property code, as the parent.
                mViewModel.getCaseCategory(pCodes[0]);
            }
        } else if (view.getId() == com.caldedex.android.daliandong.R.id.smallCategoryTv) {
            if (TextUtils.isEmpty(bigCategoryTv.getText().toString()) || bigCategoryTv.getText().toString().equals("请选择")) {
                ToastUtils.showLong("请先选择大类");
            } else {
                categoryType = "S";
                mViewModel.getCaseCategory(pCodes[1]);
            }
        } else if (view.getId() == com.caldedex.android.daliandong.R.id.childCategoryTv) {
            if (TextUtils.isEmpty(smallCategoryTv.getText().toString()) || smallCategoryTv.getText().toString().equals("请选择")) {
                ToastUtils.showLong("请先选择小类");
            } else {
                categoryType = "C";
                mViewModel.getCaseCategory(pCodes[2]);
            }
        } else if (view.getId() == com.caldedex.android.daliandong.R.id.coordinateTv) {
            gotoAcquireLocationActivity();
        } else if (view.getId() == com.caldedex.android.daliandong.R.id.selfHandleTv) {
            //自办
            if (checkLegal()) {
                if (StringUtils.isEmpty(happenDateTv.getText().toString())) {
                    ToastUtils.showLong("案发时间不能为空");
                } else {
                    Intent intent = new Intent(this, SelfHandleDetailTileActivity.class);
                    // The map is Serializable because HashMap is, which lets it travel as an
                    // intent extra; the detail screen reads it back under "map".
                    intent.putExtra("map", buildSelfParams());
                    if (isFromPatrol) {
                        intent.putExtra("patrolID", patrolId);
                    }
                    startActivity(intent);
                }
            }
        } else if (view.getId() == com.caldedex.android.daliandong.R.id.nonSelfHandleTv) {
            if (checkLegal()) {
                Intent intent = new Intent(this, UnselfHandleDetailTileActivity.class);
                intent.putExtra("map", buildUnSelfParams());
                if (isFromPatrol) {
                    intent.putExtra("patrolID", patrolId);
                }
                startActivity(intent);
            }
        } else if (view.getId() == com.caldedex.android.daliandong.R.id.cancelTv) {
            finish();
        } else if (view.getId() == com.caldedex.android.daliandong.R.id.backImg) {
            finish();
        }
    }

    private void gotoAcquireLocationActivity() {
        // Loading stays on until one of the callbacks runs. On both success and failure the map
        // screen opens with zoom 12, and a failed fix passes 0,0 as the start point.
        showLoading();
        LocationHelper.get().startOnce(new LocationHelper.LocationListener() {
            @Override
            public void onLocationSucceed(double longitude, double latitude) {
                AcquireLocationTileActivity.actionStart(ReportEditTileActivity.this, true, null, latitude, longitude, 12f, 0);
                hideLoading();
            }

            @Override
            public void onLocationFailed(int errorCode) {
                AcquireLocationTileActivity.actionStart(ReportEditTileActivity.this, true, null, 0, 0, 12f, 0);
                hideLoading();
            }
        });
    }

    /**
     * These are the self-handle submission parameters, with workflowId "102". occurTime is the
     * happen time shown in happenDateTv. userid, inspectorid and text are sent as empty strings.
     */
    private HashMap<String, Object> buildSelfParams() {
        // Built fresh on each submit, from the current field text and the codes picked so far.
        HashMap<String, Object> map = new HashMap<>();
        map.put("source", "2");
        map.put("workflowId", "102");
        map.put("urgeFlag", false);
        map.put("belongToStreet", streetCode);
        map.put("belongToCommunity", communityId);
        map.put("manageNetwork", gridId);
        // The happen text is parsed with "yyyy-MM-dd H:m". Single-digit hours and minutes are
        // accepted, so a picker time of 9 and 5, written as "9:5", still parses. The ParsePosition
        // form returns null on failure instead of throwing.
        map.put("occurTime", TimeUtils.date2SecondString(new SimpleDateFormat("yyyy-MM-dd H:m", Locale.CHINA).parse(happenDateTv.getText().toString(), new ParsePosition(0))));
        map.put("caseProperty", pCodes[0]);
        map.put("casePrimaryCategory", pCodes[1]);
        map.put("caseSecondaryCategory", pCodes[2]);
        map.put("caseChildCategory", pCodes[3]);
        map.put("address", addressEt.getText().toString());
        map.put("lat", latitudeTv.getText().toString());
        map.put("lng", longitudeTv.getText().toString());
        map.put("description", describeEt.getText().toString());
        map.put("userid", "");
        map.put("inspectorid", "");
        map.put("text", "");
        // The device id from AppUtils.getMEID is sent with every report.
        map.put("meid", AppUtils.getMEID(this));

        return map;
    }

    private HashMap<String, Object> buildUnSelfParams() {
        // Same keys and values as buildSelfParams, except that workflowId is "101" and an empty
        // leaderApproval is added.
        HashMap<String, Object> map = new HashMap<>();
        map.put("source", "2");
        map.put("workflowId", "101");
        map.put("urgeFlag", false);
        map.put("belongToStreet", streetCode);
        map.put("belongToCommunity", communityId);
        map.put("manageNetwork", gridId);
        // Same parse as the self-handle map, but this path never checked that happenDateTv is
        // non-empty before reaching here.
        map.put("occurTime", TimeUtils.date2SecondString(new SimpleDateFormat("yyyy-MM-dd H:m", Locale.CHINA).parse(happenDateTv.getText().toString(), new ParsePosition(0))));
        map.put("caseProperty", pCodes[0]);
        map.put("casePrimaryCategory", pCodes[1]);
        map.put("caseSecondaryCategory", pCodes[2]);
        map.put("caseChildCategory", pCodes[3]);
        map.put("address", addressEt.getText().toString());
        map.put("lat", latitudeTv.getText().toString());
        map.put("lng", longitudeTv.getText().toString());
        map.put("description", describeEt.getText().toString());
        map.put("userid", "");

        map.put("inspectorid", "");
        map.put("text", "");
        map.put("leaderApproval", "");
        map.put("meid", AppUtils.getMEID(this));

        return map;
    }

    /**
     * 检测合法
     */
    private boolean checkLegal() {
        // Checks run in a fixed order, and only the first failure is shown as a toast; true is
        // returned only if every check passes.
        boolean isLegal = false;
        if (StringUtils.isEmpty(streetTv.getText().toString()) || streetTv.getText().toString().equals("请选择")) {
            ToastUtils.showLong("街道不可以为空");
        } else if (StringUtils.isEmpty(commonityTv.getText().toString()) || commonityTv.getText().toString().equals("请选择")) {
            ToastUtils.showLong("居村不可以为空");
        } else if (StringUtils.isEmpty(gridTv.getText().toString()) || gridTv.getText().toString().equals("请选择")) {
            ToastUtils.showLong("网格不可以为空");
        } else if (StringUtils.isEmpty(addressEt.getText().toString()) || "请输入地址".equals(addressEt.getText().toString())) {
            ToastUtils.showLong("地址不能为空");
        } else if (StringUtils.isEmpty(describeEt.getText().toString()) || "1000字以内".equals(describeEt.getText().toString())) {
            ToastUtils.showLong("问题描述不能为空");
        } else if (describeEt.getText().toString().length() > 1000) {
            ToastUtils.showLong("问题描述不能超过1000字");
        } else if (StringUtils.isEmpty(propertyTv.getText().toString()) || propertyTv.getText().toString().equals("请选择")) {
            ToastUtils.showLong("属性不可以空");
        } else if (StringUtils.isEmpty(bigCategoryTv.getText().toString()) || bigCategoryTv.getText().toString().equals("请选择")) {
            ToastUtils.showLong("大类不可以空");
        } else if (StringUtils.isEmpty(smallCategoryTv.getText().toString()) || smallCategoryTv.getText().toString().equals("请选择")) {
            ToastUtils.showLong("小类不可以空");
        } else if (StringUtils.isEmpty(childCategoryTv.getText().toString()) || childCategoryTv.getText().toString().equals("请选择")) {
            ToastUtils.showLong("子类不可以空");
        } else if (StringUtils.isEmpty(latitudeTv.getText().toString())) {
            ToastUtils.showLong("请点击地图标记确定坐标");
        } else if (StringUtils.isEmpty(longitudeTv.getText().toString())) {
            ToastUtils.showLong("请点击地图标记确定坐标");
        } else if ("0".equals(latitudeTv.getText().toString()) || "0".equals(longitudeTv.getText().toString())
                || Double.valueOf(latitudeTv.getText().toString()) <= 0 || Double.valueOf(longitudeTv.getText().toString()) <= 0) {
            ToastUtils.showLong("经纬度获取不正确，请重新获取");
        } else {
            isLegal = true;
        }
        return isLegal;
    }

    /**
     * 选择日期
     */
    private void showSelectDate() {

        // The current date and time become the dialog's starting values.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        Date date = new Date();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // Shared by both callbacks. The date callback appends the date and a space, and the time
        // callback appends "hour:minute" and then writes the whole buffer. The field is updated
        // only after a time is chosen.
        StringBuilder endSb = new StringBuilder();
        SelectDateDialog selectDateDialog = new SelectDateDialog(this, 0,
                (view, year1, monthOfYear, dayOfMonth) -> {
                    // 设置日历的日期
                    Calendar c = Calendar.getInstance();
                    c.set(Calendar.YEAR, year1);
                    // Subtracts one because the dialog's month is one-based here, while
                    // Calendar.MONTH is zero-based.
                    c.set(Calendar.MONTH, monthOfYear - 1);
                    c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    endSb.append(TimeUtils.date2String(c.getTime()));
                    endSb.append(" ");
                },
                (timePicker, hourOfDay, minute1) -> {
                    endSb.append(hourOfDay);
                    endSb.append(":");
                    endSb.append(minute1);
                    happenDateTv.setText(endSb.toString());
                },
                year, month, day, hour, minute);
        selectDateDialog.show();
    }

    @Override
    protected void onPageDestroy() {
        // Unregisters and dismisses any open popup before the base teardown, so neither the bus
        // nor the window manager holds a reference to this activity afterwards.
        EventBus.getDefault().unregister(this);
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        super.onPageDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK is handled. Cancelling the map screen keeps the old
        // coordinate text.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                double latitude = AcquireLocationTileActivity.parseResultLatitude(data);
                double longitude = AcquireLocationTileActivity.parseResultLongitude(data);
                // Stores the coordinates as text. checkLegal later parses these views and the
                // submit maps send them as lat and lng, so the views are the only place the
                // coordinates are kept.
                latitudeTv.setText("" + latitude);
                longitudeTv.setText("" + longitude);
            }
        }
    }
}
