package com.caldedex.android.daliandong.functions.cases.casesdetail;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A reported case to handle oneself (自办), opened with its map of fields and an optional patrolID.
 */
public class SelfHandleDetailTileActivity extends AppCompatActivity {
}
