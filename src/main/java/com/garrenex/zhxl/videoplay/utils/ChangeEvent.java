package com.garrenex.zhxl.videoplay.utils;

import android.view.View;

/**
 * EventBus message between the video screen and its dialogs and pages: msg names the action, msg1
 * and msg2 carry a name and a camera code, msg3 "refresh" asks for the history to be reloaded.
 */
public class ChangeEvent {
    private String msg;
    private String msg1;
    private String msg2;
    private String msg3;
    private DialogListItem.BodyBean.ChannelListBean channelListBean;
    private View view;

    /**
     * Fields a constructor does not set stay null, so receivers check msg before reading the rest.
     */
    public ChangeEvent(String msg) {
        this.msg = msg;
    }

    /**
     * msg1 is a name and msg2 a camera code; msg3 may be null.
     */
    public ChangeEvent(String msg, String msg1, String msg2, String msg3) {
        this.msg = msg;
        this.msg1 = msg1;
        this.msg2 = msg2;
        this.msg3 = msg3;
    }

    public ChangeEvent(String msg, DialogListItem.BodyBean.ChannelListBean channelListBean) {
        this.msg = msg;
        this.channelListBean = channelListBean;
    }

    /** The view is where the popup that answers this message is shown. */
    public ChangeEvent(String msg, View view) {
        this.msg = msg;
        this.view = view;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsg1() {
        return msg1;
    }

    public String getMsg2() {
        return msg2;
    }

    public String getMsg3() {
        return msg3;
    }

    public DialogListItem.BodyBean.ChannelListBean getChannelListBean() {
        return channelListBean;
    }

    public View getView() {
        return view;
    }
}
