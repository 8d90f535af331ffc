/*
 * Attaches the building cell's text view, found by the tv_search id, to the view holder's tvText
 * field, and clears it again on unbind, which throws if it is called a second time.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class GridFirstActivity$BuildAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private GridFirstActivity.BuildAdapter.MyViewHolder target;

    public GridFirstActivity$BuildAdapter$MyViewHolder_ViewBinding(GridFirstActivity.BuildAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Throws if the inflated cell has no view with this id or if that view is not a TextView.
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvText'", TextView.class);
    }

    @Override
    public void unbind() {
        GridFirstActivity.BuildAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvText = null;
    }
}
