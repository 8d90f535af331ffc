/*
 * Mirrors a reply whose list key holds cases to verify. ListBean adds nothing to the shared case
 * row type.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * The cases to verify.
 */
public class VerifyListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends CaseListBean.PagerBean.ResultBean {
    }
}
