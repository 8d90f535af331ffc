/*
 * Shows the current grid's name and a three-column grid of its first-page items, and opens the
 * matching screen when an item is tapped. Items are loaded whenever UserCenter's grid LiveData
 * gives a non-null grid: the value current when observation starts, and each later change. Tapping
 * the grid name opens a dialog listing the user's grids, and the choice is passed to
 * UserCenter.setGrid. Items with a TYPE open the grid's communities and buildings; items without
 * one open the venue list, each screen getting the item's name as its title.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.functions.base.BaseTileFragment;
import com.caldedex.android.daliandong.network.vo.FirstPageListBean;
import com.caldedex.android.daliandong.network.vo.FirstPageResponse;
import com.caldedex.android.daliandong.network.vo.UserInfo;
import com.caldedex.android.daliandong.utils.HttpUtils;
import com.caldedex.android.daliandong.utils.ResultCallback;
import com.caldedex.android.daliandong.utils.ToastUtils;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.caldedex.android.daliandong.widget.SelectableListDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The data-collection page: the current grid (a tap switches it) and its counts; a people count
 * opens the households, a count of venue kinds the venue list.
 */
public class DataCollectFragment extends BaseTileFragment<ViewModel> {
    /**
     * ButterKnife fills these three fields from the views of fragment_data_collect.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_grid_name)
    TextView tv_grid_name;
    @BindView(R.id.gridLayout)
    LinearLayout gridLayout;

    private CommAdapter<FirstPageListBean> mAdapter;

    @Override
    protected Class<ViewModel> getViewModelClazz() {
        return null;
    }

    @Override
    protected View onPageViewCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_data_collect, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts with no data; every row, whatever its object, is drawn by a NineSmallItem tagged
        // mainPage.
        mAdapter = new CommAdapter<FirstPageListBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object o) {
                return new NineSmallItem("mainPage");
            }
        };
        // position indexes the adapter's current data, the list last set by loadData.
        mAdapter.setmOnItemClickListener((v, position) -> openItem(mAdapter.getData().get(position)));
        // Three items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(mAdapter);
        // Tied to the view's lifecycle, so observation ends with the view and starts again for a
        // new one, which then reloads the current grid.
        UserCenter.get().getGirdLiveData().observe(getViewLifecycleOwner(), grid -> {
            //退出登录后没有网格
            if (grid != null) {
                tv_grid_name.setText(grid.getName());
                loadData(grid);
            }
        });
    }

    private void loadData(UserInfo.GirdBean grid) {
        Map<String, String> params = new HashMap<>();
        // The grid's id is the only parameter, sent as wg_id.
        params.put("wg_id", grid.getId());
        HttpUtils.post(requireContext(), "http://venues.example:8082/xly/app/dysj/getFirstPageList.html", params, new ResultCallback<FirstPageResponse>() {
            @Override
            public void onDataReceived(FirstPageResponse response) {
                // Only status 200 replaces the adapter's data with the body's list; any other
                // status shows the exception text and leaves the old items.
                if (200 == response.getStatus()) {
                    mAdapter.setData(response.getBody().getList());
                } else {
                    ToastUtils.showLong(response.getException());
                }
            }
        });
    }

    private void openItem(FirstPageListBean item) {
        // The grid is read from UserCenter when tapped, not taken from the last load.
        UserInfo.GirdBean grid = UserCenter.get().getGird();
        Intent intent;
        if (!TextUtils.isEmpty(item.getTYPE())) {
            //人口：网格的小区和楼栋
            intent = new Intent(getContext(), GridFirstActivity.class);
            // GridFirstActivity gets the grid's id and name plus the user's role id; the venue
            // screen gets only the title set below.
            intent.putExtra("gridId", grid.getId());
            intent.putExtra("roleId", UserCenter.get().getUserInfo().getRoleId());
            intent.putExtra("gridName", grid.getName());
        } else {
            //九小场所
            intent = new Intent(getContext(), VenuesOfGridActivity.class);
        }
        intent.putExtra("title", item.getNAME());
        startActivity(intent);
    }

    @OnClick(R.id.gridLayout)
    void onClick(View view) {
        //切换网格
        List<UserInfo.GirdBean> gridList = UserCenter.get().getGridList();
        // The current grid's position in the list is preselected (indexOf gives -1 if it is not
        // there); the picked grid goes to UserCenter.setGrid.
        new SelectableListDialog(getContext(), "切换网格", gridList, gridList.indexOf(UserCenter.get().getGird()),
                position -> UserCenter.get().setGrid(gridList.get(position))).show();
    }
}
