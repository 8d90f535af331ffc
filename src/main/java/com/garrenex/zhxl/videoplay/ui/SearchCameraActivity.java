package com.garrenex.zhxl.videoplay.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 搜索摄像头, opened with the user.
 */
public class SearchCameraActivity extends AppCompatActivity {
}
