package com.garrenex.zhxl.videoplay.utils;

/**
 * State of a {@link LiveControl}'s stream: what is 2 when it plays, 4 when it fails to start;
 * errCode tells why. May be called on any thread.
 */
public interface LiveCallBack {
    /**
     * LiveControl only ever sends 2 or 4 here; UI work must be posted to the main thread.
     */
    void onMessageCallback(int what, int errCode);
}
