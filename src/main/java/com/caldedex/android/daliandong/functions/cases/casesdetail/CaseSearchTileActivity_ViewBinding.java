/*
 * Connects the search activity's views to its fields and sends taps on the property, category,
 * search, self-search, back and cancel views to the activity's single onClick. The constructor
 * looks up each view under the given root and fails if one is missing. It also keeps every clicked
 * view so that unbind can remove its listener. unbind then reverses the binding.
 */
package com.caldedex.android.daliandong.functions.cases.casesdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class CaseSearchTileActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    private CaseSearchTileActivity target;

    /**
     * Each of these holds one clicked view found in the constructor and is kept only so unbind can
     * clear its listener.
     */
    private View view7f0900c3;
    private View view7f0900d5;
    private View view7f0900ed;
    private View view7f0900e2;
    private View view7f0900d8;
    private View view7f0900f8;
    private View view7f0900e4;
    private View view7f0900ce;

    /**
     * Uses the window's decor view as the root, so every bound id must be somewhere in the
     * activity's content.
     */
    public CaseSearchTileActivity_ViewBinding(CaseSearchTileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CaseSearchTileActivity_ViewBinding(final CaseSearchTileActivity target, View source) {
        this.target = target;

        View view;
        // The required-view lookups fail with an error naming the field when an id is absent, so
        // the layout must contain every one of these views.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.resultRecyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.propertyTv, "field 'propertyTv' and method 'onClick'");
        target.propertyTv = Utils.castView(view, R.id.propertyTv, "field 'propertyTv'", TextView.class);
        view7f0900ed = view;
        // The debouncing wrapper suppresses rapid repeat taps before onClick sees them, so a quick
        // double tap on a search button does not send two first-page requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bigCategoryTv, "field 'bigCategoryTv' and method 'onClick'");
        target.bigCategoryTv = Utils.castView(view, R.id.bigCategoryTv, "field 'bigCategoryTv'", TextView.class);
        view7f0900c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.smallCategoryTv, "field 'smallCategoryTv' and method 'onClick'");
        target.smallCategoryTv = Utils.castView(view, R.id.smallCategoryTv, "field 'smallCategoryTv'", TextView.class);
        view7f0900f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.childCategoryTv, "field 'childCategoryTv' and method 'onClick'");
        target.childCategoryTv = Utils.castView(view, R.id.childCategoryTv, "field 'childCategoryTv'", TextView.class);
        view7f0900d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views take no clicks, so only the activity field is set and nothing is kept for
        // unbind.
        target.numberEt = Utils.findRequiredViewAsType(source, R.id.numberEt, "field 'numberEt'", EditText.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.startTv = Utils.findRequiredViewAsType(source, R.id.startDateTv, "field 'startTv'", TextView.class);
        target.endTv = Utils.findRequiredViewAsType(source, R.id.endDateTv, "field 'endTv'", TextView.class);
        // This view is bound for clicks only; the activity has no field for it, so the stored view
        // is the only reference unbind can use to detach the listener.
        view = Utils.findRequiredView(source, R.id.caseSearchTv, "method 'onClick'");
        view7f0900ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.backImg, "method 'onClick'");
        view7f0900d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selfcaseSearchTv, "method 'onClick'");
        view7f0900e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onClick'");
        view7f0900e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clears the target before anything else, so a repeat call throws instead of touching
        // fields again. It then sets every bound activity field to null.
        CaseSearchTileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.propertyTv = null;
        target.bigCategoryTv = null;
        target.smallCategoryTv = null;
        target.childCategoryTv = null;
        target.numberEt = null;
        target.nestedScrollView = null;
        target.startTv = null;
        target.endTv = null;

        // Detaching through the stored references covers the click-only views too, and nulling
        // each reference leaves this object holding no views.
        view7f0900ed.setOnClickListener(null);
        view7f0900ed = null;
        view7f0900c3.setOnClickListener(null);
        view7f0900c3 = null;
        view7f0900f8.setOnClickListener(null);
        view7f0900f8 = null;
        view7f0900d5.setOnClickListener(null);
        view7f0900d5 = null;
        view7f0900ce.setOnClickListener(null);
        view7f0900ce = null;
        view7f0900d8.setOnClickListener(null);
        view7f0900d8 = null;
        view7f0900e2.setOnClickListener(null);
        view7f0900e2 = null;
        view7f0900e4.setOnClickListener(null);
        view7f0900e4 = null;
    }
}
