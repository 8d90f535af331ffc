/*
 * Connects the fragment to its layout. The constructor looks up each id in source, stores the view
 * in the matching fragment field and reads the thumbnail spacing. It then puts one shared click
 * listener on every CLICK_IDS view and keeps those views in clickViews. unbind nulls the same
 * fields and detaches those listeners, and a second call throws. Several ids are both fields and
 * tap targets, among them the sv, rv, ll3 to ll6, iv_collect, iv_del and iv_add views; back and
 * ll7 to ll9 only take taps.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenex.zhxl.videoplay.R;

/**
 * Binds the views of fragment_surface_video to the fragment's fields, and its buttons to onClick.
 */
public class VideoFragment_ViewBinding implements Unbinder {
    /** The views whose taps go to onClick, in the order of the fragment's @OnClick. */
    private static final int[] CLICK_IDS = {R.id.back,
            R.id.iv_collect1, R.id.iv_collect2, R.id.iv_collect3, R.id.iv_collect4,
            R.id.ll7, R.id.ll8, R.id.ll9, R.id.ll3, R.id.ll4, R.id.ll5, R.id.ll6,
            R.id.iv_del1, R.id.iv_del2, R.id.iv_del3, R.id.iv_del4,
            R.id.sv1, R.id.sv2, R.id.sv3, R.id.sv4, R.id.rv1, R.id.rv2, R.id.rv3, R.id.rv4,
            R.id.iv_add1, R.id.iv_add2, R.id.iv_add3, R.id.iv_add4};

    /**
     * Null once unbind has run; unbind checks it to refuse a second call.
     */
    private VideoFragment target;

    /**
     * clickViews[i] is the view found for CLICK_IDS[i], 28 in all, so unbind can detach exactly
     * those listeners.
     */
    private final View[] clickViews = new View[CLICK_IDS.length];

    /**
     * source must contain every id used below, with the expected view class, or binding stops with
     * an exception whose message quotes the field or method text.
     */
    public VideoFragment_ViewBinding(final VideoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view and casts it to the given class; the quoted text
        // only labels the error.
        target.mBackLl1 = Utils.findRequiredViewAsType(source, R.id.backll1, "field 'mBackLl1'", LinearLayout.class);
        target.mBackLl2 = Utils.findRequiredViewAsType(source, R.id.backll2, "field 'mBackLl2'", LinearLayout.class);
        target.mBackLl3 = Utils.findRequiredViewAsType(source, R.id.backll3, "field 'mBackLl3'", LinearLayout.class);
        target.mBackLl4 = Utils.findRequiredViewAsType(source, R.id.backll4, "field 'mBackLl4'", LinearLayout.class);
        target.mFl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'mFl'", FrameLayout.class);
        // rv1 to rv4 are RelativeLayouts here, unlike mRv, the RecyclerView bound further down.
        target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RelativeLayout.class);
        target.mIvDirection5 = Utils.findRequiredViewAsType(source, R.id.iv_direction5, "field 'mIvDirection5'", ImageView.class);
        // view1 to view4 are typed as plain View, so any view class at those ids passes the cast.
        target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", View.class);
        // The four TextureViews sv1 to sv4 also receive taps through CLICK_IDS.
        target.mSv1 = Utils.findRequiredViewAsType(source, R.id.sv1, "field 'mSv1'", TextureView.class);
        target.mSv2 = Utils.findRequiredViewAsType(source, R.id.sv2, "field 'mSv2'", TextureView.class);
        target.mSv3 = Utils.findRequiredViewAsType(source, R.id.sv3, "field 'mSv3'", TextureView.class);
        target.mSv4 = Utils.findRequiredViewAsType(source, R.id.sv4, "field 'mSv4'", TextureView.class);
        // Four progress bars: pb_loading, then pb_loading1 to pb_loading3.
        target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
        target.mPbLoading1 = Utils.findRequiredViewAsType(source, R.id.pb_loading1, "field 'mPbLoading1'", ProgressBar.class);
        target.mPbLoading2 = Utils.findRequiredViewAsType(source, R.id.pb_loading2, "field 'mPbLoading2'", ProgressBar.class);
        target.mPbLoading3 = Utils.findRequiredViewAsType(source, R.id.pb_loading3, "field 'mPbLoading3'", ProgressBar.class);
        target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RelativeLayout.class);
        target.mRv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'mRv3'", RelativeLayout.class);
        target.mRv4 = Utils.findRequiredViewAsType(source, R.id.rv4, "field 'mRv4'", RelativeLayout.class);
        // There are twelve iv_direction images in all, bound out of numeric order; the order has
        // no effect, since each lookup stands alone.
        target.mIvDirection11 = Utils.findRequiredViewAsType(source, R.id.iv_direction11, "field 'mIvDirection11'", ImageView.class);
        target.mIvDirection9 = Utils.findRequiredViewAsType(source, R.id.iv_direction9, "field 'mIvDirection9'", ImageView.class);
        target.mIvDirection10 = Utils.findRequiredViewAsType(source, R.id.iv_direction10, "field 'mIvDirection10'", ImageView.class);
        target.mIvDirection12 = Utils.findRequiredViewAsType(source, R.id.iv_direction12, "field 'mIvDirection12'", ImageView.class);
        target.mIvDirection8 = Utils.findRequiredViewAsType(source, R.id.iv_direction8, "field 'mIvDirection8'", ImageView.class);
        target.mIvDirection7 = Utils.findRequiredViewAsType(source, R.id.iv_direction7, "field 'mIvDirection7'", ImageView.class);
        target.mIvDirection6 = Utils.findRequiredViewAsType(source, R.id.iv_direction6, "field 'mIvDirection6'", ImageView.class);
        // The iv_del, iv_collect and iv_add views bound here are the same objects the click loop
        // finds, so each of these fields' views also carries the shared listener.
        target.mIvDel1 = Utils.findRequiredViewAsType(source, R.id.iv_del1, "field 'mIvDel1'", ImageView.class);
        target.mIvDel2 = Utils.findRequiredViewAsType(source, R.id.iv_del2, "field 'mIvDel2'", ImageView.class);
        target.mIvDel3 = Utils.findRequiredViewAsType(source, R.id.iv_del3, "field 'mIvDel3'", ImageView.class);
        target.mIvDel4 = Utils.findRequiredViewAsType(source, R.id.iv_del4, "field 'mIvDel4'", ImageView.class);
        target.mIvDirection4 = Utils.findRequiredViewAsType(source, R.id.iv_direction4, "field 'mIvDirection4'", ImageView.class);
        target.mIvDirection3 = Utils.findRequiredViewAsType(source, R.id.iv_direction3, "field 'mIvDirection3'", ImageView.class);
        target.mIvDirection2 = Utils.findRequiredViewAsType(source, R.id.iv_direction2, "field 'mIvDirection2'", ImageView.class);
        target.mIvDirection1 = Utils.findRequiredViewAsType(source, R.id.iv_direction1, "field 'mIvDirection1'", ImageView.class);
        target.mIvCollection4 = Utils.findRequiredViewAsType(source, R.id.iv_collect4, "field 'mIvCollection4'", ImageView.class);
        target.mIvCollection3 = Utils.findRequiredViewAsType(source, R.id.iv_collect3, "field 'mIvCollection3'", ImageView.class);
        target.mIvCollection2 = Utils.findRequiredViewAsType(source, R.id.iv_collect2, "field 'mIvCollection2'", ImageView.class);
        target.mIvCollection1 = Utils.findRequiredViewAsType(source, R.id.iv_collect1, "field 'mIvCollection1'", ImageView.class);
        target.mIvAdd4 = Utils.findRequiredViewAsType(source, R.id.iv_add4, "field 'mIvAdd4'", ImageView.class);
        target.mIvAdd3 = Utils.findRequiredViewAsType(source, R.id.iv_add3, "field 'mIvAdd3'", ImageView.class);
        target.mIvAdd2 = Utils.findRequiredViewAsType(source, R.id.iv_add2, "field 'mIvAdd2'", ImageView.class);
        target.mIvAdd1 = Utils.findRequiredViewAsType(source, R.id.iv_add1, "field 'mIvAdd1'", ImageView.class);
        // iv1 to iv4 are fields only; no tap is bound to them.
        target.mIv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'mIv4'", ImageView.class);
        target.mIv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'mIv3'", ImageView.class);
        target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'mIv2'", ImageView.class);
        target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'mIv1'", ImageView.class);
        // ll1, ll2 and ll0 are fields only; ll3 and ll4 here, and ll5 and ll6 below, also take
        // taps.
        target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'mLl1'", LinearLayout.class);
        target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'mLl2'", LinearLayout.class);
        target.mLl3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'mLl3'", LinearLayout.class);
        target.mLl4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'mLl4'", LinearLayout.class);
        target.mLlVideoGrid = Utils.findRequiredViewAsType(source, R.id.ll_video_grid, "field 'mLlVideoGrid'", LinearLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", View.class);
        target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
        target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'mTv4'", TextView.class);
        target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
        // The field is the AndroidX Toolbar class, so the layout must use that class at this id.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.view4 = Utils.findRequiredViewAsType(source, R.id.view4, "field 'view4'", View.class);
        target.mLl5 = Utils.findRequiredViewAsType(source, R.id.ll5, "field 'mLl5'", LinearLayout.class);
        target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", View.class);
        target.mLl0 = Utils.findRequiredViewAsType(source, R.id.ll0, "field 'mLl0'", LinearLayout.class);
        target.mLl6 = Utils.findRequiredViewAsType(source, R.id.ll6, "field 'mLl6'", LinearLayout.class);
        // Read once at bind time; getDimensionPixelSize rounds the dimension to whole pixels.
        target.mImageSpacing = source.getContext().getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing);

        // One listener serves all the buttons; DebouncingOnClickListener drops rapid repeat taps.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the fragment passed to the constructor, not this.target, so the call does
                // not depend on unbind; unbind instead detaches the listener from every view.
                target.onClick(p0);
            }
        };
        // The same listener object goes on all 28 views, and onClick receives the tapped view
        // itself.
        for (int i = 0; i < CLICK_IDS.length; i++) {
            // findRequiredView checks only that the id exists, not the view class, since only
            // setOnClickListener is needed.
            clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
            // This replaces any click listener already set on these views.
            clickViews[i].setOnClickListener(listener);
        }
    }

    /**
     * Runs at most once per binding; it clears the fragment's view fields and the views'
     * listeners, so afterwards the fragment holds no views through this binding.
     */
    @Override
    public void unbind() {
        VideoFragment target = this.target;
        // A second unbind fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard holds even if a later step throws.
        this.target = null;

        // Nulls every view field the constructor set; mImageSpacing is an int and is left as it
        // is.
        target.mBackLl1 = null;
        target.mBackLl2 = null;
        target.mBackLl3 = null;
        target.mBackLl4 = null;
        target.mFl = null;
        target.mRv2 = null;
        target.mIvDirection5 = null;
        target.view3 = null;
        target.mSv1 = null;
        target.mSv2 = null;
        target.mSv3 = null;
        target.mSv4 = null;
        target.mPbLoading = null;
        target.mPbLoading1 = null;
        target.mPbLoading2 = null;
        target.mPbLoading3 = null;
        target.mRv1 = null;
        target.mRv3 = null;
        target.mRv4 = null;
        target.mIvDirection11 = null;
        target.mIvDirection9 = null;
        target.mIvDirection10 = null;
        target.mIvDirection12 = null;
        target.mIvDirection8 = null;
        target.mIvDirection7 = null;
        target.mIvDirection6 = null;
        target.mIvDel1 = null;
        target.mIvDel2 = null;
        target.mIvDel3 = null;
        target.mIvDel4 = null;
        target.mIvDirection4 = null;
        target.mIvDirection3 = null;
        target.mIvDirection2 = null;
        target.mIvDirection1 = null;
        target.mIvCollection4 = null;
        target.mIvCollection3 = null;
        target.mIvCollection2 = null;
        target.mIvCollection1 = null;
        target.mIvAdd4 = null;
        target.mIvAdd3 = null;
        target.mIvAdd2 = null;
        target.mIvAdd1 = null;
        target.mIv4 = null;
        target.mIv3 = null;
        target.mIv2 = null;
        target.mIv1 = null;
        target.mLl1 = null;
        target.mLl2 = null;
        target.mLl3 = null;
        target.mLl4 = null;
        target.mLlVideoGrid = null;
        target.mRv = null;
        target.view1 = null;
        target.mTv3 = null;
        target.mTv1 = null;
        target.mTv4 = null;
        target.mTv2 = null;
        target.mToolbar = null;
        target.view4 = null;
        target.mLl5 = null;
        target.view2 = null;
        target.mLl0 = null;
        target.mLl6 = null;

        // Walks clickViews by index, detaching each listener and dropping the reference, so
        // neither this binding nor the listener keeps the views.
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
