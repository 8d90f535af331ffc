package com.raltaro.wisdomcity.ui.activity.search;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The menu search, opened from the home screen; no line of the app describes its content.
 */
public class SearchMenuListActivity extends AppCompatActivity {
}
