package com.raltaro.wisdomcity;

import android.app.Application;

import com.caldedex.android.daliandong.ContextHelper;
import com.caldedex.android.daliandong.utils.LocationHelper;
import com.garrenex.person.MyApplication;
import com.raltaro.wisdomcity.greendao.DaoMaster;
import com.raltaro.wisdomcity.greendao.DaoSession;
import com.squareup.picasso.Picasso;

/**
 * The Application: sets up what the parts read statically before any screen opens.
 */
public class P2P extends Application {
    private static P2P instance;
    private DaoSession daoSession;

    /**
     * This is null until onCreate has run.
     */
    public static P2P getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set first so that the inits below can already reach getInstance().
        instance = this;
        // These helpers get the Application rather than an activity, so whatever they keep lives
        // as long as the process.
        ContextHelper.init(this);
        LocationHelper.get().init(this);
        // The home menu table (greenDAO); it must be open before any HomeFragment is built.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "wisdomcity.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        MyApplication.applicationContext = this;
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (IllegalStateException alreadySet) {
            // Picasso keeps its singleton for the process; a test run makes the Application again.
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
