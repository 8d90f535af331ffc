package com.caldedex.android.daliandong.functions.patrol.manager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The patrols done (巡查情况查询), opened with title.
 */
public class PatrolSearchTileActivity extends AppCompatActivity {
}
