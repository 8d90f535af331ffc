package com.caldedex.android.daliandong.common;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the given space (in pixels) around each item, left and right, top and bottom.
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;

    public MarginDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Each side gets the full amount, so two neighbours end up 2 × horizontal apart: 8 gives
        // 16 pixels between items.
        outRect.set(horizontal, vertical, horizontal, vertical);
    }
}
