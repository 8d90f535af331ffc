package com.caldedex.android.daliandong.functions.cases.casesdetail;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A reported case to hand on (非自办), opened with its map of fields and an optional patrolID.
 */
public class UnselfHandleDetailTileActivity extends AppCompatActivity {
}
