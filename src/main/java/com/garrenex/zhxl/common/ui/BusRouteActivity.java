/*
 * Shows a transit route result on an AMap map, with a swipeable pager of alternative paths and a
 * bottom sheet listing the selected path's steps. start packs the result and the chosen index into
 * an Intent. onCreate then binds views, reads extras and sizes the sheet (initView), fills the
 * pager and step list (initSheet), and configures the map (initMap). The first route is drawn once
 * the map finishes loading, and each later page selection redraws the route and swaps the step
 * list. The pixel sizes from initView and mOffset, written by the sheet's slide callback, feed
 * getSheetPadding, so each redraw or sheet settle zooms the route into the map area left above the
 * sheet.
 */
package com.garrenex.zhxl.common.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.garrenex.zhxl.common.R;
import com.garrenex.zhxl.common.R2;
import com.garrenex.zhxl.common.adapter.BusPathAdapter;
import com.garrenex.zhxl.common.overlay.AMapUtil;
import com.garrenex.zhxl.common.overlay.BusRouteOverlay;
import com.garrenex.zhxl.common.utils.AnchorBottomSheetBehavior;
import com.garrenex.zhxl.common.utils.UiHelper;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class BusRouteActivity extends BaseActivity {

    @BindView(R2.id.bus_paths_bottom_sheet)
    NestedScrollView mNestScrollView;
    @BindView(R2.id.bus_paths_viewpage)
    ViewPager mViewPager;
    @BindView(R2.id.bus_segment_list)
    RecyclerView mStepsList;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.piv)
    PageIndicatorView mPageIndicatorView;
    @BindView(R2.id.route_plan_map)
    MapView mMapView;
    @BindView(R2.id.tv_location)
    TextView mTvLocation;

    /**
     * Read from the "result" extra; its path list backs the pager, the step list and every map
     * drawing, all indexed by the same page position.
     */
    private BusRouteResult mRouteResult;
    private List<BusStep> mListData = new ArrayList<>();
    private AnchorBottomSheetBehavior mBehavior;
    private AMap mAmap;
    private PathsAdapter mPathAdapter;
    /**
     * Overlay for the path currently on the map; replaced by every drawBusRoutes call and reused
     * by the sheet callback to re-zoom.
     */
    private BusRouteOverlay mCurrentOverlay;

    private Context mContext;

    private int mode;

    /**
     * Placeholder values; initView replaces mHeight, mSheetHeight and mToolbarOffset with the
     * screen height, 120dp in pixels and the toolbar bottom before any callback reads them.
     */
    private int mHeight = 150;
    /**
     * Last slide offset reported by the sheet; it stays 0 until the first slide, so
     * getSheetPadding returns just mSheetHeight at first.
     */
    private float mOffset = 0f;
    private int mSheetHeight = 120;
    private int mToolbarOffset = 240;
    private String location = "";

    private String lat0 = "";
    private String lat1 = "";
    private String lon0 = "";
    private String lon1 = "";

    /**
     * @param result   公交线路的结果
     * @param position 需要展示的公交路线的下标
     * @param location 当前的位置
     * @param mode     详情模式
     */
    public static void start(Context context, BusRouteResult result, int position, String location, int mode) {
        // The extra keys here must match the ones read in initView and initSheet; the result
        // travels as a Parcelable.
        Intent i = new Intent(context, BusRouteActivity.class);
        i.putExtra("result", result);
        i.putExtra("position", position);
        i.putExtra("location", location);
        i.putExtra("mode", mode);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The map view must get its onCreate with the saved state before initMap calls getMap.
        mMapView.onCreate(savedInstanceState);
        mContext = this;
        // Order matters: initView loads mRouteResult, which initSheet iterates, and initSheet sets
        // the pager page that onMapLoaded reads.
        initView();
        initSheet();
        initMap();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bus_route;
    }

    private void initView() {
        //获取路线结果
        if (getIntent().hasExtra("result")) {
            mRouteResult = getIntent().getParcelableExtra("result");
        } else finish();
        lat0 = getIntent().getStringExtra("lat0");
        lat1 = getIntent().getStringExtra("lat1");
        lon0 = getIntent().getStringExtra("lon0");
        lon1 = getIntent().getStringExtra("lon1");
        mode = getIntent().getIntExtra("mode", 0);
        mTvLocation.setText(getIntent().getStringExtra("location"));
        mHeight = getResources().getDisplayMetrics().heightPixels;
        mSheetHeight = UiHelper.dp2px(this, 120);
        mToolbarOffset = getToolbarBottom();
        // Gives the step list the space between the toolbar and the collapsed sheet strip, e.g.
        // 2000 - 240 - 360 = 1400 px.
        mStepsList.getLayoutParams().height = mHeight - mToolbarOffset - mSheetHeight;
        //设置safebottomsheet弹出的距离
        mBehavior = AnchorBottomSheetBehavior.from(mNestScrollView);
        // Keeps the fully opened sheet below the toolbar instead of covering it.
        mBehavior.setTopOffset(mToolbarOffset);
        //设置初始状态为隐藏
        mBehavior.setState(AnchorBottomSheetBehavior.STATE_COLLAPSED);
        mBehavior.addBottomSheetCallback(new AnchorBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                //展开(3)或隐藏(5)后按弹出框高度重新缩放路线
                switch (newState) {
                    case AnchorBottomSheetBehavior.STATE_ANCHOR_POINT:
                        // Re-zooms with padding that matches where the sheet came to rest.
                        mCurrentOverlay.zoomToBusSpan(getSheetPadding());
                        break;
                    case AnchorBottomSheetBehavior.STATE_COLLAPSED:
                        mCurrentOverlay.zoomToBusSpan(getSheetPadding());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Only stored here; it is read by getSheetPadding at the next zoom.
                BusRouteActivity.this.mOffset = slideOffset;
            }
        });
    }

    private void initSheet() {
        //获取路线展示位置
        int startPosition = getIntent().getIntExtra("position", 0);
        //多路线查看
        List<View> mViewList = new ArrayList<>();

        // One page per path, in the same order, so a page index is also a path index.
        for (BusPath busPath : mRouteResult.getPaths()) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.layout_page_item, null);
            TextView mTitle = v.findViewById(R.id.bus_path_title);
            TextView mPathDes = v.findViewById(R.id.path_content);
            mTitle.setText(AMapUtil.getBusPathTitle(busPath));
            mPathDes.setText(AMapUtil.getBusPathDes(busPath));
            mViewList.add(v);
        }
        mPathAdapter = new PathsAdapter(mViewList);
        mViewPager.setAdapter(mPathAdapter);
        // Set before the listener is added, so no onPageSelected fires for the start page; its
        // route is drawn in onMapLoaded and its steps are set at the end of this method.
        mViewPager.setCurrentItem(startPosition);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Redraws the map and replaces the step adapter for the newly selected path.
                drawBusRoutes(mRouteResult, mRouteResult.getPaths().get(position));
                mStepsList.setAdapter(new BusPathAdapter(mContext, mRouteResult.getPaths().get(position).getSteps()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mPageIndicatorView.setViewPager(mViewPager);
        // Page count comes from the inflated views, which number the same as the paths.
        mPageIndicatorView.setCount(mViewList.size());
        mListData = mRouteResult.getPaths().get(startPosition).getSteps();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mStepsList.setLayoutManager(manager);
        mStepsList.setAdapter(new BusPathAdapter(mContext, mListData));
    }

    /**
     * Pages are inflated up front and held in the list; the adapter only attaches and detaches
     * them.
     */
    class PathsAdapter extends PagerAdapter {

        private List<View> mViewList;

        public PathsAdapter(List<View> mViewList) {
            this.mViewList = mViewList;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Identity check works because instantiateItem returns the page view itself as the
            // key.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view stays in the list, so the same instance is re-added if the page comes back.
            container.removeView(mViewList.get(position));
        }
    }

    private void initMap() {
        mAmap = mMapView.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        mAmap.setTrafficEnabled(true);
        mAmap.getUiSettings().setZoomPosition(AMapOptions.ZOOM_POSITION_RIGHT_CENTER);
        mAmap.setMyLocationStyle(myLocationStyle);
        mAmap.setMyLocationEnabled(true);
        mAmap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Draws whichever page is current when the map finishes loading, which is the
                // start page unless the user has already swiped.
                drawBusRoutes(mRouteResult, mRouteResult.getPaths().get(mViewPager.getCurrentItem()));
            }
        });
    }

    private void drawBusRoutes(BusRouteResult result, BusPath busPath) {
        // Drops the previous path's drawings before the new overlay is added.
        mAmap.clear();
        mCurrentOverlay = new BusRouteOverlay(mContext,
                mAmap, busPath,
                result.getStartPos(),
                result.getTargetPos());
        mCurrentOverlay.setNodeIconVisibility(false);
        mCurrentOverlay.removeFromMap();
        mCurrentOverlay.addToMap();
        // Fits the whole path, with bottom padding sized to the sheet's current position.
        mCurrentOverlay.zoomToBusSpan(getSheetPadding());
    }

    private int getToolbarBottom() {
        // measure(0, 0) passes an unspecified spec, so the toolbar reports its natural height even
        // before layout, when getHeight would still be 0.
        mToolbar.measure(0, 0);
        return mToolbar.getMeasuredHeight() + getResources().getDimensionPixelSize(R.dimen.status_bar_height);
    }

    private int getSheetPadding() {
        // Interpolates from the collapsed sheet height to the full space below the toolbar, e.g.
        // height 2000, sheet 360, toolbar 240: offset 0 gives 360, offset 0.5 gives 700 + 360 =
        // 1060, offset 1 gives 1760.
        return (int) ((mHeight - mSheetHeight - mToolbarOffset) * mOffset + mSheetHeight);
    }

    @OnClick({R2.id.iv_back})
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view follows the activity's lifecycle only through these forwarded calls.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }
}
