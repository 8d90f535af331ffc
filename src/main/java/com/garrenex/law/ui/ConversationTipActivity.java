package com.garrenex.law.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown after a video consultation, with the extras "id" (the lawyer) and "userId".
 */
public class ConversationTipActivity extends AppCompatActivity {
}
