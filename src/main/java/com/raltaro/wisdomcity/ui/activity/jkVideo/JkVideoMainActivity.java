/*
 * Places a VideoFragment, created for the video-monitoring menu code and given the signed-in
 * user's id, into the activity's content area; the activity has no layout of its own.
 */
package com.raltaro.wisdomcity.ui.activity.jkVideo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garrenex.zhxl.videoplay.ui.VideoFragment;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.utils.PublicVariable;

/**
 * 视频监控: holds the video screen for the signed-in user.
 */
public class JkVideoMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoFragment fragment = VideoFragment.newInstance(CODE.MOBILE_MENU_SPJK);
        // Requires PublicVariable.USER_INFO to be set before this screen opens.
        fragment.setUserInfoId(PublicVariable.USER_INFO.getUserId());
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
