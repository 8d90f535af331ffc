/*
 * Drives a case search screen: the user picks a case property and then up to three nested category
 * levels from drop-down lists, and can add a case number and a date range before running either a
 * general or a self-handled search. Taps handled in onClick ask the view model for data. Observers
 * registered in subscribe either show that data in a popup under the tapped field or append result
 * pages to the shared results adapter. The chosen codes live in the codes array, and the field
 * texts show which choices are active; buildParams reads both and leaves out any field still
 * showing the 请选择 placeholder. Scrolling to the bottom requests the next page in whichever search
 * mode ran last.
 */
package com.caldedex.android.daliandong.functions.cases.casesdetail;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnofen.api.util.StringUtils;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.functions.cases.CasesBaseTileActivity;
import com.caldedex.android.daliandong.functions.cases.ProgressWebTileActivity;
import com.caldedex.android.daliandong.functions.cases.adapter.CaseListItem;
import com.caldedex.android.daliandong.functions.cases.adapter.PopupAdapterItem;
import com.caldedex.android.daliandong.functions.cases.viewmodel.CaseSearchViewModel;
import com.caldedex.android.daliandong.network.vo.CaseAttrBean;
import com.caldedex.android.daliandong.network.vo.CaseCategoryBean;
import com.caldedex.android.daliandong.network.vo.CaseListBean;
import com.caldedex.android.daliandong.utils.PopupWindowUtils;
import com.caldedex.android.daliandong.utils.ScreenUtil;
import com.caldedex.android.daliandong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaseSearchTileActivity extends CasesBaseTileActivity<CaseSearchViewModel> {
    private static final String TAG = "CaseSearchTileActivity";
    @BindView(R.id.propertyTv)
    TextView propertyTv;
    @BindView(R.id.bigCategoryTv)
    TextView bigCategoryTv;
    @BindView(R.id.smallCategoryTv)
    TextView smallCategoryTv;
    @BindView(R.id.childCategoryTv)
    TextView childCategoryTv;
    @BindView(R.id.resultRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.numberEt)
    EditText numberEt;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.startDateTv)
    TextView startTv;
    @BindView(R.id.endDateTv)
    TextView endTv;
    private CommAdapter<CaseAttrBean> attrCommAdapter;
    private CommAdapter commAdapter;
    private CommAdapter<CaseCategoryBean> categoryCommAdapter; //目录adapter
    private Date startDate, endDate;
    /**
     * Dates currently shown in the two date fields. Each picker is bounded by the other date, so
     * the start never falls after the end.
     */
    Date selectedStartDate, selectedEndDate;
    private List<CaseListBean> caseListBeans = new ArrayList<>();
    private List<CaseAttrBean> attrBeans;
    private List<CaseCategoryBean> categoryBeans;
    private RecyclerView mPopRecyclerView;
    private String categoryType;
    private PopupWindow mPopupWindow;
    private String pCode;
    /**
     * Selected codes by level: index 0 is the property, 1 the big category, 2 the small category
     * and 3 the child category. A slot is sent only while its field text is not the placeholder,
     * so a stale code left behind after a reset is ignored.
     */
    private String[] codes = new String[4];
    /**
     * Page size. Together with start it gives the request offset start * count; for example, the
     * third page (start 2) asks for 10 rows beginning at row 20.
     */
    private int count = 10;
    /**
     * Zero-based page index. Each new search resets it to 0, and loadMore advances it by one.
     */
    private int start = 0;
    /**
     * Chooses which accumulated list the result observer fills and which view-model request
     * loadMore repeats.
     */
    private boolean isSelfHandle;//是否是 自办案件列表
    /**
     * Result rows gathered across pages, one list per search mode. The adapter shows whichever
     * list matches isSelfHandle.
     */
    private List<CaseListBean.PagerBean.ResultBean> selfCaseList = new ArrayList<>();
    private List<CaseListBean.PagerBean.ResultBean> unSelfCaseLits = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_case_search;
    }

    @Override
    protected void initView() {
        // Binding runs first because setupRecyclerView, subscribe and the listeners below all use
        // the bound views.
        ButterKnife.bind(this);
        ScreenUtil.showNavigationBar(getWindow());
        setTitleText(getIntent().getStringExtra("title"));
        setupRecyclerView();
        // Must come after setupRecyclerView, because the observers fill adapters and the popup
        // list that are created there.
        subscribe();


        endDate = new Date();//结束日期，默认为现在
        selectedEndDate = new Date();//可选的结束日期
        startDate = new Date(endDate.getYear(), endDate.getMonth(), 1);//开始日期，默认为本月1日
        selectedStartDate = new Date(endDate.getYear(), endDate.getMonth(), 1);//可选的开始日期

        // buildParams sends this text as startTime and endTime, not the Date fields, so both date
        // fields must always hold yyyy-MM-dd text.
        startTv.setText(DateFormat.format("yyyy-MM-dd", startDate.getTime()));
        endTv.setText(DateFormat.format("yyyy-MM-dd", endDate.getTime()));
        startTv.setOnClickListener(view -> {
            // Seeds the shared calendar from the current start date so the picker opens on it. The
            // callback then overwrites only the year, month and day, so the new date keeps the old
            // date's time of day.
            calendar.setTime(selectedStartDate);

            DatePickerDialog datePickerDialog = new DatePickerDialog(CaseSearchTileActivity.this, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    selectedStartDate = new Date(calendar.getTimeInMillis());
                    startTv.setText(DateFormat.format("yyyy-MM-dd", selectedStartDate.getTime()));
                }

            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // Capping at the chosen end date keeps the start from moving past the end.
            datePickerDialog.getDatePicker().setMaxDate(selectedEndDate.getTime());//设置日期选择器的最大可选日期
            datePickerDialog.show();

        });
        endTv.setOnClickListener(view -> {
            calendar.setTime(selectedEndDate);
            DatePickerDialog datePickerDialog = new DatePickerDialog(CaseSearchTileActivity.this, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    selectedEndDate = new Date(calendar.getTimeInMillis());
                    endTv.setText(DateFormat.format("yyyy-MM-dd", selectedEndDate.getTime()));
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // The minimum at the chosen start date keeps the range in order from this side as
            // well.
            datePickerDialog.getDatePicker().setMinDate(selectedStartDate.getTime());//设置最小可选日期
            datePickerDialog.show();

        });
    }

    /**
     * Shared by both date pickers. Each click listener resets it from its own selected date before
     * opening a picker, so one picker's last choice does not carry into the other.
     */
    Calendar calendar = Calendar.getInstance();

    private void setupRecyclerView() {
        // Results adapter. Its rows are ResultBean items appended by the case-list observer, so
        // the click handler casts the tapped item to that type and opens its processing page using
        // the item's id.
        commAdapter = new CommAdapter<CaseListBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object itemType) {
                return new CaseListItem();
            }
        };
        commAdapter.setmOnItemClickListener((view, position) -> {
            ProgressWebTileActivity.actionStart(this, "查看处理过程", "http://cases.example:8082/nmp/work/case/details/toClientPage.do?id=" + ((CaseListBean.PagerBean.ResultBean) commAdapter.getData().get(position)).getId());
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commAdapter);
        recyclerView.setHasFixedSize(true);
        // The list sits inside nestedScrollView, so the outer view does the scrolling and the
        // bottom-detection listener below receives the scroll events.
        recyclerView.setNestedScrollingEnabled(false);

        // One popup list is reused for both property and category choices; each observer swaps in
        // its own adapter before showing a popup.
        mPopRecyclerView = new RecyclerView(this);
        mPopRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mPopRecyclerView.setLayoutParams(layoutParams);

        // The bottom is reached when scrollY equals the content height minus the viewport height;
        // for example 2400 - 1800 = 600. Each time that exact value is hit, another page is
        // requested.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //判断滑动到底部
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                loadMore();
            }
        });

        //案件属性列表 adapter
        attrCommAdapter = new CommAdapter<CaseAttrBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object itemType) {
                return new PopupAdapterItem();
            }
        };
        // Picking a property different from the one shown resets all three category fields to the
        // placeholder, so buildParams drops their old codes; picking the same property keeps them.
        // The popup is then closed.
        attrCommAdapter.setmOnItemClickListener((view, position) -> {
            if (!propertyTv.getText().toString().equals(attrBeans.get(position).getCodeName())) {
                bigCategoryTv.setText("请选择");
                smallCategoryTv.setText("请选择");
                childCategoryTv.setText("请选择");
            }
            propertyTv.setText(attrBeans.get(position).getCodeName());
            pCode = attrBeans.get(position).getCode();
            codes[0] = attrBeans.get(position).getCode();
            Log.e(TAG, " 点击属性 ：pcode =  " + pCode);
            if (mPopupWindow != null)
                mPopupWindow.dismiss();
        });

        //案件目录列表 adapter
        categoryCommAdapter = new CommAdapter<CaseCategoryBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object itemType) {
                return new PopupAdapterItem();
            }
        };
        // categoryType, set in onClick before the request, tells which level this choice fills.
        // Each level resets only the levels below it, so higher choices stay intact.
        categoryCommAdapter.setmOnItemClickListener((view, position) -> {
            pCode = categoryBeans.get(position).getCode();

            switch (categoryType) {
                case "B":
                    codes[1] = categoryBeans.get(position).getCode();
                    bigCategoryTv.setText(categoryBeans.get(position).getText());
                    smallCategoryTv.setText("请选择");
                    childCategoryTv.setText("请选择");
                    break;
                case "S":
                    codes[2] = categoryBeans.get(position).getCode();
                    smallCategoryTv.setText(categoryBeans.get(position).getText());
                    childCategoryTv.setText("请选择");
                    break;
                case "C":
                    codes[3] = categoryBeans.get(position).getCode();
                    childCategoryTv.setText(categoryBeans.get(position).getText());
                    break;
            }
            if (mPopupWindow != null)
                mPopupWindow.dismiss();

        });
    }

    /**
     * Advances the page and repeats the last-run kind of search with the current field values. The
     * case-list observer appends the returned rows.
     */
    private void loadMore() {
        if (isSelfHandle) {
            if (checkLegal()) {
                start += 1;
                mViewModel.searchSelfCaseResult(buildParams());
            }
        } else {
            if (checkLegal()) {
                start += 1;
                mViewModel.searchResult(buildParams());
            }
        }
    }

    private void subscribe() {
        //案件属性目录
        mViewModel.getAttrLiveData().observe(this, caseAttrBeans -> {
            // Each delivery of the property list builds a new popup as wide as propertyTv and
            // shows it 10 px below that field.
            attrBeans = caseAttrBeans;
            attrCommAdapter.setData(caseAttrBeans);
            mPopRecyclerView.setAdapter(attrCommAdapter);
            mPopupWindow = PopupWindowUtils.getPopupWindow(
                    CaseSearchTileActivity.this, mPopRecyclerView, propertyTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

            mPopupWindow.showAsDropDown(propertyTv, 0, 10);//下方弹出
        });

        //案件目录
        mViewModel.getCategoryLiveData().observe(this, categoryBeans -> {
            // The popup anchor is chosen by categoryType, so categoryType must be set before
            // category data arrives; onClick sets it before each getCaseCategory call.
            this.categoryBeans = categoryBeans;
            categoryCommAdapter.setData(categoryBeans);
            mPopRecyclerView.setAdapter(categoryCommAdapter);

            switch (categoryType) {
                case "B":
                    mPopupWindow = PopupWindowUtils.getPopupWindow(
                            CaseSearchTileActivity.this, mPopRecyclerView, bigCategoryTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                    mPopupWindow.showAsDropDown(bigCategoryTv, 0, 10);//下方弹出
                    break;
                case "S":
                    mPopupWindow = PopupWindowUtils.getPopupWindow(
                            CaseSearchTileActivity.this, mPopRecyclerView, smallCategoryTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                    mPopupWindow.showAsDropDown(smallCategoryTv, 0, 10);//下方弹出
                    break;
                case "C":
                    mPopupWindow = PopupWindowUtils.getPopupWindow(
                            CaseSearchTileActivity.this, mPopRecyclerView, childCategoryTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                    mPopupWindow.showAsDropDown(childCategoryTv, 0, 10);//下方弹出
                    break;
            }
        });

        //案件列表
        mViewModel.getCaseListLiveData().observe(this, new Observer<CaseListBean>() {
            @Override
            public void onChanged(CaseListBean caseListBean) {
                // An empty page shows a toast and leaves the current list unchanged; this also
                // happens when loadMore runs past the last page. A non-empty page is appended to
                // the current mode's list, and the whole list is set back on the adapter.
                if (caseListBean.getPager().getResult().size() != 0) {
                    if (isSelfHandle) {
                        Log.e("mating", " size : " + caseListBean.getPager().getResult().size());
                        selfCaseList.addAll(caseListBean.getPager().getResult());//添加新加载的数据
                        commAdapter.setData(selfCaseList);
                    } else {
                        Log.e("mating", " size : " + caseListBean.getPager().getResult().size());
                        unSelfCaseLits.addAll(caseListBean.getPager().getResult());//添加新加载的数据
                        commAdapter.setData(unSelfCaseLits);
                    }
                } else {
                    ToastUtils.showLong("没有查询到结果！");
                }
            }
        });
    }

    @OnClick({R.id.caseSearchTv, R.id.selfcaseSearchTv, R.id.propertyTv, R.id.backImg,
            R.id.bigCategoryTv, R.id.childCategoryTv, R.id.smallCategoryTv, R.id.cancelTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.caseSearchTv:
                if (checkLegal()) {
                    isSelfHandle = false;
                    // A new search restarts at page 0 and clears that mode's accumulated results,
                    // and the rows shown, before requesting.
                    start = 0;
                    unSelfCaseLits.clear();
                    commAdapter.setData(unSelfCaseLits);
                    mViewModel.searchResult(buildParams());
                }
                break;
            case R.id.selfcaseSearchTv:
                if (checkLegal()) {
                    isSelfHandle = true;
                    start = 0;
                    selfCaseList.clear();
                    commAdapter.setData(selfCaseList);
                    mViewModel.searchSelfCaseResult(buildParams());
                }
                break;
            case R.id.backImg:
            case R.id.cancelTv:
                finish();
                break;
            // Only requests the property list; the attribute observer in subscribe opens the popup
            // when the list arrives.
            case R.id.propertyTv:
                mViewModel.getAttribute();
                break;
            // Each category level needs its parent level chosen first, meaning the parent field is
            // neither empty nor the placeholder; otherwise a toast asks for it. The request passes
            // the parent's code, so for example the small-category list is loaded for codes[1].
            case R.id.bigCategoryTv:
                if (TextUtils.isEmpty(propertyTv.getText().toString()) || propertyTv.getText().toString().equals("请选择")) {
                    ToastUtils.showLong("请先选择案件属性");
                    return;
                }
                categoryType = "B";
                mViewModel.getCaseCategory(codes[0]);
                break;
            case R.id.smallCategoryTv:
                if (TextUtils.isEmpty(bigCategoryTv.getText().toString()) || bigCategoryTv.getText().toString().equals("请选择")) {
                    ToastUtils.showLong("请先选择大类");
                    return;
                }
                categoryType = "S";
                mViewModel.getCaseCategory(codes[1]);
                break;
            case R.id.childCategoryTv:
                if (TextUtils.isEmpty(smallCategoryTv.getText().toString()) || smallCategoryTv.getText().toString().equals("请选择")) {
                    ToastUtils.showLong("请先选择小类");
                    return;
                }
                categoryType = "C";
                mViewModel.getCaseCategory(codes[2]);
                break;
        }
    }

    /**
     * Adds a filter only when its field no longer contains the placeholder. The case number is
     * skipped when it is empty or still holds the hint text. Paging values and both dates are
     * always sent; for example, page index 1 gives start 10 and count 10.
     */
    private Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        if (!propertyTv.getText().toString().contains("请选择")) {//案件属性
            params.put("caseProperty", codes[0]);
        }
        if (!bigCategoryTv.getText().toString().contains("请选择")) {//案件大类
            params.put("casePrimaryCategory", codes[1]);
        }
        if (!smallCategoryTv.getText().toString().contains("请选择")) {//案件小类
            params.put("caseSecondaryCategory", codes[2]);
        }
        if (!childCategoryTv.getText().toString().contains("请选择")) {//案件子类
            params.put("caseChildCategory", codes[3]);
        }
        if (!numberEt.getText().toString().contains("输入案件编号")) {//案件编号
            if (StringUtils.isNotEmpty(numberEt.getText().toString()))
                params.put("caseNumber", numberEt.getText().toString());
        }
        params.put("start", start * count);
        params.put("count", count);
        params.put("startTime", startTv.getText().toString());//开始时间
        params.put("endTime", endTv.getText().toString());//结束时间
        return params;
    }

    @Override
    protected Class getViewModelClazz() {
        return CaseSearchViewModel.class;
    }


    private boolean checkLegal() {
        return true;
    }
}
