package com.garrenex.law.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 律师详情. Opened from a lawyer's row with the extras "id" (the lawyer) and "userId".
 */
public class LawyersDetailsActivity extends AppCompatActivity {
}
