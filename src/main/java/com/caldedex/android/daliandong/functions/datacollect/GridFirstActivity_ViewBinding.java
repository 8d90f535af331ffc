/*
 * Connects GridFirstActivity's fields to its views: the back image, the outer list, the title text
 * and the no-data panel. It also converts the 5dp spacing to pixels. Clicks on the back image
 * reach the activity's onClick through a debouncing listener. unbind nulls the four view fields,
 * detaches that listener, and throws if it is called again.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class GridFirstActivity_ViewBinding implements Unbinder {
    private GridFirstActivity target;

    private View view2131492909;

    public GridFirstActivity_ViewBinding(GridFirstActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be set when
        // binding runs.
        this(target, target.getWindow().getDecorView());
    }

    public GridFirstActivity_ViewBinding(final GridFirstActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.back, "field 'ivBack'", ImageView.class);
        // The same view is kept here so that unbind can remove its listener.
        view2131492909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mTvTile = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTile'", TextView.class);
        target.mLLNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLLNoData'", LinearLayout.class);

        Context context = source.getContext();
        // The pixel size is fixed at bind time. unbind leaves it alone because it is a primitive
        // and holds no view.
        target.mImageSpacing = context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp);
    }

    @Override
    public void unbind() {
        GridFirstActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.mRv = null;
        target.mTvTile = null;
        target.mLLNoData = null;

        // Removing the listener releases the captured activity reference held by the anonymous
        // listener.
        view2131492909.setOnClickListener(null);
        view2131492909 = null;
    }
}
