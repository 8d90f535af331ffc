package com.raltaro.wisdomcity.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView inside a scrolling page: it takes the full height of its items, so the page
 * scrolls and the list does not.
 */
public class ScrollRecycleView extends RecyclerView {
    public ScrollRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MeasureSpec keeps the size in 30 bits, with the mode in the top two. Shifting by 2
        // leaves a size that fits, and AT_MOST then lets every item be measured and laid out.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
