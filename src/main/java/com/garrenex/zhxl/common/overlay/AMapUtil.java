/*
 * Static helpers that turn AMap bus route results into Chinese display text for titles, durations
 * and distances, and convert search-API points into map-API points. BusPathAdapter and
 * BusRouteOverlay both call getLineName and getFriendlyLength, so list rows and map markers show
 * matching names.
 */
package com.garrenex.zhxl.common.overlay;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;

/**
 * Texts and conversions for the bus route results.
 */
public class AMapUtil {

    /**
     * 路线标题：各段公交线路名，如 "42路 > 8路"
     */
    public static String getBusPathTitle(BusPath busPath) {
        StringBuilder title = new StringBuilder();
        for (BusStep busStep : busPath.getSteps()) {
            String name = getLineName(busStep);
            if (name != null) {
                // Steps whose name is null are skipped, and the separator goes only before the
                // second and later names. For example, steps [walk only, 42路, taxi, 8路] give "42路
                // > 8路".
                title.append(title.length() > 0 ? " > " : "").append(name);
            }
        }
        return title.toString();
    }

    /**
     * 路线描述：用时 | 距离 | 步行距离
     */
    public static String getBusPathDes(BusPath busPath) {
        return getFriendlyTime(busPath.getDuration()) + " | " + getFriendlyLength(busPath.getDistance())
                + " | 步行" + getFriendlyLength(busPath.getWalkDistance());
    }

    /**
     * 公交线路名去掉括号里的起终点，如 "42路(火车站--会展中心)" 取 "42路"；地铁火车取车次名；没有则为null
     */
    public static String getLineName(BusStep busStep) {
        RouteBusLineItem busLine = busStep.getBusLine();
        if (busLine != null) {
            // The greedy .* runs from the first "(" to the last ")", so "a(b)c(d)" becomes "a".
            return busLine.getBusLineName().replaceAll("\\(.*\\)", "");
        }
        return busStep.getRailway() != null ? busStep.getRailway().getName() : null;
    }

    public static String getFriendlyTime(long second) {
        if (second >= 3600) {
            // For example, 5430 s gives 5430 / 3600 = 1 hour, then 5430 % 3600 = 1830 and 1830 /
            // 60 = 30, so "1小时30分钟". Leftover seconds are dropped.
            return second / 3600 + "小时" + second % 3600 / 60 + "分钟";
        }
        // Anything under a minute, 0 s included, still shows "1分钟".
        return Math.max(1, second / 60) + "分钟";
    }

    public static String getFriendlyLength(float meter) {
        if (meter >= 1000) {
            // For example, 2345 m gives "2.3公里". Under 1000 m the cast truncates, so 999.9 gives
            // "999米".
            return String.format("%.1f公里", meter / 1000);
        }
        return (int) meter + "米";
    }

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
