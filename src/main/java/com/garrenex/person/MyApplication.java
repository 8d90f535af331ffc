package com.garrenex.person;

import android.content.Context;

/**
 * Holds the Application for the job-seeker screens; the host app's Application sets it in onCreate.
 */
public class MyApplication {
    /**
     * Null until the host's Application.onCreate sets it, so read it only after that.
     */
    public static Context applicationContext;
}
