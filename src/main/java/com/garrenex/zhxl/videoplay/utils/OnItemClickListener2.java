package com.garrenex.zhxl.videoplay.utils;

/**
 * A row of the camera tree that is a camera was tapped.
 */
public interface OnItemClickListener2 {
    /**
     * Set with itemClick2; called only for camera rows when the dialog type is 3.
     */
    void click(DialogListItem.BodyBean.ChannelListBean bean);
}
