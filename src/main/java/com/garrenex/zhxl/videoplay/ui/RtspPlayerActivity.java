package com.garrenex.zhxl.videoplay.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 全屏播放一路视频, opened with the camera's code, name, stream address and user.
 */
public class RtspPlayerActivity extends AppCompatActivity {
}
