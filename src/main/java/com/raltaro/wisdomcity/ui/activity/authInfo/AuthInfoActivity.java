package com.raltaro.wisdomcity.ui.activity.authInfo;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Where the user completes the card id and phone; no line of the app describes its content.
 */
public class AuthInfoActivity extends AppCompatActivity {
}
