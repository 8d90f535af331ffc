package com.caldedex.android.daliandong.functions.patrol.manager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The patrol items (巡查项管理), opened with title.
 */
public class PatrolManagerTileActivity extends AppCompatActivity {
}
