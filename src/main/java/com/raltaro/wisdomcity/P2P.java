package com.raltaro.wisdomcity;

import android.app.Application;

import com.caldedex.android.daliandong.ContextHelper;
import com.garrenex.person.MyApplication;
import com.squareup.picasso.Picasso;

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
        MyApplication.applicationContext = this;
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (IllegalStateException alreadySet) {
            // Picasso keeps its singleton for the process; a test run makes the Application again.
        }
    }
}
