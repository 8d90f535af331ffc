package com.caldedex.android.daliandong.functions.patrol.record;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Recording a patrol (巡查登记), opened with title.
 */
public class PatrolRecordTileActivity extends AppCompatActivity {
}
