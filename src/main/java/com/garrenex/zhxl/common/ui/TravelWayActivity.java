/*
 * Entry screen of the travel feature, with fields for current location, destination, city, line
 * and station. The route button parses both positions as "latitude,longitude" and runs a blocking
 * AMap bus search on a worker thread. Back on the UI thread, it opens BusRouteActivity with the
 * first plan. The line button passes the raw line, station and location texts to
 * LineDetailActivity. The BaseActivity progress dialog is shown before the search and dismissed on
 * both the result path and the error path.
 */
package com.garrenex.zhxl.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.garrenex.zhxl.common.R;

/**
 * 智慧出行入口：从当前位置到目的地查公交路线(打开 BusRouteActivity)，或按线路和站点查看线路详情
 * (打开 LineDetailActivity)。
 */
public class TravelWayActivity extends BaseActivity {

    private EditText mEtLocation;
    private EditText mEtTarget;
    private EditText mEtCity;
    private EditText mEtLine;
    private EditText mEtStation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the layout from getLayoutResId, so the findViewById calls below work
        // only after it.
        super.onCreate(savedInstanceState);
        mEtLocation = findViewById(R.id.et_location);
        mEtTarget = findViewById(R.id.et_target);
        mEtCity = findViewById(R.id.et_city);
        mEtLine = findViewById(R.id.et_line);
        mEtStation = findViewById(R.id.et_station);
        findViewById(R.id.btn_route).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchRoute();
            }
        });
        findViewById(R.id.btn_line).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLine();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_travel_way;
    }

    private void searchRoute() {
        LatLonPoint from = toPoint(mEtLocation.getText().toString());
        LatLonPoint to = toPoint(mEtTarget.getText().toString());
        if (from == null || to == null) {
            Toast.makeText(this, "请输入当前位置和目的地的经纬度", Toast.LENGTH_SHORT).show();
            return;
        }
        // Declared final so the worker thread's Runnable can capture it.
        final RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(new RouteSearch.FromAndTo(from, to),
                RouteSearch.BUS_DEFAULT, mEtCity.getText().toString(), 0);
        showProgressDialog("正在查询...");
        // The search blocks, so it runs off the main thread; its answer or error comes back here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A new RouteSearch is made per search. calculateBusRoute returns the result
                    // directly or throws AMapException.
                    final BusRouteResult result = new RouteSearch(TravelWayActivity.this).calculateBusRoute(query);
                    // The result goes back to the UI thread because onBusRouteSearched dismisses
                    // the dialog, shows toasts and starts an activity.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onBusRouteSearched(result);
                        }
                    });
                } catch (final AMapException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dissmissProgressDialog();
                            Toast.makeText(TravelWayActivity.this, e.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 查到路线后打开第一条方案
     */
    void onBusRouteSearched(BusRouteResult result) {
        dissmissProgressDialog();
        // A null or empty path list ends with a toast and no navigation.
        if (result.getPaths() == null || result.getPaths().isEmpty()) {
            Toast.makeText(this, "没有找到公交路线", Toast.LENGTH_SHORT).show();
            return;
        }
        // Index 0 picks the first plan, and the location text is passed along unparsed.
        BusRouteActivity.start(this, result, 0, mEtLocation.getText().toString(), 0);
    }

    private void openLine() {
        Intent intent = new Intent(this, LineDetailActivity.class);
        // The fields go across exactly as typed, empty or not, with no check on this screen.
        intent.putExtra("lineId", mEtLine.getText().toString());
        intent.putExtra("stationId", mEtStation.getText().toString());
        intent.putExtra("location", mEtLocation.getText().toString());
        startActivity(intent);
    }

    //"纬度,经度"
    private LatLonPoint toPoint(String text) {
        // For example, "39.9, 116.4" splits into "39.9" and " 116.4", and trimming and parsing
        // give latitude 39.9 and longitude 116.4. Text without a comma makes latLon[1] throw
        // ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException. Both are
        // RuntimeExceptions, so the method returns null and searchRoute shows a toast. Parts after
        // a second comma are ignored.
        String[] latLon = text.split(",");
        try {
            return new LatLonPoint(Double.parseDouble(latLon[0].trim()), Double.parseDouble(latLon[1].trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
