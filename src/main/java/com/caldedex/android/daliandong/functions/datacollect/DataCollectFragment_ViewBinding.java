/*
 * Binds DataCollectFragment's views from a root view and later releases them. The constructor
 * finds the recycler view, the grid-name text and the grid layout by id and assigns them to the
 * fragment's fields. Clicks on the grid layout reach the fragment's onClick through a debouncing
 * listener. unbind clears those fields and the listener, and it may run only once.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class DataCollectFragment_ViewBinding implements Unbinder {
    private DataCollectFragment target;

    private View view2131493101;

    public DataCollectFragment_ViewBinding(final DataCollectFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_grid_name = Utils.findRequiredViewAsType(source, R.id.tv_grid_name, "field 'tv_grid_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.gridLayout, "field 'gridLayout' and method 'onClick'");
        target.gridLayout = Utils.castView(view, R.id.gridLayout, "field 'gridLayout'", LinearLayout.class);
        // Kept so that unbind can detach the click listener from this same view after the target's
        // fields are nulled.
        view2131493101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DataCollectFragment target = this.target;
        // A second unbind throws instead of doing nothing, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tv_grid_name = null;
        target.gridLayout = null;

        // Detaching the listener drops its reference to the fragment, which the anonymous listener
        // captured as target.
        view2131493101.setOnClickListener(null);
        view2131493101 = null;
    }
}
