package com.garrenex.law.utils;

/**
 * A tap on an item of {@link BottomDialog}.
 */
public interface OnItemClickListener1 {
    /**
     * Called after the sheet has been dismissed, with the tapped item.
     */
    void click(DialogListItem.BodyBean.ChannelListBean channelListBean);
}
