/*
 * Fills the seven view fields of a community row holder from the row's inflated view and nulls
 * them all on unbind. The fields are the community, grid and neighborhood labels, the nested
 * building list, the arrow image and the two expand layouts.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class GridFirstActivity$GridAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private GridFirstActivity.GridAdapter.MyViewHolder target;

    public GridFirstActivity$GridAdapter$MyViewHolder_ViewBinding(GridFirstActivity.GridAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once if the row layout lacks the id or if the view has a different
        // type, so the layout and the holder must change together.
        target.tvComnunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvComnunity'", TextView.class);
        target.mTvGrid = Utils.findRequiredViewAsType(source, R.id.tv_grid, "field 'mTvGrid'", TextView.class);
        target.mTvNeighborhoods = Utils.findRequiredViewAsType(source, R.id.tv_neighborhoods, "field 'mTvNeighborhoods'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mIvSq = Utils.findRequiredViewAsType(source, R.id.iv_sq, "field 'mIvSq'", ImageView.class);
        target.mLLShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'mLLShow'", LinearLayout.class);
        target.mLLExpand = Utils.findRequiredViewAsType(source, R.id.ll_expand, "field 'mLLExpand'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GridFirstActivity.GridAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw at the check above instead of
        // nulling the fields twice.
        this.target = null;

        target.tvComnunity = null;
        target.mTvGrid = null;
        target.mTvNeighborhoods = null;
        target.mRv = null;
        target.mIvSq = null;
        target.mLLShow = null;
        target.mLLExpand = null;
    }
}
