/*
 * Shows a stored case for editing and writes the edited values back into the shared ReportHelper
 * singleton. On start it fills the form from ReportHelper's currentTempData and currentTempInfo,
 * and fetches currentTempInfo over the network first when it is absent. The region fields form the
 * chain street, community, grid, and the classification fields form the chain property, big,
 * small, child category. Each field's list is requested from ReportEditViewModel with the code
 * picked one level up and appears in a popup under that field, built around one shared
 * RecyclerView. Picking a row stores its code, shows its name and resets dependent fields to
 * "请选择". Saving validates the form, copies the texts back into ReportHelper and closes the screen.
 */
package com.caldedex.android.daliandong.functions.cases.casesdetail;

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
import com.caldedex.android.daliandong.functions.cases.ReportHelper;
import com.caldedex.android.daliandong.functions.cases.adapter.PopupAdapterItem;
import com.caldedex.android.daliandong.functions.cases.caselist.TempStoreListViewModel;
import com.caldedex.android.daliandong.functions.cases.viewmodel.ReportEditViewModel;
import com.caldedex.android.daliandong.functions.patrol.location.AcquireLocationTileActivity;
import com.caldedex.android.daliandong.network.vo.CaseAttrBean;
import com.caldedex.android.daliandong.network.vo.CaseCategoryBean;
import com.caldedex.android.daliandong.network.vo.CaseCommunityBean;
import com.caldedex.android.daliandong.network.vo.CaseGridBean;
import com.caldedex.android.daliandong.network.vo.CaseStreetBean;
import com.caldedex.android.daliandong.network.vo.ReportItemBean;
import com.caldedex.android.daliandong.network.vo.TempListBean;
import com.caldedex.android.daliandong.network.vo.UserInfo;
import com.caldedex.android.daliandong.utils.LocationHelper;
import com.caldedex.android.daliandong.utils.PopupWindowUtils;
import com.caldedex.android.daliandong.utils.ScreenUtil;
import com.caldedex.android.daliandong.utils.TimeUtils;
import com.caldedex.android.daliandong.utils.ToastUtils;
import com.caldedex.android.daliandong.widget.SelectDateDialog;
import com.raltaro.zhstz.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

/**
 * Views below are injected by ButterKnife.bind in initView, so none of them may be touched before
 * that call. Their texts also serve as selection state: a field showing "请选择" counts as unset,
 * both in the onClick guards and in checkLegal.
 */
public class ModificationDisposeActivity extends CasesBaseTileActivity<ReportEditViewModel> {
    private static final String TAG = "--ReportActivity--";
    @BindView(R.id.happenDateTv)
    TextView happenDateTv;
    @BindView(R.id.streetTv)
    TextView streetTv;
    @BindView(R.id.commonityTv)
    TextView commonityTv;
    @BindView(R.id.gridTv)
    TextView gridTv;
    @BindView(R.id.addressEt)
    EditText addressEt;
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
    @BindView(R.id.describeEt)
    EditText describeEt;

    private ReportItemBean mReportItemBean;

    /**
     * Replaced by a new window each time a list arrives or the street field is tapped. Row clicks
     * dismiss whichever window is current at that moment.
     */
    private PopupWindow mPopupWindow;
    /**
     * Shared by every list popup. Each observer swaps in its own adapter before a window is built
     * around this view, so a popup shows whichever adapter was set last.
     */
    private RecyclerView mPopRecyclerView;

    private CommAdapter<CaseStreetBean> streetCommAdapter;
    private CommAdapter<CaseCommunityBean> commuCommAdapter;
    private CommAdapter<CaseGridBean> gridCommAdapter;
    private CommAdapter<CaseAttrBean> attrCommAdapter;
    private CommAdapter<CaseCategoryBean> categoryCommAdapter;

    /**
     * Each list is replaced whole by its LiveData observer in subscribe and handed to the matching
     * adapter. Row click handlers index into the field, so the index an adapter reports refers to
     * the list last set on it.
     */
    private List<CaseStreetBean> streetBeans = new ArrayList<>();
    private List<CaseCommunityBean> communityBeans = new ArrayList<>();
    private List<CaseGridBean> gridBeans = new ArrayList<>();
    private List<CaseAttrBean> attrBeans = new ArrayList<>();
    private List<CaseCategoryBean> categoryBeans = new ArrayList<>();

    /**
     * Parent codes for the region chain. streetCode is passed to getComminity and communityId to
     * getGrid. Both start from the stored case in updateUI and change when a street or community
     * row is picked.
     */
    private String streetCode;
    private String communityId;
    private String gridId;
    /**
     * Level that the pending category request and the next category row click belong to: "B" big,
     * "S" small, "C" child. onClick sets it just before calling getCaseCategory, and both the
     * category observer and the category click handler switch on it.
     */
    private String categoryType;
    private String pCode;
    /**
     * Codes of the classification chain: index 0 property, 1 big, 2 small, 3 child. Each level's
     * list is requested with the code one index lower, e.g. the small-category list uses
     * pCodes[1]. updateUI preloads indexes 0 to 2, so lower lists open without re-picking the
     * upper levels.
     */
    private String[] pCodes = new String[4];
    private String patrolId;
    private boolean isFromPatrol;

    /**
     * Must match the type argument given to CasesBaseTileActivity, ReportEditViewModel.
     */
    @Override
    protected Class getViewModelClazz() {
        return ReportEditViewModel.class;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_modification_dispose;
    }

    /**
     * Passes the item under the "reportItem" extra. The form itself is filled from ReportHelper's
     * currentTempData, which must be non-null before this call because initView and updateUI
     * dereference it.
     */
    public static void startAction(Context context, ReportItemBean reportItemBean) {
        Intent intent = new Intent(context, ModificationDisposeActivity.class);
        intent.putExtra("reportItem", reportItemBean);
        context.startActivity(intent);
    }

    /**
     * Order matters here. ButterKnife.bind must come before updateUI, which writes to the bound
     * views. setupAdapters must come before subscribe, whose observers hand data to those
     * adapters. The EventBus registration is paired with the unregister call in onPageDestroy.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        ScreenUtil.showNavigationBar(getWindow());
        ButterKnife.bind(this);

        // currentTempInfo holds the display names. When it is missing, it is fetched by
        // currentTempData's id, and the form is filled only when the response has at least one
        // temporary case; the first one is used. On a null or empty response updateUI is never
        // called, so the codes such as streetCode stay null.
        if (ReportHelper.getInstance().currentTempInfo == null) {
            TempStoreListViewModel viewModel = new TempStoreListViewModel();
            viewModel.getTempInfo(ReportHelper.getInstance().currentTempData.getId());
            viewModel.getTempStoreDetailBeanMutableLiveData().observe(this, dataTempStoreDetailBean -> {
                if (dataTempStoreDetailBean.getData() != null &&
                        dataTempStoreDetailBean.getData().getTemporaryCase() != null
                        && dataTempStoreDetailBean.getData().getTemporaryCase().size() > 0) {
                    ReportHelper.getInstance().currentTempInfo = dataTempStoreDetailBean.getData().getTemporaryCase().get(0);
                    updateUI();
                }
            });
        } else {
            updateUI();
        }

        // On the direct path setupView runs after updateUI and sees the stored time. On the
        // fetched path updateUI runs later, and its stored time replaces whatever setupView wrote.
        setupView();

        setupAdapters();

        subscribe();

        // Preloads the street rows. The street observer only fills the adapter and opens no popup,
        // so nothing appears until the street field is tapped.
        mViewModel.getStreets();
    }

    /**
     * Copies the stored case into the form. Time, address, description, coordinates and the codes
     * that the lists under the street, community, property and categories are fetched by come from
     * currentTempData; the region and category names come from currentTempInfo. Both must be
     * non-null here.
     */
    private void updateUI() {
        streetCode = ReportHelper.getInstance().currentTempData.getBelongToStreet();
        communityId = ReportHelper.getInstance().currentTempData.getBelongToCommunity();
        // pCodes[3] is not loaded, because only the three upper codes are used to request the
        // lists below them.
        pCodes[0] = ReportHelper.getInstance().currentTempData.getCaseProperty();
        pCodes[1] = ReportHelper.getInstance().currentTempData.getCasePrimaryCategory();
        pCodes[2] = ReportHelper.getInstance().currentTempData.getCaseSecondaryCategory();
        happenDateTv.setText(ReportHelper.getInstance().currentTempData.getOccurTime());
        streetTv.setText(ReportHelper.getInstance().currentTempInfo.getBelongToStreetName());
        commonityTv.setText(ReportHelper.getInstance().currentTempInfo.getBelongToCommunityName());
        gridTv.setText(ReportHelper.getInstance().currentTempInfo.getManageNetworkName());
        addressEt.setText(ReportHelper.getInstance().currentTempData.getAddress());
        describeEt.setText(ReportHelper.getInstance().currentTempData.getDescription());
        propertyTv.setText(ReportHelper.getInstance().currentTempInfo.getCasePropertyName());
        bigCategoryTv.setText(ReportHelper.getInstance().currentTempInfo.getCasePrimaryCategoryName());
        smallCategoryTv.setText(ReportHelper.getInstance().currentTempInfo.getCaseSecondaryCategoryName());
        childCategoryTv.setText(ReportHelper.getInstance().currentTempInfo.getCaseChildCategoryName());
        // Coordinates are shown exactly as stored text. checkLegal later parses them with
        // Double.valueOf.
        longitudeTv.setText(ReportHelper.getInstance().currentTempData.getLng());
        latitudeTv.setText(ReportHelper.getInstance().currentTempData.getLat());
    }

    private String buildDate(UserInfo.GirdBean temp) {
        return temp.getCreateTime().getYear() + "-" + temp.getCreateTime().getMonth() + "-" +
                temp.getCreateTime().getDay() + " " + temp.getCreateTime().getHours() + ":" +
                temp.getCreateTime().getMinutes();
    }

    private void setupView() {
        String title = getIntent().getStringExtra("title");
        setTitleText("查看自行处理");
        // Falls back to the current minute only when the date field's text compares equal to an
        // empty String.
        if ("".equals(happenDateTv.getText())) {
            String currentTime = TimeUtils.date2MinuteString(new Date());
            happenDateTv.setText(currentTime);
        }
        // 创建一个RecyclerView
        mPopRecyclerView = new RecyclerView(this);
        // 设置RecyclerView的布局管理
        mPopRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 自定义RecyclerView的属性
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT makes the list fill its popup, whose width each caller passes as the anchor
        // field's width.
        mPopRecyclerView.setLayoutParams(params); // 设置布局参数
    }

    /**
     * Creates one adapter per list, all drawing rows with PopupAdapterItem. Each row click updates
     * its field, stores the picked code, resets dependent fields and dismisses the current popup.
     * Adapters start with null data, and rows appear once the observers in subscribe call setData.
     */
    private void setupAdapters() {
        // 街道
        streetCommAdapter = new CommAdapter<CaseStreetBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object itemType) {
                return new PopupAdapterItem();
            }
        };
        // A new street invalidates the community and the grid, so both fall back to the
        // placeholder. A grid request is then refused until a community is picked again, because
        // onClick checks the community text.
        streetCommAdapter.setmOnItemClickListener((view, index) -> {
            streetTv.setText(streetBeans.get(index).getText());

            commonityTv.setText("请选择");
            gridTv.setText("请选择");

            streetCode = streetBeans.get(index).getCode();
            if (mPopupWindow != null){
                mPopupWindow.dismiss();
            }
        });

        // 社区
        commuCommAdapter = new CommAdapter<CaseCommunityBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object itemType) {
                return new PopupAdapterItem();
            }
        };
        // Grids are listed per community, so the grid resets to the placeholder. communityId is
        // what the next getGrid call uses.
        commuCommAdapter.setmOnItemClickListener((view, index) -> {

            commonityTv.setText(communityBeans.get(index).getDESCRIPTION());

            gridTv.setText("请选择");

            communityId = communityBeans.get(index).getID();

            if (mPopupWindow != null){
                mPopupWindow.dismiss();
            }
        });

        // 网格
        gridCommAdapter = new CommAdapter<CaseGridBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object itemType) {
                return new PopupAdapterItem();
            }
        };
        gridCommAdapter.setmOnItemClickListener((view, index) -> {

            gridId = gridBeans.get(index).getID();

            gridTv.setText(gridBeans.get(index).getDESCRIPTION());

            if (mPopupWindow != null){
                mPopupWindow.dismiss();
            }
        });

        // 属性
        attrCommAdapter = new CommAdapter<CaseAttrBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object itemType) {
                return new PopupAdapterItem();
            }
        };
        // Categories are cleared only when the picked property's name differs from the shown one.
        // Re-picking the same property keeps the categories already chosen. pCodes[0] becomes the
        // parent code for the big-category list.
        attrCommAdapter.setmOnItemClickListener((view, index) -> {

            if(!propertyTv.getText().toString().equals(attrBeans.get(index).getCodeName())){
                bigCategoryTv.setText("请选择");
                smallCategoryTv.setText("请选择");
                childCategoryTv.setText("请选择");
            }

            propertyTv.setText(attrBeans.get(index).getCodeName());

            pCode = attrBeans.get(index).getCode();
            pCodes[0] = attrBeans.get(index).getCode();

            Log.e(TAG, " 点击属性 ：pcode =  " + pCode);
            if (mPopupWindow != null){
                mPopupWindow.dismiss();
            }
        });

        // 分类
        categoryCommAdapter = new CommAdapter<CaseCategoryBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object itemType) {
                return new PopupAdapterItem();
            }
        };
        // The target field and pCodes slot depend on categoryType, the level last requested in
        // onClick. B clears small and child, S clears child, and C clears nothing. categoryType
        // must already be set, since a switch on a null String throws NullPointerException.
        categoryCommAdapter.setmOnItemClickListener((view, index) -> {

            pCode = categoryBeans.get(index).getCode();

            switch (categoryType) {
                case "B":

                    bigCategoryTv.setText(categoryBeans.get(index).getText());

                    pCodes[1] = categoryBeans.get(index).getCode();
                    smallCategoryTv.setText("请选择");
                    childCategoryTv.setText("请选择");

                    break;
                case "S":

                    smallCategoryTv.setText(categoryBeans.get(index).getText());

                    pCodes[2] = categoryBeans.get(index).getCode();
                    childCategoryTv.setText("请选择");

                    break;
                case "C":

                    pCodes[3] = categoryBeans.get(index).getCode();
                    childCategoryTv.setText(categoryBeans.get(index).getText());

                    break;
            }
            if (mPopupWindow != null){
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Connects each ReportEditViewModel list to its adapter. Every observer swaps the shared
     * RecyclerView's adapter. All except the street observer then build a popup as wide as the
     * field they belong to and show it 10 pixels below that field. Observers are bound to this
     * activity's lifecycle.
     */
    private void subscribe() {
        //街道
        mViewModel.getStreetLiveData().observe(this, data -> {
            streetBeans = data;
            streetCommAdapter.setData(streetBeans);
            mPopRecyclerView.setAdapter(streetCommAdapter);
        });
        //社区
        mViewModel.getCommuLiveData().observe(this, data -> {
            communityBeans = data;
            commuCommAdapter.setData(communityBeans);
            mPopRecyclerView.setAdapter(commuCommAdapter);
            mPopupWindow = PopupWindowUtils.getPopupWindow(ModificationDisposeActivity.this, mPopRecyclerView, commonityTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.showAsDropDown(commonityTv,0, 10);
        });
        //网格
        mViewModel.getGridLiveData().observe(this, data -> {
            gridBeans = data;
            gridCommAdapter.setData(gridBeans);
            mPopRecyclerView.setAdapter(gridCommAdapter);
            mPopupWindow = PopupWindowUtils.getPopupWindow(ModificationDisposeActivity.this, mPopRecyclerView, gridTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.showAsDropDown(gridTv,0, 10);
        });
        //属性
        mViewModel.getAttrLiveData().observe(this, data -> {
            attrBeans = data;
            attrCommAdapter.setData(attrBeans);
            mPopRecyclerView.setAdapter(attrCommAdapter);
            mPopupWindow = PopupWindowUtils.getPopupWindow(ModificationDisposeActivity.this, mPopRecyclerView, propertyTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.showAsDropDown(propertyTv,0, 10);
        });
        //分类
        mViewModel.getCategoryLiveData().observe(this, data -> {
            categoryBeans = data;
            categoryCommAdapter.setData(categoryBeans);
            mPopRecyclerView.setAdapter(categoryCommAdapter);

            // The same category list serves all three levels, so the anchor field is chosen from
            // categoryType.
            switch (categoryType) {
                case "B":
                    mPopupWindow = PopupWindowUtils.getPopupWindow(ModificationDisposeActivity.this, mPopRecyclerView, bigCategoryTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                    mPopupWindow.showAsDropDown(bigCategoryTv,0, 10);
                    break;
                case "S":
                    mPopupWindow = PopupWindowUtils.getPopupWindow(ModificationDisposeActivity.this, mPopRecyclerView, smallCategoryTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                    mPopupWindow.showAsDropDown(smallCategoryTv,0, 10);
                    break;
                case "C":
                    mPopupWindow = PopupWindowUtils.getPopupWindow(ModificationDisposeActivity.this, mPopRecyclerView, childCategoryTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                    mPopupWindow.showAsDropDown(childCategoryTv,0, 10);
                    break;
            }
        });
    }

    /**
     * Dispatches taps on the form. Each lower-level field refuses to open until the field above it
     * shows a value other than "请选择", and a toast is shown instead. The street and property fields
     * have no such guard.
     */
    @OnClick({R.id.happenDateTv, R.id.streetTv, R.id.commonityTv, R.id.gridTv,
            R.id.propertyTv, R.id.bigCategoryTv, R.id.smallCategoryTv,
            R.id.childCategoryTv, R.id.coordinateTv, R.id.cancelTv, R.id.backImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.happenDateTv:
                showSelectDate();
                break;
            case R.id.streetTv:// 获取街道
                // The popup is shown before the request. Its rows are whatever the street adapter
                // already holds, and they are refreshed when getStreets answers.
                mPopupWindow = PopupWindowUtils.getPopupWindow(ModificationDisposeActivity.this, mPopRecyclerView, streetTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopupWindow.showAsDropDown(streetTv,0, 10);

                mViewModel.getStreets();
                break;
            case R.id.commonityTv:// 获取居委
                if (TextUtils.isEmpty(streetTv.getText().toString()) ||
                        streetTv.getText().toString().equals("请选择")) {
                    ToastUtils.showLong("请先选择案件所属街道");
                    return;
                }

                // streetCode comes from updateUI or from the last street pick. The list arrives
                // through getCommuLiveData, whose observer opens the popup.
                mViewModel.getComminity(streetCode);
                break;
            case R.id.gridTv:// 获取网格
                if (TextUtils.isEmpty(commonityTv.getText().toString()) ||
                        commonityTv.getText().toString().equals("请选择")) {
                    ToastUtils.showLong("请先选择案件所属居村");
                    return;
                }

                mViewModel.getGrid(communityId);

                break;
            case R.id.propertyTv://属性列表

                mViewModel.getAttribute();

                break;
            case R.id.bigCategoryTv:// 案件类别
                if (TextUtils.isEmpty(propertyTv.getText().toString()) ||
                        propertyTv.getText().toString().equals("请选择")) {
                    ToastUtils.showLong("请先选择案件类别");
                    return;
                }
                // Set before the request, because the observer and the click handler both read it
                // to know which field the list is for.
                categoryType = "B";
                mViewModel.getCaseCategory(pCodes[0]);
                break;
            case R.id.smallCategoryTv:// 小类
                if (TextUtils.isEmpty(bigCategoryTv.getText().toString()) ||
                        bigCategoryTv.getText().toString().equals("请选择")) {
                    ToastUtils.showLong("请先选择大类");
                    return;
                }
                categoryType = "S";
                mViewModel.getCaseCategory(pCodes[1]);
                break;
            case R.id.childCategoryTv:// 子类
                if (TextUtils.isEmpty(smallCategoryTv.getText().toString()) ||
                        smallCategoryTv.getText().toString().equals("请选择")) {
                    ToastUtils.showLong("请先选择小类");
                    return;
                }
                categoryType = "C";
                mViewModel.getCaseCategory(pCodes[2]);
                break;
            case R.id.coordinateTv:// 获取坐标
                gotoAcquireLocationActivity();
                break;
            // checkLegal runs here and again at the top of onNext. A failing form therefore shows
            // its toast once, and nothing is copied back.
            case R.id.cancelTv:// 校验并保存修改
                if (checkLegal()) {
                    onNext();
                }
                break;
            case R.id.backImg:
                finish();
                break;
        }
    }

    /**
     * Copies the form into the ReportHelper singleton and closes the screen. No request is made
     * here, so other screens see the edits through currentTempData and currentTempInfo.
     */
    private void onNext() {
        if (!checkLegal()) {
            return;
        }

        TempListBean.PagerBean.ResultBean tempCaseBean = ReportHelper.getInstance().currentTempData;
        // currentTempData receives the free text and the coordinates. currentTempInfo, below,
        // receives the names shown for the region and category picks.
        ReportHelper.getInstance().currentTempData.setOccurTime(happenDateTv.getText().toString());
        ReportHelper.getInstance().currentTempData.setAddress(addressEt.getText().toString());
        ReportHelper.getInstance().currentTempData.setDescription(describeEt.getText().toString());
        ReportHelper.getInstance().currentTempData.setLat(latitudeTv.getText().toString());
        ReportHelper.getInstance().currentTempData.setLng(longitudeTv.getText().toString());

        ReportHelper.getInstance().currentTempInfo.setBelongToStreetName(streetTv.getText().toString());
        ReportHelper.getInstance().currentTempInfo.setBelongToCommunityName(commonityTv.getText().toString());
        ReportHelper.getInstance().currentTempInfo.setManageNetworkName(gridTv.getText().toString());
        ReportHelper.getInstance().currentTempInfo.setCasePropertyName(propertyTv.getText().toString());
        ReportHelper.getInstance().currentTempInfo.setCasePrimaryCategoryName(bigCategoryTv.getText().toString());
        ReportHelper.getInstance().currentTempInfo.setCaseSecondaryCategoryName(smallCategoryTv.getText().toString());
        ReportHelper.getInstance().currentTempInfo.setCaseChildCategoryName(childCategoryTv.getText().toString());

        finish();

    }

    /**
     * 地图选址
     */
    private void gotoAcquireLocationActivity() {
        // Shows a loading indicator while one location fix is taken, then opens
        // AcquireLocationTileActivity. It passes the fix, or latitude and longitude 0 when the fix
        // fails, and hides the indicator in either case. onActivityResult reads the point picked
        // there.
        showLoading();
        LocationHelper.get().startOnce(new LocationHelper.LocationListener() {
            @Override
            public void onLocationSucceed(double longitude, double latitude) {
                AcquireLocationTileActivity.actionStart(ModificationDisposeActivity.this, true, null, latitude, longitude, 12, 0);
                hideLoading();
            }

            @Override
            public void onLocationFailed(int errorCode) {
                AcquireLocationTileActivity.actionStart(ModificationDisposeActivity.this, true, null, 0, 0, 12, 0);
                hideLoading();
            }
        });
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing its toast and
     * returning false. Placeholder texts count as empty: "请选择" for picked fields, "请输入地址" for the
     * address and "1000字以内" for the description.
     */
    private boolean checkLegal() {
        // 案发时间 必填项
        if (StringUtils.isEmpty(happenDateTv.getText().toString())) {
            ToastUtils.showLong("案发时间不能为空");
            return false;
        }

        // 街道 必填项
        if(StringUtils.isEmpty(streetTv.getText().toString()) || streetTv.getText().toString().equals("请选择")){
            ToastUtils.showLong("街道不可以为空");
            return false;
        }

        // 事故地点 必填项
        if (StringUtils.isEmpty(addressEt.getText().toString()) || "请输入地址".equals(addressEt.getText().toString())) {
            ToastUtils.showLong("地址不能为空");
            return false;
        }

        // 问题描述 必填项
        if (StringUtils.isEmpty(describeEt.getText().toString()) || "1000字以内".equals(describeEt.getText().toString())) {
            ToastUtils.showLong("问题描述不能为空");
            return false;
        }

        // The limit applies to String length, which counts UTF-16 units. A description of 1001
        // units fails, and one of exactly 1000 passes.
        if (describeEt.getText().toString().length() > 1000) {
            ToastUtils.showLong("问题描述不能超过1000字");
            return false;
        }

        // 属性
        if(StringUtils.isEmpty(propertyTv.getText().toString()) || propertyTv.getText().toString().equals("请选择")){
            ToastUtils.showLong("属性不可以空");
            return false;
        }

        // 大类
        if(StringUtils.isEmpty(bigCategoryTv.getText().toString()) || bigCategoryTv.getText().toString().equals("请选择")){
            ToastUtils.showLong("大类不可以空");
            return false;
        }

        // 小类
        if(StringUtils.isEmpty(smallCategoryTv.getText().toString()) || smallCategoryTv.getText().toString().equals("请选择")){
            ToastUtils.showLong("小类不可以空");
            return false;
        }

        // 子类
        if(StringUtils.isEmpty(childCategoryTv.getText().toString()) || childCategoryTv.getText().toString().equals("请选择")){
            ToastUtils.showLong("子类不可以空");
            return false;
        }

        // 经纬度 选地图
        if (StringUtils.isEmpty(latitudeTv.getText().toString())) {
            ToastUtils.showLong("请点击地图标记确定坐标");
            return false;
        }

        if (StringUtils.isEmpty(longitudeTv.getText().toString())) {
            ToastUtils.showLong("请点击地图标记确定坐标");
            return false;
        }

        // This text test catches a literal "0". Values written by onActivityResult look like
        // "0.0", which pass this test but fail the numeric test below.
        if ("0".equals(latitudeTv.getText().toString()) ||
                "0".equals(longitudeTv.getText().toString())) {
            ToastUtils.showLong("经纬度获取不正确，请重新获取");
            return false;
        }

        // Only positive values pass: "38.9" passes, while "0.0" and "-1.5" fail. Double.valueOf
        // throws NumberFormatException if either text is not a number.
        if (Double.valueOf(latitudeTv.getText().toString()) <= 0 ||
                Double.valueOf(longitudeTv.getText().toString()) <= 0) {
            ToastUtils.showLong("经纬度获取不正确，请重新获取");
            return false;
        }

        return true;
    }

    /**
     * Opens SelectDateDialog at the current date and time with two callbacks that share one
     * StringBuilder. The date callback appends the formatted date and a space. The time callback
     * appends hour, colon and minute, then writes the result into the date field. The field
     * therefore changes only after the time callback runs.
     */
    private void showSelectDate() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(new Date());

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        StringBuilder builder = new StringBuilder();
        final SelectDateDialog dialog = new SelectDateDialog(this, 0,
                (datePicker, mYear, mMonth, mDay) -> {
                    Calendar c = Calendar.getInstance();
                    c.set(Calendar.YEAR, mYear);
                    // The dialog's month is treated as one-based, while Calendar.MONTH is
                    // zero-based. For example, mMonth 3 is stored as 2, which Calendar reads as
                    // March.
                    c.set(Calendar.MONTH, mMonth - 1);
                    c.set(Calendar.DAY_OF_MONTH, mDay);
                    builder.append(TimeUtils.date2String(c.getTime()));
                    builder.append(" ");
                },
                (timePicker, hour1, minute1) -> {
                    builder.append(hour1);
                    builder.append(":");
                    builder.append(minute1);
                    happenDateTv.setText(builder.toString());
                }, year, month, day, hour, minute);
        dialog.show();
    }

    @Override
    protected void onPageDestroy() {
        // Unregisters before the base cleanup, pairing the register call at the start of initView.
        EventBus.getDefault().unregister(this);
        super.onPageDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only request code 0 with RESULT_OK; any other result leaves the coordinates
        // unchanged. The doubles are written through string concatenation, so 121.6 becomes
        // "121.6" and 0 becomes "0.0".
        if (requestCode == 0 && resultCode == RESULT_OK) {
            double latitude = AcquireLocationTileActivity.parseResultLatitude(data);
            double longitude = AcquireLocationTileActivity.parseResultLongitude(data);
            latitudeTv.setText("" + latitude);
            longitudeTv.setText("" + longitude);
        }
    }
}
