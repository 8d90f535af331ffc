/*
 * Takes a start point and zoom from intent extras and shows them on an AMap MapView with one
 * marker. It returns the chosen point as extras under the same keys. A map tap moves the marker
 * and mPoint together, so confirm returns the last tapped point, or the start point when there was
 * no tap. The MapView is driven by hand: each lifecycle callback of the activity is forwarded to
 * it.
 */
package com.caldedex.android.daliandong.functions.patrol.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;

/**
 * Picks a point on the map: it opens marked at the given point, a tap on the map moves the mark,
 * and 确定 hands the marked point back to the caller.
 */
public class AcquireLocationTileActivity extends BaseTileActivity<ViewModel> {
    /**
     * The same keys are read from the start intent and written into the result, so the parse
     * methods read what confirm writes.
     */
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String ZOOM = "zoom";

    private MapView mMapView;
    private Marker mMarker;
    private LatLng mPoint;

    /**
     * The caller gets the result in onActivityResult under the given requestCode and reads it with
     * the two parse methods below.
     */
    public static void actionStart(Activity activity, boolean editable, String address, double latitude, double longitude, float zoom, int requestCode) {
        Intent intent = new Intent(activity, AcquireLocationTileActivity.class);
        intent.putExtra(LATITUDE, latitude);
        intent.putExtra(LONGITUDE, longitude);
        intent.putExtra(ZOOM, zoom);
        activity.startActivityForResult(intent, requestCode);
    }

    public static double parseResultLatitude(Intent data) {
        // Returns 0 when the extra is missing, as in an intent that was not set by the confirm
        // button.
        return data.getDoubleExtra(LATITUDE, 0);
    }

    public static double parseResultLongitude(Intent data) {
        return data.getDoubleExtra(LONGITUDE, 0);
    }

    @Override
    protected Class<ViewModel> getViewModelClazz() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_acquire_location;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        // A missing extra defaults to 0, so a start without coordinates centres on latitude 0,
        // longitude 0.
        mPoint = new LatLng(getIntent().getDoubleExtra(LATITUDE, 0), getIntent().getDoubleExtra(LONGITUDE, 0));
        mMapView = findViewById(R.id.mapView);
        // MapView needs its own onCreate, with the saved state, before its map is used.
        mMapView.onCreate(savedInstanceState);
        AMap map = mMapView.getMap();
        // The zoom falls back to 12 when the caller passed none.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(mPoint, getIntent().getFloatExtra(ZOOM, 12f)));
        mMarker = map.addMarker(new MarkerOptions().position(mPoint));
        map.setOnMapClickListener(latLng -> {
            mPoint = latLng;
            mMarker.setPosition(latLng);
        });
        // Finishing without setResult leaves the result as RESULT_CANCELED, so the caller gets no
        // point.
        findViewById(R.id.backImg).setOnClickListener(v -> finish());
        findViewById(R.id.confirmTv).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent()
                    .putExtra(LATITUDE, mPoint.latitude)
                    .putExtra(LONGITUDE, mPoint.longitude));
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity's own pause, and destroyed before the base
        // destroy; this is the reverse of the order used on resume.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPageDestroy() {
        mMapView.onDestroy();
        super.onPageDestroy();
    }
}
