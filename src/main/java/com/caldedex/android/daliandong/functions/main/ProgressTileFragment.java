/*
 * Builds the progress page as a list of ProgressListBean rows fed by ProgressViewModel, and
 * requests that list each time the view is created. Tapping a row starts ProgressDetailActivity
 * with the row's id and title, the same extras that activity reads.
 */
package com.caldedex.android.daliandong.functions.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.ProgressAdapter;
import com.caldedex.android.daliandong.functions.base.BaseTileFragment;
import com.caldedex.android.daliandong.functions.main.adapter.ProgressAdapterItem;
import com.caldedex.android.daliandong.functions.main.viewmodel.ProgressViewModel;
import com.caldedex.android.daliandong.network.vo.ProgressListBean;

/**
 * The progress page: how far each of the user's tasks is done; a task opens who has done it.
 */
public class ProgressTileFragment extends BaseTileFragment<ProgressViewModel> {

    @Override
    protected Class<ProgressViewModel> getViewModelClazz() {
        return ProgressViewModel.class;
    }

    @Override
    protected View onPageViewCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.layout_progress_fragment, container, false);
        // The adapter starts with no data; every row item is built with the hosting activity.
        ProgressAdapter<ProgressListBean> adapter = new ProgressAdapter<ProgressListBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object itemType) {
                return new ProgressAdapterItem(getActivity());
            }
        };
        adapter.setmOnItemClickListener((view, position) -> {
            // The position indexes the adapter's data as it is at the moment of the tap.
            ProgressListBean progress = adapter.getData().get(position);
            startActivity(new Intent(getContext(), ProgressDetailActivity.class)
                    .putExtra("id", progress.getId())
                    .putExtra("title", progress.getTitle()));
        });
        RecyclerView recyclerView = contentView.findViewById(R.id.progressRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Bound to the view's lifecycle, so the observer is removed when the view is destroyed. A
        // recreated view then registers a single new one instead of adding a second.
        mViewModel.getProgressListLiveData().observe(getViewLifecycleOwner(), adapter::setData);
        // The request is made each time the view is created.
        mViewModel.getProgressList();
        return contentView;
    }
}
