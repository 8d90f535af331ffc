/*
 * Note editor. It pre-fills the text box from the "content" extra, and on commit it sends the text
 * and the "id" extra to NotepadViewModel.saveNote. The view model's save result decides the
 * outcome: true shows a success toast and closes the screen, false shows a failure toast and
 * leaves the text in place. Back and cancel close the screen without saving.
 */
package com.caldedex.android.daliandong.functions.main;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnofen.api.util.StringUtils;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;
import com.caldedex.android.daliandong.functions.main.viewmodel.NotepadViewModel;
import com.caldedex.android.daliandong.utils.ToastUtils;

public class AddNoteTileActivity extends BaseTileActivity<NotepadViewModel> {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.conditionDescEt)
    EditText conditionDescEt;
    private String noteId, content;

    @Override
    protected Class getViewModelClazz() {
        return NotepadViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_note;
    }

    @Override
    protected void onPageCreate(@Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this);
        title_tv.setText("添加");
        // Both extras are null when the starting intent does not supply them, and then the box
        // stays empty.
        noteId = getIntent().getStringExtra("id");
        content = getIntent().getStringExtra("content");
        if (content != null) {
            conditionDescEt.setText(content);
        }
        mViewModel.getSaveNotepadLiveData().observe(this, saved -> {
            if (saved) {
                ToastUtils.showLong("保存记事本成功");
                finish();
            } else {
                ToastUtils.showLong("保存记事本失败");
            }
        });
    }


    @OnClick({R.id.backImg, R.id.commitTv, R.id.cancelTv})
    public void onClick(View v) {
        switch (v.getId()) {
            // backImg falls through to cancelTv, so both only finish.
            case R.id.backImg:
            case R.id.cancelTv:
                finish();
                break;
            case R.id.commitTv:
                // Empty text is refused before any save request is made.
                if (StringUtils.isEmpty(conditionDescEt.getText().toString())) {
                    ToastUtils.showLong("请输入内容");
                    return;
                }

                // A missing id is replaced with an empty string, so saveNote never receives null
                // for it.
                if (noteId == null) {
                    noteId = "";
                }
                content = conditionDescEt.getText().toString();
                mViewModel.saveNote(noteId, content);
                break;
        }
    }
}
