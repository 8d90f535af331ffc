/*
 * Shows the main layout and puts a HomeFragment into its content container.
 */
package com.raltaro.wisdomcity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.raltaro.wisdomcity.fragment.HomeFragment;

/**
 * The launcher: holds the home screen.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // replace swaps out whatever the container holds, including a fragment restored after
        // recreation, so a new HomeFragment is shown each time.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new HomeFragment()).commit();
    }
}
