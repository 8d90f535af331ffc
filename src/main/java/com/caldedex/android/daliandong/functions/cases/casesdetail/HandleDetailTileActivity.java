package com.caldedex.android.daliandong.functions.cases.casesdetail;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A case to handle (处理), opened with detail_id, work_flow_id and title.
 */
public class HandleDetailTileActivity extends AppCompatActivity {
}
