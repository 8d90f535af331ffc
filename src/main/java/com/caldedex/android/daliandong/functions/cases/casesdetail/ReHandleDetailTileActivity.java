package com.caldedex.android.daliandong.functions.cases.casesdetail;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A case to handle again (重新处理), opened with detail_id, work_flow_id and title.
 */
public class ReHandleDetailTileActivity extends AppCompatActivity {
}
