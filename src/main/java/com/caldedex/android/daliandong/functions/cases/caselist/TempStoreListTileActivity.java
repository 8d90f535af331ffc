/*
 * Lists the user's stored cases. initView builds the adapter and the list, observes the view
 * model's list data and then asks it to load. A tap stores the tapped row in the shared
 * ReportHelper and clears its detail before opening ModificationDisposeActivity. onResume redraws
 * the rows on return.
 */
package com.caldedex.android.daliandong.functions.cases.caselist;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.functions.cases.CasesBaseTileActivity;
import com.caldedex.android.daliandong.functions.cases.ReportHelper;
import com.caldedex.android.daliandong.functions.cases.adapter.CaseListItem;
import com.caldedex.android.daliandong.functions.cases.casesdetail.ModificationDisposeActivity;
import com.caldedex.android.daliandong.network.vo.TempListBean;

/**
 * The user's stored (暂存) cases; a tap opens the case to edit in ModificationDisposeActivity.
 */
public class TempStoreListTileActivity extends CasesBaseTileActivity<TempStoreListViewModel> {
    private CommAdapter<TempListBean.PagerBean.ResultBean> commAdapter;

    @Override
    protected Class<TempStoreListViewModel> getViewModelClazz() {
        return TempStoreListViewModel.class;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_case_list;
    }

    @Override
    protected void initView() {
        setTitleText(getIntent().getStringExtra("title"));
        // Starts without data; rows arrive through setData when the list reply comes, and
        // CaseListItem renders every row.
        commAdapter = new CommAdapter<TempListBean.PagerBean.ResultBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object itemType) {
                return new CaseListItem();
            }
        };
        commAdapter.setmOnItemClickListener((view, position) -> {
            // the detail of the case is loaded by the edit screen
            ReportHelper.getInstance().currentTempData = commAdapter.getData().get(position);
            // Cleared so that a detail loaded for a case tapped earlier is not taken for this one.
            ReportHelper.getInstance().currentTempInfo = null;
            startActivity(new Intent(this, ModificationDisposeActivity.class));
        });
        RecyclerView recyclerView = findViewById(R.id.caseRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commAdapter);
        // Observed with the activity as owner, so replies stop reaching this screen once it is
        // destroyed.
        mViewModel.getTempListLiveData().observe(this, tempListBean -> {
            commAdapter.setData(tempListBean.getPager().getResult());
            // The blank layout shows only when the adapter reports no items after the new data is
            // set.
            findViewById(R.id.blankLayout).setVisibility(commAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        });
        mViewModel.getTempList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // a case edited meanwhile shows its new text
        commAdapter.notifyDataSetChanged();
    }
}
