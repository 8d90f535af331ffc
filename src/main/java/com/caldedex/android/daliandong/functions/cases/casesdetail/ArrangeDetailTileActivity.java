package com.caldedex.android.daliandong.functions.cases.casesdetail;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A case to assign (下派), opened with detail_id, work_flow_id and title.
 */
public class ArrangeDetailTileActivity extends AppCompatActivity {
}
