package com.raltaro.wisdomcity.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened from the home screen; no line of the app describes its content.
 */
public class SSPActivity extends AppCompatActivity {
}
