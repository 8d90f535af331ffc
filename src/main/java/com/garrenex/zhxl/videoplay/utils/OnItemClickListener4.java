package com.garrenex.zhxl.videoplay.utils;

/**
 * Back to the top of the camera tree was tapped.
 */
public interface OnItemClickListener4 {
    /**
     * Set with itemClick4; called only from the back button of a type 3 dialog.
     */
    void click();
}
