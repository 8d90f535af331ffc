/*
 * Renders one case row. bindViews looks up the row layout's four text views once, and handleData
 * fills them from the bean each time the row is reused for a position. The row ignores the
 * position; only the bean decides what it shows.
 */
package com.caldedex.android.daliandong.functions.cases.adapter;

import android.view.View;
import android.widget.TextView;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.network.vo.CaseListBean;

/**
 * One case of a list: its number, what happened, where and when. Renders the rows of every case
 * list, which all extend CaseListBean.PagerBean.ResultBean.
 */
public class CaseListItem implements AdapterItem<CaseListBean.PagerBean.ResultBean> {
    /**
     * Set by bindViews; handleData may only run after it.
     */
    private TextView numberTv;
    private TextView descriptionTv;
    private TextView addressTv;
    private TextView timeTv;

    @Override
    public int getLayoutResId() {
        return R.layout.item_case_list;
    }

    @Override
    public void bindViews(View root) {
        numberTv = root.findViewById(R.id.caseNumberTv);
        descriptionTv = root.findViewById(R.id.descriptionTv);
        addressTv = root.findViewById(R.id.addressTv);
        timeTv = root.findViewById(R.id.occurTimeTv);
    }

    @Override
    public void setViews() {
    }

    @Override
    public void handleData(CaseListBean.PagerBean.ResultBean bean, int position) {
        // All four values are set on every call, so a reused row never keeps the text of the case
        // it showed before.
        numberTv.setText(bean.getCaseNumber());
        descriptionTv.setText(bean.getDescription());
        addressTv.setText(bean.getAddress());
        timeTv.setText(bean.getOccurTime());
    }
}
