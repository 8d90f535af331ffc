/*
 * Renders one progress row from a ProgressListBean. The title is set in both branches, and the
 * rest depends on the bean's total. With a total of zero the row shows only the no-task text.
 * Otherwise it shows done/total, a bar drawn in the bean's color, and a percentage from
 * ValueUtils.getPercent. bindViews must run before handleData so the bound views exist.
 */
package com.caldedex.android.daliandong.functions.main.adapter;

import android.app.Activity;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.network.vo.ProgressListBean;
import com.caldedex.android.daliandong.utils.DensityUtil;
import com.caldedex.android.daliandong.utils.ValueUtils;

public class ProgressAdapterItem implements AdapterItem<ProgressListBean> {

  @BindView(R.id.dayProgressTv)
  TextView progressTitleTv;
  @BindView(R.id.ratioTv)
  TextView ratioTv;
  @BindView(R.id.progressBar)
  ProgressBar progressBar;
  @BindView(R.id.progressPercentTv)
  TextView percentTv;
  @BindView(R.id.noTaskTv)
  TextView noTaskTv;
  private Activity mActivity;

  @Override
  public int getLayoutResId() {
    return R.layout.item_progress_recycler_view;
  }

  @Override
  public void bindViews(View root) {
    ButterKnife.bind(this, root);
  }

  public ProgressAdapterItem(Activity activity) {
    this.mActivity = activity;
  }

  @Override
  public void setViews() {

  }

  @Override
  public void handleData(ProgressListBean bean, int position) {
    progressTitleTv.setText(bean.getTitle());
    // A zero total would give a bar with a max of zero, so the row shows the no-task message
    // instead.
    if (bean.getTotal() == 0) {
      ratioTv.setVisibility(View.GONE);
      progressBar.setVisibility(View.GONE);
      percentTv.setVisibility(View.GONE);
      // This branch hides the progress views, and the else branch shows them again, so a row
      // that once had total zero shows its progress when rebound.
      noTaskTv.setVisibility(View.VISIBLE);
    } else {
      ratioTv.setVisibility(View.VISIBLE);
      progressBar.setVisibility(View.VISIBLE);
      percentTv.setVisibility(View.VISIBLE);
      // The cast requires the bar's progress drawable to be a layer list, or it throws
      // ClassCastException. Only the layer tagged android.R.id.progress is swapped below, so the
      // other layers stay as they are.
      LayerDrawable lDrawable = (LayerDrawable) progressBar.getProgressDrawable();
      GradientDrawable drawable = new GradientDrawable();
      drawable.setCornerRadius(DensityUtil.dp2px(5));
      drawable.setColor(bean.getColor());
      // Replace the progress layer with a rounded bar in the item's own color
      ClipDrawable progress = new ClipDrawable(drawable, Gravity.START, ClipDrawable.HORIZONTAL);
      // The ClipDrawable shows a horizontal share of the rounded shape from the start edge, sized
      // by the level the ProgressBar sets, so the colored bar grows with progress.
      lDrawable.setDrawableByLayerId(android.R.id.progress, progress);
      // Example: done 3 with total 4 shows 3/4, and because max is 4 the bar is three quarters
      // filled.
      ratioTv.setText(bean.getDone() + "/" + bean.getTotal());
       // setMax runs before setProgress so the new progress is not clamped to a smaller max left
       // over from a previously bound row.
       progressBar.setMax(bean.getTotal());
      progressBar.setProgress(bean.getDone());
      percentTv.setText(ValueUtils.getPercent(bean.getDone(), bean.getTotal()));
      noTaskTv.setVisibility(View.GONE);
    }

  }
}
