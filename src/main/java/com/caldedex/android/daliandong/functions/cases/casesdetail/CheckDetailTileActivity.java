package com.caldedex.android.daliandong.functions.cases.casesdetail;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A case to check (核查), opened with detail_id, work_flow_id and title.
 */
public class CheckDetailTileActivity extends AppCompatActivity {
}
