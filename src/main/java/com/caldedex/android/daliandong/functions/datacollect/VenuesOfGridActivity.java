/*
 * Lists the small venues of the user's current grid, fetched ten at a time and filtered by the
 * keyword box. loadData is the only fetch path. Opening the screen, pull to refresh, the search
 * key and the venue-added event all load page 1, and load-more asks for mPage + 1 and appends it
 * to the rows already shown. The save button switches sorting mode on through setSorting, which
 * enables long-press drag through the ItemTouchHelper. Pressing it again sends the adapter's
 * current order, and sorting mode ends only when the server answers with status 200. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.VenuesOfGridAdapter;
import com.caldedex.android.daliandong.network.vo.SaveResultResponse;
import com.caldedex.android.daliandong.network.vo.SmallPlaceWgy;
import com.caldedex.android.daliandong.network.vo.VenuesListResponse;
import com.caldedex.android.daliandong.utils.HttpUtils;
import com.caldedex.android.daliandong.utils.ResultCallback;
import com.caldedex.android.daliandong.utils.SnackBarUtils;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.caldedex.android.daliandong.widget.ClearEditText;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The small venues of the current grid: search by keyword, pull to refresh, add; in sorting the
 * rows are dragged with a long press and the order is saved.
 */
public class VenuesOfGridActivity extends TileBaseActivity {
    /**
     * Rows asked for per page. With a total of 23, pages 1 to 3 bring 10, 10 and 3 rows, and
     * hasMore turns false once the list holds 23.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.srl)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.ll_no_data)
    LinearLayout mLLNoData;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_save)
    TextView saveTv;
    @BindView(R.id.et_keywords)
    ClearEditText mEt;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.ll_keywords)
    LinearLayout mLlKeywords;

    private VenuesOfGridAdapter mAdapter;
    /**
     * Set only when a response with status 200 arrives, so load-more always asks for the page
     * after the last one that was loaded.
     */
    private int mPage = 1;
    /**
     * Read by the row click listener and by isLongPressDragEnabled, so it decides both whether a
     * tap opens a venue and whether a long press drags a row.
     */
    private boolean mSorting;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tile_venues_of_grid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        mTvTitle.setText(getIntent().getStringExtra("title"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(layoutManager);
        mAdapter = new VenuesOfGridAdapter(this, layoutManager);
        // Rows start clickable; setSorting turns this off while sorting and back on afterwards.
        mAdapter.setIsClickable(true);
        mAdapter.setOnItemClickListener((view, position) -> {
            //排序时不打开
            if (!mSorting) {
                SmallPlaceWgy place = mAdapter.getData().get(position);
                Intent intent = new Intent(this, VenuesOfFormActivity.class);
                intent.putExtra("id", place.getID());
                intent.putExtra("pType", place.getPTYPE());
                intent.putExtra("type", place.getTYPE());
                startActivity(intent);
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // hasMore is switched off before the request, and onDataReceived sets it again from
            // the server total.
            mAdapter.setHasMore(false);
            loadData(mPage + 1);
        });
        mRv.setAdapter(mAdapter);
        // Only vertical dragging is set up. Swipe flags are 0, so no row is ever swiped.
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return mSorting;
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Rows of view type 0 may move up and down; a row of any other type gets no flags
                // and cannot be dragged.
                return makeMovementFlags(viewHolder.getItemViewType() == 0 ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Refusing a target of another view type keeps a venue row from being dropped onto
                // a row of a different kind.
                if (target.getItemViewType() != 0) {
                    return false;
                }
                // The adapter reorders its own data, and saveSort later reads the IDs in exactly
                // this order.
                mAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(mRv);

        mSrl.setOnRefreshListener(() -> loadData(1));
        mEt.setOnEditorActionListener((v, actionId, event) -> {
            // The search key reloads page 1 with the current keyword; returning false leaves the
            // editor's default handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadData(1);
            }
            return false;
        });
        loadData(1);
    }

    /**
     * Sends the grid id from UserCenter, the keyword text as NAME, the page and PAGE_SIZE, then
     * merges the result into the adapter.
     */
    private void loadData(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("WG_ID", UserCenter.get().getGird().getId());
        params.put("NAME", mEt.getText().toString());
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(PAGE_SIZE));
        HttpUtils.post(this, "http://venues.example:8082/xly/app/dysj/getList.html", params, new ResultCallback<VenuesListResponse>() {
            @Override
            public void onDataReceived(VenuesListResponse response) {
                // The refresh spinner stops on every response, including a non-200 one.
                mSrl.setRefreshing(false);
                if (200 == response.getStatus()) {
                    mPage = page;
                    List<SmallPlaceWgy> list = new ArrayList<>();
                    // Page 1 replaces the list and later pages append to it. For example, with 10
                    // rows shown, page 2 bringing 10 more gives 20 rows.
                    if (page > 1) {
                        list.addAll(mAdapter.getData());
                    }
                    list.addAll(response.getBody().getList());
                    // More pages remain while fewer rows are shown than the server's total.
                    mAdapter.setHasMore(list.size() < response.getBody().getTotal());
                    mAdapter.setData(list);
                    mLLNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    // On a non-200 status the list and mPage stay as they were, and the server's
                    // exception text is shown.
                    SnackBarUtils.showSnackBar(mRv, response.getException());
                }
            }

            @Override
            public void onError(int errorType) {
                super.onError(errorType);
                mSrl.setRefreshing(false);
            }
        });
    }

    /**
     * Toggles sorting mode. While sorting, search, add, pull to refresh and row clicks are all
     * turned off, so the list order can't change under the drag.
     */
    private void setSorting(boolean sorting) {
        mSorting = sorting;
        saveTv.setText(sorting ? "保存" : "排序");
        mLlKeywords.setVisibility(sorting ? View.GONE : View.VISIBLE);
        mIvAdd.setVisibility(sorting ? View.GONE : View.VISIBLE);
        mSrl.setEnabled(!sorting);
        mAdapter.setIsClickable(!sorting);
        // Rebinds every row so each one picks up the new clickable state.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Joins the venue IDs in the current adapter order, e.g. A, B, C becomes "A,B,C". A progress
     * dialog stays up until a response or an error arrives.
     */
    private void saveSort() {
        showDialog("正在保存...");
        List<String> ids = new ArrayList<>();
        for (SmallPlaceWgy place : mAdapter.getData()) {
            ids.add(place.getID());
        }
        Map<String, String> params = new HashMap<>();
        params.put("IDS", TextUtils.join(",", ids));
        HttpUtils.post(this, "http://venues.example:8082/xly/app/dysj/saveSort.html", params, new ResultCallback<SaveResultResponse>() {
            @Override
            public void onDataReceived(SaveResultResponse response) {
                hideDialog();
                if (200 == response.getStatus()) {
                    // Only a 200 status leaves sorting mode. Otherwise the dragged order stays on
                    // screen, and the button still saves.
                    setSorting(false);
                    SnackBarUtils.showSnackBar(mRv, "保存成功");
                } else {
                    SnackBarUtils.showSnackBar(mRv, response.getException());
                }
            }

            @Override
            public void onError(int errorType) {
                super.onError(errorType);
                // After a network error the screen stays in sorting mode with the order unchanged.
                hideDialog();
            }
        });
    }

    /**
     * 添加场所后刷新
     */
    @Subscriber(tag = "data")
    private void onVenueAdded(String event) {
        // The event's string is not read; any event with the "data" tag reloads page 1 with the
        // current keyword.
        loadData(1);
    }

    @OnClick({R.id.iv_back, R.id.iv_save, R.id.iv_add})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_save:
                // The same button starts sorting on the first press and saves the order on the
                // second.
                if (mSorting) {
                    saveSort();
                } else {
                    setSorting(true);
                }
                break;
            case R.id.iv_add:
                // Opened with no extras, unlike a row tap, which passes id, pType and type.
                startActivity(new Intent(this, VenuesOfFormActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no further "data" event reaches this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
