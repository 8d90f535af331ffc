package com.raltaro.wisdomcity.ui.activity.jkVideo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garrenex.zhxl.videoplay.ui.VideoFragment;

/**
 * 视频监控: holds the video screen for the signed-in user.
 */
public class JkVideoMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            VideoFragment fragment = VideoFragment.newInstance("jkVideo");
            fragment.setUserInfoId("1");
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
