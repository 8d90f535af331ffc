package com.garrenex.zhxl.videoplay.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 回看, opened with the playback address, the time span, the user and the camera's code.
 */
public class PlaybackActivity extends AppCompatActivity {
}
