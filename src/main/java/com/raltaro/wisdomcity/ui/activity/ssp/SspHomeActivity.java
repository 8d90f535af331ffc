package com.raltaro.wisdomcity.ui.activity.ssp;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened from the home screen's menu; no line of the app describes its content.
 */
public class SspHomeActivity extends AppCompatActivity {
}
