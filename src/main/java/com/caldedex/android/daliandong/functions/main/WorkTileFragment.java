/*
 * Turns the fixed FUNCTIONS titles into FuncItemBean entries in the same order and hands them to
 * the base fragment through setRecyclerViewData.
 */
package com.caldedex.android.daliandong.functions.main;

import androidx.lifecycle.ViewModel;

import com.caldedex.android.daliandong.functions.base.HomeBaseTileFragment;
import com.caldedex.android.daliandong.network.vo.FuncItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The work page: the case workflow and patrol functions.
 */
public class WorkTileFragment extends HomeBaseTileFragment<ViewModel> {
    /**
     * The array order is the order in which the eleven functions are shown.
     */
    private static final String[] FUNCTIONS = {"上报", "暂存", "案件查询", "重新处理", "核实", "处理", "核查", "下派",
            "巡查登记", "巡查项管理", "巡查情况查询"};

    @Override
    protected Class<ViewModel> getViewModelClazz() {
        // No view model class is given for this page.
        return null;
    }

    @Override
    protected void initViews() {
        List<FuncItemBean> funcItems = new ArrayList<>();
        for (String function : FUNCTIONS) {
            funcItems.add(new FuncItemBean(function));
        }
        setRecyclerViewData(funcItems);
    }
}
