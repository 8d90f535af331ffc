package com.garrenex.law.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 律师消息. Opened from the law home with no extras.
 */
public class LawMessageActivity extends AppCompatActivity {
}
