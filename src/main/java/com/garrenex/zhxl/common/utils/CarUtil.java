package com.garrenex.zhxl.common.utils;

/**
 * Texts of the line and arrival states the bus server reports.
 */
public class CarUtil {

    /**
     * @param value stations between the bus and the station
     */
    public static String getStationStatus(int value) {
        // Zero or a negative count both read as already arrived; only exactly one station away
        // reads as about to arrive.
        if (value <= 0) {
            return "已到站";
        } else if (value == 1) {
            return "即将到站";
        }
        return "正在赶来";
    }

    /**
     * @param travelTime seconds until the bus arrives
     */
    public static String getStationTime(int travelTime) {
        if (travelTime <= 0) {
            return "--";
        }
        // Rounds up to whole minutes: 61 seconds gives (61 + 59) / 60 = 2, so "2分钟", while 60
        // seconds gives 1.
        return (travelTime + 59) / 60 + "分钟";
    }

    /**
     * @param state the line's state when no bus is on its way (-1: no bus on the road)
     */
    public static String getLineStatus(int state) {
        return state == -1 ? "暂无车辆" : "--";
    }

    //"42" -> "42路"
    public static String getLineName(String name) {
        return name != null && name.matches(".*\\d") ? name + "路" : name;
    }
}
