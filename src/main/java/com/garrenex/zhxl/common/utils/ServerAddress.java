/*
 * Holds the bus server's request addresses, each built from BASE_URL; the line and station
 * addresses end in an open query key, and the caller appends the id.
 */
package com.garrenex.zhxl.common.utils;

/**
 * 公交接口地址
 */
public class ServerAddress {

    public static final String BASE_URL = "http://bus.example:8082/bus/";

    //线路详情(含首末班时间)，后接线路id
    public static final String CAR_LINE_WITH_TIME = BASE_URL + "line?lineId=";
    //站点上各线路的到站状态，后接站点id
    public static final String CAR_STATION = BASE_URL + "station?stationId=";
    //是否已收藏
    public static final String IF_COLLECT = BASE_URL + "collect/check";
    //保存收藏
    public static final String SAVE_COLLECT = BASE_URL + "collect/save";
    //取消收藏
    public static final String DELETE_COLLECT = BASE_URL + "collect/delete";
}
