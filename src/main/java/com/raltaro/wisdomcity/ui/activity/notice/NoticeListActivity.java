package com.raltaro.wisdomcity.ui.activity.notice;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The notices, opened from the home screen's marquee; no line of the app describes their content.
 */
public class NoticeListActivity extends AppCompatActivity {
}
