package com.raltaro.wisdomcity.utils;

import android.widget.Toast;

/**
 * Short messages for the user.
 */
public class Tips {
    /**
     * Toast needs a looper thread, so call this from the main thread.
     */
    public static void show(String message) {
        Toast.makeText(Utils.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
