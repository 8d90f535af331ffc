package com.raltaro.wisdomcity.ui.activity.setting;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Where the user binds an account; no line of the app describes its content.
 */
public class BindAccountActivity extends AppCompatActivity {
}
