package com.garrenex.person.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the activities that HrModelBaseFragment sets up.
 */
public class BaseActivity extends AppCompatActivity {
}
