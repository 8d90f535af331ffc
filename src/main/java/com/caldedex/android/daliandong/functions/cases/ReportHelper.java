package com.caldedex.android.daliandong.functions.cases;

import com.caldedex.android.daliandong.network.vo.TempListBean;
import com.caldedex.android.daliandong.network.vo.TempStoreDetailBean;

/**
 * The stored case being looked at: its row of the list and, once loaded, its detail.
 */
public class ReportHelper {
    private static final ReportHelper sInstance = new ReportHelper();

    public TempListBean.PagerBean.ResultBean currentTempData;
    /**
     * Reset to null on each tap in the list, until the tapped case's detail is loaded.
     */
    public TempStoreDetailBean.TemporaryCaseBean currentTempInfo;

    public static ReportHelper getInstance() {
        return sInstance;
    }
}
