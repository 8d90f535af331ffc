package com.raltaro.wisdomcity;

import android.app.Application;

import com.caldedex.android.daliandong.ContextHelper;

/**
 * The Application: sets up what the parts read statically before any screen opens.
 */
public class P2P extends Application {
    private static P2P instance;

    public static P2P getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ContextHelper.init(this);
    }
}
