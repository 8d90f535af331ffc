/*
 * Shows one bus line's details for a chosen station and keeps that station's arrival status
 * refreshed. onCreate reads the line id, station id and location from the intent. initView then
 * builds the station list, initData fetches the line and its stations, and loadCollect sets the
 * favourite icon. initData's callback fills the header, marks and scrolls to the current station,
 * calls loadStatusData and starts a 10-second polling loop through mHandler and mRunnable. Tapping
 * a station, refresh, exchange or the star re-runs parts of this chain against the shared mLineId,
 * mStationId and mDirection fields.
 */
package com.garrenex.zhxl.common.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrenex.zhxl.common.R;
import com.garrenex.zhxl.common.R2;
import com.garrenex.zhxl.common.adapter.BaseRecyclerViewAdapter;
import com.garrenex.zhxl.common.adapter.LineDetailRecyclerViewAdapter;
import com.garrenex.zhxl.common.entity.BaseResponse;
import com.garrenex.zhxl.common.entity.LineInfo;
import com.garrenex.zhxl.common.entity.LineInfo.JsonrBean.DataBean.StationsBean;
import com.garrenex.zhxl.common.entity.StationInfo;
import com.garrenex.zhxl.common.utils.CarUtil;
import com.garrenex.zhxl.common.utils.HttpUtil;
import com.garrenex.zhxl.common.utils.ResultCallback;
import com.garrenex.zhxl.common.utils.SPUtil;
import com.garrenex.zhxl.common.utils.ServerAddress;
import com.garrenex.zhxl.common.utils.SnackBarUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineDetailActivity extends BaseActivity {

    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.rv)
    RecyclerView mRv;
    @BindView(R2.id.tv_status)
    TextView mTvStatus;
    @BindView(R2.id.tv_left_station)
    TextView mTvLeftStation;
    @BindView(R2.id.tv_left_time)
    TextView mTvLeftTime;
    @BindView(R2.id.tv_price)
    TextView mTvPrice;
    @BindView(R2.id.tv_first_time)
    TextView mTvFirstTime;
    @BindView(R2.id.tv_last_time)
    TextView mTvLastTime;
    @BindView(R2.id.tv_start_station)
    TextView mTvStartStation;
    @BindView(R2.id.tv_end_station)
    TextView mTvEndStation;
    @BindView(R2.id.tv_star)
    ImageView mIvStar;
    @BindView(R2.id.tv_location)
    TextView mTvLocation;
    /**
     * Direction of the loaded line, set in initData; loadStatusData only accepts a status entry
     * whose direction equals it.
     */
    private int mDirection;
    /**
     * Stations of the current line, set by initData; the item click listener walks this list, and
     * rows only exist after initData has filled the adapter with it.
     */
    private List<StationsBean> mStationList;
    /**
     * onCreate overwrites this and mLineId with the intent extras before any request is made;
     * getStringExtra gives null for a missing extra.
     */
    private String mStationId = "0427-14";  //默认给个站点id，后面用真实值替换
    private String mLineId = "42796834264";  //默认给个路线id，后面用真实值替换
    private LineDetailRecyclerViewAdapter mLineDetailRecyclerViewAdapter;
    /**
     * Drives the polling loop; the runnable is removed in initData before each re-post and again
     * in onDestroy.
     */
    private Handler mHandler = new Handler();
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Set by initData and copied into mLineId when tv_exchange is clicked.
     */
    private String mOtherLineId;
    private String mLocation;

    /**
     * Fetches the status, then re-posts itself, so once started it fires 10 s after initData, then
     * at 20 s, 30 s and so on, until the callbacks are removed.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {

            loadStatusData();

            mHandler.postDelayed(this, 10000); //每10秒刷新站点信息
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        mLineId = getIntent().getStringExtra("lineId");
        mStationId = getIntent().getStringExtra("stationId");
        mLocation = getIntent().getStringExtra("location");

        // initView must run before initData, because initData's callback uses the adapter and
        // layout manager that initView creates.
        initView();
        initData();
        loadCollect();

    }

    /**
     * Shows the location and wires the station list. A tap makes the tapped row the only current
     * station and takes its id as mStationId. It then redraws the list and reloads the arrival
     * status and favourite state for that station.
     */
    private void initView() {

        mTvLocation.setText(mLocation);

        mLinearLayoutManager = new LinearLayoutManager(this);
        mLineDetailRecyclerViewAdapter = new LineDetailRecyclerViewAdapter();
        mLineDetailRecyclerViewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < mStationList.size(); i++) {
                    StationsBean station = mStationList.get(i);
                    if (i == position) {
                        station.setCurrentStation(true);
                        mStationId = station.getsId();

                    } else {
                        station.setCurrentStation(false);
                    }
                }

                mLineDetailRecyclerViewAdapter.notifyDataSetChanged();
                loadStatusData();
                loadCollect();
            }
        });
        mRv.setLayoutManager(mLinearLayoutManager);
        mRv.setAdapter(mLineDetailRecyclerViewAdapter);

    }

    /**
     * Requests arrival info for every line passing mStationId and shows the first entry whose line
     * id and direction match this screen; if none matches, the status views keep their previous
     * text. Both callbacks dismiss the progress dialog, which is how the dialog shown by initData
     * or the refresh button gets closed.
     */
    private void loadStatusData() {
        HttpUtil.get(LineDetailActivity.this, false, ServerAddress.CAR_STATION + mStationId, new ResultCallback<StationInfo>() {
            @Override
            public void onDataReceived(StationInfo response) {
                dissmissProgressDialog();
                List<StationInfo.JsonrBean.DataBean.LinesBean> lines = response.getJsonr().getData().getLines();
                //匹配线路到达状态
                for (int i = 0; i < lines.size(); i++) {
                    StationInfo.JsonrBean.DataBean.LinesBean linesBean = lines.get(i);
                    if (mLineId.equals(linesBean.getLine().getLineId()) && mDirection == linesBean.getLine().getDirection()) {

                        // 状态为0且有到站信息时显示剩余站数及到站时间
                        if (linesBean.getState() == 0 && linesBean.getStnState() != null) {
                            int stnStateNum = linesBean.getStnState().getValue();
                            mTvStatus.setText(CarUtil.getStationStatus(stnStateNum));
                            // For example, a value of 3 shows "3站", while zero or a negative value
                            // shows "--".
                            mTvLeftStation.setText(stnStateNum > 0 ? stnStateNum + "站" : "--");
                            int travelTime = linesBean.getStnState().getTravelTime();
                            mTvLeftTime.setText(CarUtil.getStationTime(travelTime));
                        } else {
                            // Any other state, or state 0 without arrival info, is turned into
                            // text by CarUtil and blanks the count and time.
                            mTvStatus.setText(CarUtil.getLineStatus(linesBean.getState()));
                            mTvLeftStation.setText("--");
                            mTvLeftTime.setText("--");
                        }
                        break;
                    }
                }

            }

            @Override
            public void onError(int code) {
                dissmissProgressDialog();
                SnackBarUtils.showSnackBar(mRv, "网络连接失败");
            }
        });
    }

    /**
     * Asks the server whether this user has saved the current line and station. A reply message of
     * "在" selects the star, "不在" clears it, and any other message leaves the icon as it was.
     */
    private void loadCollect() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", SPUtil.getString(LineDetailActivity.this, "userId"));
        params.put("lineId", mLineId);
        params.put("stationId", mStationId);
        HttpUtil.post(LineDetailActivity.this, ServerAddress.IF_COLLECT, params, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                if (response.getMsg().equals("在")) {
                    mIvStar.setImageResource(R.drawable.ic_star_selected);
                } else if (response.getMsg().equals("不在")) {
                    mIvStar.setImageResource(R.drawable.ic_star);
                }
            }

        });
    }

    /**
     * Loads the details and stations of mLineId, and runs again from the exchange button after
     * mLineId changes. The dialog shown here is closed by loadStatusData or by the error path
     * below, not by the success path itself.
     */
    private void initData() {
        showProgressDialog("正在加载...");
        HttpUtil.get(this, false, ServerAddress.CAR_LINE_WITH_TIME + mLineId, new ResultCallback<LineInfo>() {
            @Override
            public void onDataReceived(LineInfo response) {
                //刷新路线详情
                LineInfo.JsonrBean.DataBean.LineBean lineBean = response.getJsonr().getData().getLine();
                List<LineInfo.JsonrBean.DataBean.OtherlinesBean> otherlinesBeans = response.getJsonr().getData().getOtherlines();
                // Takes the first entry as the target for the exchange button; with none, the
                // button reloads this line.
                LineInfo.JsonrBean.DataBean.OtherlinesBean otherlinesBean = otherlinesBeans.isEmpty() ? null : otherlinesBeans.get(0); //取第一个值用于下方切换路线
                mTvTitle.setText(CarUtil.getLineName(lineBean.getName()));
                mOtherLineId = otherlinesBean != null ? otherlinesBean.getLineId() : mLineId;
                // mDirection must be set before loadStatusData is called further down, because
                // that call filters by it.
                mDirection = lineBean.getDirection();
                // Only the exact string "0元" hides the price; any other value is shown with a
                // prefix.
                if (lineBean.getPrice().equals("0元")) {
                    mTvPrice.setVisibility(View.GONE); //当价格为零的时候隐藏
                } else {
                    mTvPrice.setVisibility(View.VISIBLE);
                    mTvPrice.setText("票价:" + lineBean.getPrice());
                }
                mTvStartStation.setText(lineBean.getStartSn());
                mTvEndStation.setText(lineBean.getEndSn());
                mTvFirstTime.setText(lineBean.getFirstTime());
                mTvLastTime.setText(lineBean.getLastTime());

                mStationList = response.getJsonr().getData().getStations();
                mLineDetailRecyclerViewAdapter.setData(mStationList);

                //处理当前站点
                int position = 0;
                // The loop does not break: if several stations share mStationId, all of them are
                // flagged and the last one's index is kept, and with no match the list scrolls to
                // index 0.
                for (int i = 0; i < mStationList.size(); i++) {
                    StationsBean station = mStationList.get(i);
                    if (station.getsId().equals(mStationId)) {
                        position = i;
                        station.setCurrentStation(true);
                    }
                }

                //刷新列表定位到当前站点
                mLinearLayoutManager.scrollToPositionWithOffset(position, 200);

                //刷新站点状态
                loadStatusData();

                //每次进入都刷新一下数据，然后10秒后后每隔10秒自动刷新
                mHandler.removeCallbacks(mRunnable);
                // Removing first keeps a single pending runnable when initData runs again, for
                // example after an exchange click.
                mHandler.postDelayed(mRunnable, 10000);

            }

            @Override
            public void onError(int code) {
                dissmissProgressDialog();
                SnackBarUtils.showSnackBar(mRv, "网络连接失败");
            }
        });
    }

    /**
     * Dispatches the four bound clicks by view id.
     */
    @OnClick({R2.id.iv_back, R2.id.tv_refresh, R2.id.tv_exchange, R2.id.ll_star})
    void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_refresh) { //刷新，内部也有定时刷新，这里主要是用户手动刷新
            showProgressDialog("正在加载...");
            loadStatusData();
        } else if (v.getId() == R.id.tv_exchange) {
            // The station is kept, so initData re-marks it only if the same station id also
            // appears on the other line.
            mLineId = mOtherLineId; //重新赋值线路id
            initData(); //刷新线路详情
        } else if (v.getId() == R.id.ll_star) {
            // Re-queries the saved state instead of trusting the icon, then toggles it. The icon
            // flips before the delete or save request returns, and a snackbar confirms only when
            // the reply flag is set. The params map is final because the nested callbacks reuse
            // it.
            final Map<String, String> params = new HashMap<>();
            params.put("userId", SPUtil.getString(LineDetailActivity.this, "userId"));
            params.put("lineId", mLineId);
            params.put("stationId", mStationId);
            HttpUtil.post(LineDetailActivity.this, ServerAddress.IF_COLLECT, params, new ResultCallback<BaseResponse>() {
                @Override
                public void onDataReceived(BaseResponse response) {
                    if (response.getMsg().equals("在")) {

                        mIvStar.setImageResource(R.drawable.ic_star);

                        HttpUtil.post(this, ServerAddress.DELETE_COLLECT, params, new ResultCallback<BaseResponse>() {
                            @Override
                            public void onDataReceived(BaseResponse response) {
                                if (response.isFlag()) {
                                    SnackBarUtils.showSnackBar(mRv, "取消收藏成功");
                                }
                            }

                        });

                    } else if (response.getMsg().equals("不在")) {

                        mIvStar.setImageResource(R.drawable.ic_star_selected);

                        HttpUtil.post(this, ServerAddress.SAVE_COLLECT, params, new ResultCallback<BaseResponse>() {
                            @Override
                            public void onDataReceived(BaseResponse response) {
                                if (response.isFlag()) {
                                    SnackBarUtils.showSnackBar(mRv, "保存收藏成功");
                                }
                            }

                        });

                    }
                }

            });

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling loop so no more status requests are posted once the activity is
        // destroyed.
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_line_detail;
    }
}
