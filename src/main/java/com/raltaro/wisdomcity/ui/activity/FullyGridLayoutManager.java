/*
 * A GridLayoutManager that adds no behaviour of its own; the constructor passes span count,
 * orientation and reverse flag straight through.
 */
package com.raltaro.wisdomcity.ui.activity;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The grid of the photo lists.
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
