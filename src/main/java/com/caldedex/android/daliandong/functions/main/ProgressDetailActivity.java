/*
 * Reads a task's id and title from the intent extras, shows the title, and asks ProgressViewModel
 * for the people the task is given to. Each list that arrives replaces the rows, and the blank
 * layout is shown when the list is empty. The back icon closes the screen.
 */
package com.caldedex.android.daliandong.functions.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;
import com.caldedex.android.daliandong.functions.main.adapter.ProgressDetailItem;
import com.caldedex.android.daliandong.functions.main.viewmodel.ProgressViewModel;
import com.caldedex.android.daliandong.network.vo.UserSelectBean;

/**
 * The people a task (extras id, title) is given to, those who have done it checked.
 */
public class ProgressDetailActivity extends BaseTileActivity<ProgressViewModel> {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.listRv)
    RecyclerView listRv;
    @BindView(R.id.blankLayout)
    LinearLayout blankLayout;

    @Override
    protected Class<ProgressViewModel> getViewModelClazz() {
        return ProgressViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_progress_detail;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        title_tv.setText(getIntent().getStringExtra("title"));
        // The adapter starts with no data; every row is a ProgressDetailItem, whatever its type.
        CommAdapter<UserSelectBean.DataBean> adapter = new CommAdapter<UserSelectBean.DataBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object itemType) {
                return new ProgressDetailItem();
            }
        };
        listRv.setLayoutManager(new LinearLayoutManager(this));
        listRv.setAdapter(adapter);
        // An empty list shows blankLayout, and a non-empty list hides it again.
        mViewModel.getProgressDetailLiveData().observe(this, people -> {
            adapter.setData(people);
            blankLayout.setVisibility(people.isEmpty() ? View.VISIBLE : View.GONE);
        });
        // The id comes from the "id" extra; getStringExtra returns null when the intent lacks it.
        mViewModel.getProgressDetail(getIntent().getStringExtra("id"));
    }

    @OnClick(R.id.backImg)
    void onClick(View view) {
        finish();
    }
}
