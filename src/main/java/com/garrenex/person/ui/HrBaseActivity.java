/*
 * Fixes the order in which each screen is built: content, then title, then initView, so initView
 * can find its views. The no-argument setTitle only returns the text, and Activity's setTitle then
 * shows it.
 */
package com.garrenex.person.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base screen: shows getContentLayout() under the title setTitle(), then calls initView.
 */
public abstract class HrBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayout());
        setTitle(setTitle());
        initView();
    }

    public abstract int getContentLayout();

    public abstract String setTitle();

    public abstract void initView();
}
