package com.garrenex.zhxl.videoplay.utils;

/**
 * A row of the favourites that is a camera was tapped.
 */
public interface OnItemClickListener1 {
    /**
     * Set with itemClick1; called for camera rows when the dialog type is not 3.
     */
    void click(DialogListItem.BodyBean.ChannelListBean bean);
}
