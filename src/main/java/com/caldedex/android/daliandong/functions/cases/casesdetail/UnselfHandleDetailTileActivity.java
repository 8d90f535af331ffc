package com.caldedex.android.daliandong.functions.cases.casesdetail;

/**
 * A reported case to hand on (非自办), opened with its map of fields and an optional patrolID; it is
 * sent as the self-handled one is, and its workflowId takes it on.
 */
public class UnselfHandleDetailTileActivity extends SelfHandleDetailTileActivity {
}
