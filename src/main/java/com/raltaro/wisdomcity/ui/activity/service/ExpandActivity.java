package com.raltaro.wisdomcity.ui.activity.service;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A service page opened with its "title" and "id"; no line of the app describes its content.
 */
public class ExpandActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only "title" is read here; the "id" extra is not used in this class.
        setTitle(getIntent().getStringExtra("title"));
    }
}
