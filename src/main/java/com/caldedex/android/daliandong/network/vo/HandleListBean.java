package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * The cases to handle, or to assign (下派).
 */
public class HandleListBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Adds nothing: a case to handle has exactly the fields of a CaseListBean result.
     */
    public static class ResultBean extends CaseListBean.PagerBean.ResultBean {
    }
}
