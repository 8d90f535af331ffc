package com.raltaro.wisdomcity.ui.activity.message;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The user's messages, opened from the home screen; no line of the app describes their content.
 */
public class MessageListActivity extends AppCompatActivity {
}
