/*
 * Wraps one CameraPlayer: setLiveParams stores the URL, then startLive starts playback into a
 * TextureView, and the player's status callback updates the state and forwards it to the
 * LiveCallBack. The state is volatile because the status callback and the screen may run on
 * different threads.
 */
package com.garrenex.zhxl.videoplay.utils;

import android.view.TextureView;

import com.garrenex.zhxl.videoplay.player.CameraPlayer;

/**
 * Plays one camera's stream in a TextureView. State 0 is stopped, 1 starting, 2 playing.
 */
public class LiveControl {
    private final CameraPlayer mPlayerHandler = new CameraPlayer();
    private LiveCallBack mLiveCallBack;
    private String mUrl;
    private volatile int mLiveState = 0;

    public void setLiveCallBack(LiveCallBack liveCallBack) {
        mLiveCallBack = liveCallBack;
    }

    public void setLiveParams(String url) {
        mUrl = url;
    }

    public void startLive(TextureView textureView) {
        // Set before starting, so a query during startup sees 1.
        mLiveState = 1;
        mPlayerHandler.start(mUrl, textureView, new CameraPlayer.Callback() {
            @Override
            public void onStatus(boolean playing, int errorCode) {
                // A failure returns the state to 0 and is reported as 4, with the player's error
                // code.
                mLiveState = playing ? 2 : 0;
                if (mLiveCallBack != null) {
                    mLiveCallBack.onMessageCallback(playing ? 2 : 4, errorCode);
                }
            }
        });
    }

    public void stop() {
        mPlayerHandler.stop();
        mLiveState = 0;
    }

    public int getLiveState() {
        return mLiveState;
    }

    public CameraPlayer getmPlayerHandler() {
        return mPlayerHandler;
    }
}
