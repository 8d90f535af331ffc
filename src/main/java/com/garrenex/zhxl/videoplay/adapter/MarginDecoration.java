/*
 * Pads every item equally on each side: the horizontal value on the left and right, the vertical
 * value on the top and bottom.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the given horizontal and vertical space around every item.
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {
    private final int mHorizontal;
    private final int mVertical;

    public MarginDecoration(int horizontal, int vertical) {
        mHorizontal = horizontal;
        mVertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbours' offsets add up: horizontal 8 leaves 16 px between two items but only 8 at
        // the outer edges.
        outRect.set(mHorizontal, mVertical, mHorizontal, mVertical);
    }
}
