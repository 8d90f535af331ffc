package com.inpor.fastmeetingcloud.sdk;

import android.app.Activity;

/**
 * Stand-in for the HST meeting SDK's login manager, which no registry serves: it dials no address
 * and opens no meeting, it only records the room it was last asked to enter.
 */
public class HstLoginManager {
    private static final HstLoginManager INSTANCE = new HstLoginManager();

    private String roomId;

    public static HstLoginManager getInstance() {
        return INSTANCE;
    }

    public void enterRoom(Activity activity, String serverIp, String port, String userName, String password,
                          String roomId) {
        this.roomId = roomId;
    }

    /** The room of the last enterRoom, or null. */
    public String getRoomId() {
        return roomId;
    }
}
