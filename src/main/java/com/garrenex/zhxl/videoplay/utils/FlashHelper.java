/*
 * Makes a view blink by fading its alpha from full to 0.2 over 500 ms and back, repeating until
 * stopFlick clears the animation. One instance is shared and keeps no state.
 */
package com.garrenex.zhxl.videoplay.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Makes a view blink until it is stopped.
 */
public class FlashHelper {
    private static final FlashHelper INSTANCE = new FlashHelper();

    public static FlashHelper getInstance() {
        return INSTANCE;
    }

    public void startFlick(View view) {
        Animation animation = new AlphaAnimation(1f, 0.2f);
        animation.setDuration(500);
        animation.setRepeatCount(Animation.INFINITE);
        // REVERSE plays each repeat backwards, so the view fades out and then in again, with no
        // jump back to full.
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }

    public void stopFlick(View view) {
        view.clearAnimation();
    }
}
