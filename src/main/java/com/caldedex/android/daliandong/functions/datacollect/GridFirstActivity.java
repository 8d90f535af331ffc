/*
 * Shows a two-level list of communities and their buildings for one grid, and opens a building's
 * resident list when the building is tapped. onCreate binds the views and reads the grid id, role
 * id, grid name and title from the launching intent, then loads the data. For role "3" the data is
 * queried directly by the logged-in user's id. Any other role first posts the grid id to
 * WGID_TO_XLYID to get a translated grid id, then queries with that. The response fills
 * GridAdapter, and each of its rows owns a three-column BuildAdapter of buildings. hideDialog runs
 * once the chain ends, either with a failed lookup or with a data response.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldedex.android.daliandong.common.BaseRecyclerViewAdapter;
import com.caldedex.android.daliandong.common.MarginDecoration;
import com.caldedex.android.daliandong.common.OnItemClickViewHolder;
import com.caldedex.android.daliandong.config.ServerAddress;
import com.caldedex.android.daliandong.network.vo.Building;
import com.caldedex.android.daliandong.network.vo.PersonFirst;
import com.caldedex.android.daliandong.network.vo.PersonFirstResponse;
import com.caldedex.android.daliandong.network.vo.WgidToXlyResponse;
import com.caldedex.android.daliandong.utils.HttpUtils;
import com.caldedex.android.daliandong.utils.ResultCallback;
import com.caldedex.android.daliandong.utils.SnackBarUtils;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.raltaro.zhstz.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridFirstActivity extends TileBaseActivity {

    @BindView(R.id.back)
    ImageView ivBack;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(2131493588)
    TextView mTvTile;
    @BindView(R.id.ll_no_data)
    LinearLayout mLLNoData;
    private GridAdapter mGridAdapter;

    private String mGridId = "";
    private String mGridName = "";
    private String mRoleId = "";
    private String mNeiId = "";
    @BindDimen(R.dimen.dimen_5dp)
    int mImageSpacing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which writes mTvTile, and before loadData, whose
        // callbacks use mRv and mLLNoData.
        ButterKnife.bind(this);

        initView();
        loadData();
    }


    /**
     * Overwrites the empty-string defaults with intent extras. mGridName and mRoleId are later
     * handed to each GridAdapter built in didLoadData, and mGridId is the key for the translation
     * request.
     */
    private void initView() {
        mGridId = getIntent().getStringExtra("gridId");
        mRoleId = getIntent().getStringExtra("roleId");
        mGridName = getIntent().getStringExtra("gridName");
        String title = getIntent().getStringExtra("title");
        mTvTile.setText(title);
    }

    /**
     * Chooses the query parameters by role and always ends in didLoadData. It gets there either
     * directly or after one extra request that translates the grid id.
     */
    private void loadData() {

        showDialog("正在加载");
        if (mRoleId.equals("3")) {
            //直接查询
            Map<String, String> params = new HashMap<>();
            params.put("userId", UserCenter.get().getUserInfo().getId());
            didLoadData(params);

        } else {
            //通过网格ID去查询信息化网格ID
            Map<String, String> params = new HashMap<>();
            params.put("wg_id", mGridId);
            HttpUtils.post(this, ServerAddress.WGID_TO_XLYID, params, new ResultCallback<WgidToXlyResponse>() {
                @Override
                public void onDataReceived(WgidToXlyResponse response) {
                    // Only a 200 status with a successful body goes on. Otherwise the dialog is
                    // closed here, because didLoadData, which would close it, is never reached.
                    if (response.getStatus() == 200 && response.getBody().isSuccess()) {
                        // The translated id becomes the query key, while mGridId itself stays
                        // unchanged for the adapter.
                        Map<String, String> params = new HashMap<>();
                        params.put("gridId", response.getBody().getWg_id_xly()); //网格ID
                        didLoadData(params);
                    } else {
                        hideDialog();
                        SnackBarUtils.showSnackBar(mRv, response.getBody().getMessage());
                    }
                }
            });

        }
    }

    /**
     * Posts the parameters to the person-first endpoint. On a flagged response it builds a new
     * GridAdapter each time, so a repeated load replaces the list rather than adding to it.
     */
    private void didLoadData(Map<String, String> params) {

        String url = "http://api.example:8888/csHouseholdController.do?getPersonFirst";//一级管理接口
        Log.v("psytag -- didLoadData", params.toString());
        HttpUtils.post(this, url, params, new ResultCallback<PersonFirstResponse>() {
            @Override
            public void onDataReceived(PersonFirstResponse response) {
                Log.v("psytag -- ", response.toString());
                if (response.isFlag()) {
                        mGridAdapter = new GridAdapter(mGridId, mRoleId,mGridName);
                        mRv.setLayoutManager(new LinearLayoutManager(GridFirstActivity.this));
                        mRv.setAdapter(mGridAdapter);
                        mGridAdapter.setData(response.getData());
                        mRv.setFocusableInTouchMode(false);
                        mRv.requestFocus();

                        // An empty result hides the list and shows the no-data panel. For example,
                        // size 0 sets mRv to GONE and mLLNoData to VISIBLE.
                        if(response.getData().size()>0){
                            mRv.setVisibility(View.VISIBLE);
                            mLLNoData.setVisibility(View.GONE);
                        }else {
                            mRv.setVisibility(View.GONE);
                            mLLNoData.setVisibility(View.VISIBLE);
                        }

                } else {
                    // On an unflagged response the earlier adapter and visibility stay as they
                    // were; only the message is shown.
                    SnackBarUtils.showSnackBar(mRv, response.getMsg());
                }
                // Runs for both flag outcomes, so the dialog opened in loadData is closed either
                // way.
                hideDialog();
            }
        });
    }


    /**
     * Outer adapter with one row per PersonFirst. Each row holds its own BuildAdapter for that
     * entry's buildings and passes on the grid id, role id and grid name it was built with.
     */
    public class GridAdapter extends BaseRecyclerViewAdapter {
        private List<PersonFirst> mList = new ArrayList<>();
        private String gridName = "";
        private String gridId = "";
        private String roleId = "";

        public GridAdapter(String gridId, String roleId,String gridName) {
            this.gridName = gridName;
            this.gridId = gridId;
            this.roleId = roleId;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(com.caldedex.android.daliandong.R.layout.item_tile_person_first, parent, false);
            return new MyViewHolder(view, mOnItemClickListener);
        }

        /**
         * Replaces the list reference and redraws every row. A null list is tolerated, because
         * getItemCount then reports zero.
         */
        public void setData(List<PersonFirst> list) {
            mList = list;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;

            // itemValue is final so that the expand listener below toggles the same PersonFirst
            // that was bound here.
            final PersonFirst itemValue = mList.get(position);
            myViewHolder.tvComnunity.setText(itemValue.getComName());
            myViewHolder.mTvGrid.setText(UserCenter.get().getGird().getName());
            myViewHolder.mTvNeighborhoods.setText(itemValue.getNeiName());
            // Hands the entry's buildings, neighborhood id and neighborhood name to the row's
            // nested adapter. The id and name later go into the intent of a tapped building.
            myViewHolder.adapter.setData(itemValue.getBuildingList(),itemValue.getNeiId(),itemValue.getNeiName());

            // Expanded entries hide mLLShow and collapsed ones show it. The expand state lives on
            // the PersonFirst object rather than the holder, so it survives view recycling.
            if (itemValue.isExpand()) {
                myViewHolder.mLLShow.setVisibility(View.GONE);
                myViewHolder.mIvSq.setImageResource(com.caldedex.android.daliandong.R.mipmap.ic_trangle);
            } else {
                myViewHolder.mLLShow.setVisibility(View.VISIBLE);
                myViewHolder.mIvSq.setImageResource(com.caldedex.android.daliandong.R.mipmap.ic_trangle);
            }
            // A new listener is set on every bind, replacing the one left from the holder's
            // previous item.
            myViewHolder.mLLExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling the model and redrawing all rows runs onBindViewHolder again, which
                    // applies the new visibility.
                    itemValue.setExpand(!itemValue.isExpand());
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList == null ? 0 : mList.size();
        }

        /**
         * Holder for one community row. It builds its nested building grid once, when it is
         * created.
         */
        class MyViewHolder extends OnItemClickViewHolder {
            @BindView(2131493527)
            TextView tvComnunity;
            @BindView(2131493540)
            TextView mTvGrid;
            @BindView(2131493559)
            TextView mTvNeighborhoods;
            @BindView(R.id.rv)
            RecyclerView mRv;
            @BindView(R.id.iv_sq)
            ImageView mIvSq;
            @BindView(R.id.ll_show)
            LinearLayout mLLShow;
            @BindView(R.id.ll_expand)
            LinearLayout mLLExpand;

            /**
             * Created once per holder and reused across binds; setData swaps its contents for
             * whichever entry the holder currently shows.
             */
            BuildAdapter adapter;

            public MyViewHolder(View itemView, OnItemClickListener listener) {
                super(itemView, listener, null);
                ButterKnife.bind(this, itemView);
                // Three columns. mImageSpacing is already set by the activity's binding in
                // onCreate, before any holder exists.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(GridFirstActivity.this, 3);
                adapter = new BuildAdapter(gridName,gridId,roleId);
                // Added only here, once per holder, so recycled holders do not stack decorations.
                mRv.addItemDecoration(new MarginDecoration(mImageSpacing, mImageSpacing));
                // With nested scrolling off, the outer list does all the scrolling and the inner
                // grid does not scroll on its own.
                mRv.setNestedScrollingEnabled(false);
                mRv.setLayoutManager(gridLayoutManager);
                mRv.setAdapter(adapter);
                mRv.setFocusableInTouchMode(false);
                mRv.requestFocus();
            }

        }
    }


    /**
     * Inner adapter with one cell per Building of a single neighborhood. It also carries the role
     * id that a tapped cell passes on.
     */
    public class BuildAdapter extends BaseRecyclerViewAdapter {

        private List<Building> mList = new ArrayList<>();
        private String gridName = "";
        private String gridId = "";
        private String roleId = "";
        private String neiId = "";
        private String neiName = "";

        public BuildAdapter(String gridName, String gridId, String roleId) {
            this.gridName = gridName;
            this.gridId = gridId;
            this.roleId = roleId;
        }

        public BuildAdapter() {

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(com.caldedex.android.daliandong.R.layout.item_tile_person_grid, parent, false);
            return new MyViewHolder(view, mOnItemClickListener);
        }

        /**
         * Stores the neighborhood id and name together with the list so that each cell tap can
         * pass them on. A null list makes getItemCount return zero.
         */
        public void setData(List<Building> item,String neiId,String neiName) {
            mList = item;
            this.neiId = neiId;
            this.neiName = neiName;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            final Building building = mList.get(position);
            myHolder.tvText.setText(building.getBuildingName());
            myHolder.tvText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The building id and name are read from mList at click time using the bound
                    // position. The community, neiId and roleId come from the adapter's fields.
                    Intent intent = new Intent(GridFirstActivity.this,CommunityPersonListActivity.class);
                    intent.putExtra("buildingId",mList.get(position).getBuildingId());
                    intent.putExtra("floor",mList.get(position).getBuildingName());
                    intent.putExtra("community",neiName);
                    intent.putExtra("neiId",neiId);
                    intent.putExtra("roleId",roleId);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList == null ? 0 : mList.size();
        }

        class MyViewHolder extends OnItemClickViewHolder {
            @BindView(2131493573)
            TextView tvText;

            public MyViewHolder(View itemView, OnItemClickListener listener) {
                super(itemView, listener, null);
                ButterKnife.bind(this, itemView);

            }
        }
    }

    /**
     * Every view bound in onCreate, namely back, rv, tv_title and ll_no_data, must exist in this
     * layout.
     */
    @Override
    protected int getLayoutResId() {
        return com.caldedex.android.daliandong.R.layout.activity_tile_person_first;
    }


    /**
     * Reached through the binding's debounced listener on the back view. The id check makes it
     * close the screen only for that view.
     */
    @OnClick(2131492909)
    void onClick(View view) {
        if (view.getId() == com.caldedex.android.daliandong.R.id.back) {
            finish();
        }
    }


}
