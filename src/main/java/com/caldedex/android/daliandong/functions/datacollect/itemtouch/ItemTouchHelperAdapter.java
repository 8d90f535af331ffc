package com.caldedex.android.daliandong.functions.datacollect.itemtouch;

/**
 * A list whose rows can be dragged to another place.
 */
public interface ItemTouchHelperAdapter {
    /**
     * Moves the row at fromPosition to toPosition; both are adapter positions.
     */
    void onItemMove(int fromPosition, int toPosition);
}
