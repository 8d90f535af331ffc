/*
 * Connects LineDetailActivity's annotated fields and click method to the views of its layout, and
 * undoes that in unbind. The constructor looks up each required view by id and stores it in the
 * activity's field. It also wires iv_back, tv_refresh, tv_exchange and ll_star to the activity's
 * onClick through debouncing listeners. Those four views are kept here so that unbind can detach
 * their listeners; unbind clears everything and can succeed only once.
 */
package com.garrenex.zhxl.common.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenex.zhxl.common.R;

public class LineDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private LineDetailActivity target;

    private View ivBackView;
    private View tvRefreshView;
    private View tvExchangeView;
    private View llStarView;

    /**
     * Uses the window's decor view as the root, so each id is searched across the whole activity
     * layout.
     */
    public LineDetailActivity_ViewBinding(LineDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LineDetailActivity_ViewBinding(final LineDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException when the id is missing; the
        // quoted text names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvLeftStation = Utils.findRequiredViewAsType(source, R.id.tv_left_station, "field 'mTvLeftStation'", TextView.class);
        target.mTvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'mTvLeftTime'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvFirstTime = Utils.findRequiredViewAsType(source, R.id.tv_first_time, "field 'mTvFirstTime'", TextView.class);
        target.mTvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'mTvLastTime'", TextView.class);
        target.mTvStartStation = Utils.findRequiredViewAsType(source, R.id.tv_start_station, "field 'mTvStartStation'", TextView.class);
        target.mTvEndStation = Utils.findRequiredViewAsType(source, R.id.tv_end_station, "field 'mTvEndStation'", TextView.class);

        // The tv_star id is bound as an ImageView, so the layout view with that id must be an
        // ImageView.
        target.mIvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'mIvStar'", ImageView.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);


        // Each clickable view is kept in a field so that unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        // DebouncingOnClickListener drops further clicks until the main thread's queue runs again,
        // so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
        tvRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onClick'");
        tvExchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_star, "method 'onClick'");
        llStarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        LineDetailActivity target = this.target;
        // A second call throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.mTvTitle = null;
        target.mRv = null;
        target.mTvStatus = null;
        target.mTvLeftStation = null;
        target.mTvLeftTime = null;
        target.mTvPrice = null;
        target.mTvFirstTime = null;
        target.mTvLastTime = null;
        target.mTvStartStation = null;
        target.mTvEndStation = null;
        target.mIvStar = null;
        target.mTvLocation = null;

        // Detaching the listeners drops each view's reference back to the activity through the
        // captured target.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;

        this.tvRefreshView.setOnClickListener(null);
        this.tvRefreshView = null;

        this.tvExchangeView.setOnClickListener(null);
        this.tvExchangeView = null;

        this.llStarView.setOnClickListener(null);
        this.llStarView = null;

    }
}
