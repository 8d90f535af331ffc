package com.garrenex.zhxl.videoplay.utils;

/**
 * A row of the tree or the favourites that is a folder was tapped.
 */
public interface OnItemClickListener3 {
    /**
     * Set with itemClick3; called for folder rows, whatever the dialog type.
     */
    void click(DialogListItem.BodyBean.ChannelListBean bean);
}
