package com.weigan.loopview;

/**
 * Stand-in for LoopView's selection listener (com.weigan:loopview, which no registry here serves).
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
