/*
 * Renders one note row. After bindViews finds the content, date, modify and delete views,
 * handleData shows the note text and modify time and attaches click handlers to the modify and
 * delete labels. Those handlers pass the view and the row position to the listeners set through
 * the two setters, so a screen can react to edits or deletions of each note.
 */
package com.caldedex.android.daliandong.functions.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.network.vo.NoteListBean;

public class NoteListItem implements AdapterItem<NoteListBean.PagerBean.ResultBean> {
  private OnModifyClickListener mModifyClickListener;
  private OnDeleteClickListener mDeleteClickListener;

  @BindView(R.id.modifyTv)
  TextView modifyTv;
  @BindView(R.id.deleteTv)
  TextView deleteTv;
  @BindView(R.id.dateTv)
  TextView dateTv;
  @BindView(R.id.contentTv)
  TextView contentTv;

  public NoteListItem() {
  }

  @Override
  public int getLayoutResId() {
    return R.layout.item_note;
  }

  @Override
  public void bindViews(View root) {
    ButterKnife.bind(this, root);
  }

  @Override
  public void setViews() {

  }

  public void setModifyClickListener(OnModifyClickListener mModifyClickListener) {
    this.mModifyClickListener = mModifyClickListener;
  }

  public void setDeleteClickListener(OnDeleteClickListener mDeleteClickListener) {
    this.mDeleteClickListener = mDeleteClickListener;
  }

  @Override
  public void handleData(NoteListBean.PagerBean.ResultBean bean, int position) {
    contentTv.setText(bean.getContent());
    dateTv.setText("日期：" + bean.getModifyTime());
    // A new lambda is installed on each bind, so the captured position matches the row being
    // shown. The listener field is read only when the user clicks, so a listener set after binding
    // still gets clicks, and clicks do nothing while it is null.
    modifyTv.setOnClickListener(view -> {
      if (mModifyClickListener != null) {
        mModifyClickListener.onItemClick(view, position);
      }
    });
    deleteTv.setOnClickListener(view -> {
      if (mDeleteClickListener != null) {
        mDeleteClickListener.onItemClick(view, position);
      }
    });
  }


  public interface OnModifyClickListener {
    void onItemClick(View view, int position);
  }

  public interface OnDeleteClickListener {
    void onItemClick(View view, int position);
  }
}
