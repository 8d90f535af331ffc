/*
 * Shows the user's notes from NotepadViewModel. onResume requests the list, so it loads on first
 * show and again on each return, for example after adding or modifying a note. A row's modify
 * opens AddNoteTileActivity with the note's id and content; the add button opens it with no
 * extras. A row's delete passes the note id to the view model.
 */
package com.caldedex.android.daliandong.functions.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;
import com.caldedex.android.daliandong.functions.main.adapter.NoteListItem;
import com.caldedex.android.daliandong.functions.main.viewmodel.NotepadViewModel;
import com.caldedex.android.daliandong.network.vo.NoteListBean;

/**
 * The notepad: the user's notes, each to modify or delete, and the way to add one.
 */
public class NotepadTileActivity extends BaseTileActivity<NotepadViewModel> {
    private CommAdapter<NoteListBean.PagerBean.ResultBean> mAdapter;

    @Override
    protected Class<NotepadViewModel> getViewModelClazz() {
        return NotepadViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notepad;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        findViewById(R.id.backImg).setOnClickListener(v -> finish());
        findViewById(R.id.addTv).setOnClickListener(v -> startActivity(new Intent(this, AddNoteTileActivity.class)));

        // The adapter starts with no data until the first list arrives.
        mAdapter = new CommAdapter<NoteListBean.PagerBean.ResultBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object type) {
                // Each row item gets both listeners. The position they receive indexes the
                // adapter's data as it is at the moment of the tap.
                NoteListItem item = new NoteListItem();
                item.setModifyClickListener((view, position) -> {
                    NoteListBean.PagerBean.ResultBean note = mAdapter.getData().get(position);
                    startActivity(new Intent(NotepadTileActivity.this, AddNoteTileActivity.class)
                            .putExtra("id", note.getId())
                            .putExtra("content", note.getContent()));
                });
                // Deleting goes by the note id, not by position.
                item.setDeleteClickListener((view, position) -> mViewModel.deleteNote(mAdapter.getData().get(position).getId()));
                return item;
            }
        };
        RecyclerView noteRecyclerView = findViewById(R.id.noteRecyclerView);
        noteRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        noteRecyclerView.setAdapter(mAdapter);
        // Each list delivered replaces the rows with the pager's result.
        mViewModel.getNoteListLiveData().observe(this, noteListBean -> mAdapter.setData(noteListBean.getPager().getResult()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // a note added or modified meanwhile shows when the list comes back
        mViewModel.getNoteList();
    }
}
