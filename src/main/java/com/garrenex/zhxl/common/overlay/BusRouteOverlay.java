/*
 * Draws one BusPath on an AMap and remembers everything it drew. addToMap places the start and end
 * markers, then goes through the steps, adding a polyline for each walk, bus, railway or taxi part
 * and a marker at each bus departure stop. Every marker and polyline is kept so removeFromMap can
 * take them off again. Every drawn point is kept so zoomToBusSpan can fit the camera, so
 * zoomToBusSpan should follow addToMap.
 */
package com.garrenex.zhxl.common.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RailwayStationItem;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.WalkStep;
import com.garrenex.zhxl.common.utils.UiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one bus plan on the map: the start and end, a line for each walk, bus, railway or taxi
 * part, and a marker where each ride starts.
 */
public class BusRouteOverlay {

    private Context mContext;
    private AMap mAMap;
    private BusPath mBusPath;
    private LatLng mStartPoint;
    private LatLng mEndPoint;
    /**
     * Read only inside addToMap, so setNodeIconVisibility must be called before it to take effect.
     * It never affects the start and end markers, which are always passed true.
     */
    private boolean mNodeIconVisible = true;
    private List<Marker> mMarkers = new ArrayList<>();
    private List<Polyline> mPolylines = new ArrayList<>();
    //画过的所有点，用于缩放到整条路线
    private List<LatLng> mPoints = new ArrayList<>();

    public BusRouteOverlay(Context context, AMap amap, BusPath path, LatLonPoint start, LatLonPoint target) {
        mContext = context;
        mAMap = amap;
        mBusPath = path;
        // Converted once here from search points to map points, so start and target must be
        // non-null.
        mStartPoint = AMapUtil.toLatLng(start);
        mEndPoint = AMapUtil.toLatLng(target);
    }

    /**
     * 是否显示每段乘车起点的标记
     */
    public void setNodeIconVisibility(boolean visible) {
        mNodeIconVisible = visible;
    }

    /**
     * Each call adds a new set of markers and lines. Calling it twice without removeFromMap draws
     * everything twice and keeps both sets in the lists.
     */
    public void addToMap() {
        addMarker(mStartPoint, "起点", BitmapDescriptorFactory.HUE_GREEN, true);
        addMarker(mEndPoint, "终点", BitmapDescriptorFactory.HUE_RED, true);
        mPoints.add(mStartPoint);
        mPoints.add(mEndPoint);
        // Steps are handled in order, and one step can add several parts. For example, a step with
        // a walk and a bus line gets a grey line, an azure marker and a blue line.
        for (BusStep busStep : mBusPath.getSteps()) {
            if (busStep.getWalk() != null) {
                List<LatLonPoint> walk = new ArrayList<>();
                for (WalkStep walkStep : busStep.getWalk().getSteps()) {
                    // The walk's sub-steps are joined into one list, so each step's walk becomes a
                    // single grey polyline.
                    walk.addAll(walkStep.getPolyline());
                }
                addPolyline(walk, Color.GRAY);
            }
            RouteBusLineItem busLine = busStep.getBusLine();
            if (busLine != null) {
                addMarker(AMapUtil.toLatLng(busLine.getDepartureBusStation().getLatLonPoint()),
                        AMapUtil.getLineName(busStep), BitmapDescriptorFactory.HUE_AZURE, mNodeIconVisible);
                addPolyline(busLine.getPolyline(), Color.BLUE);
            }
            if (busStep.getRailway() != null) {
                // The railway line is drawn straight from the departure stop, through each via
                // stop, to the arrival stop.
                List<LatLonPoint> railway = new ArrayList<>();
                railway.add(busStep.getRailway().getDeparturestop().getLocation());
                for (RailwayStationItem stop : busStep.getRailway().getViastops()) {
                    railway.add(stop.getLocation());
                }
                railway.add(busStep.getRailway().getArrivalstop().getLocation());
                addPolyline(railway, Color.MAGENTA);
            }
            if (busStep.getTaxi() != null) {
                List<LatLonPoint> taxi = new ArrayList<>();
                // A taxi part is a single straight segment from origin to destination.
                taxi.add(busStep.getTaxi().getOrigin());
                taxi.add(busStep.getTaxi().getDestination());
                addPolyline(taxi, Color.YELLOW);
            }
        }
    }

    public void removeFromMap() {
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        for (Polyline polyline : mPolylines) {
            polyline.remove();
        }
        mMarkers.clear();
        mPolylines.clear();
        // mPoints is cleared too, so after re-adding, a zoom fits only the new route.
        mPoints.clear();
    }

    /**
     * 缩放到整条路线，底部留出弹出框挡住的高度
     */
    public void zoomToBusSpan(int bottomPadding) {
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (LatLng point : mPoints) {
            bounds.include(point);
        }
        // The same dp2px margin goes on every side, and bottomPadding is added only at the bottom
        // so the route clears the strip a bottom panel covers.
        int padding = UiHelper.dp2px(mContext, 30);
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds.build(), padding, padding, padding, padding + bottomPadding));
    }

    private void addMarker(LatLng position, String title, float hue, boolean visible) {
        mMarkers.add(mAMap.addMarker(new MarkerOptions().position(position).title(title)
                .icon(BitmapDescriptorFactory.defaultMarker(hue)).visible(visible)));
    }

    private void addPolyline(List<LatLonPoint> points, int color) {
        List<LatLng> line = new ArrayList<>();
        for (LatLonPoint point : points) {
            line.add(AMapUtil.toLatLng(point));
        }
        // Every line's points go into mPoints, so the zoom covers walks and rides as well as the
        // start and end.
        mPoints.addAll(line);
        mPolylines.add(mAMap.addPolyline(new PolylineOptions().addAll(line).color(color)
                .width(UiHelper.dp2px(mContext, 4))));
    }
}
