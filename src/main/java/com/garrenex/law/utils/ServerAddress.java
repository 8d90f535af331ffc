/*
 * Forms every law server endpoint by appending a path to one shared base, so changing SERVER moves
 * all of them at once. The values are compile-time constants.
 */
package com.garrenex.law.utils;

/**
 * The law server's addresses.
 */
public class ServerAddress {
    /**
     * Ends with a slash, so each path below is appended without one.
     */
    private static final String SERVER = "http://law.example:8082/law/";

    //首页服务分类
    public static final String HOME_PAGE_CHANNELLIST1 = SERVER + "channel/home";
    //首页推荐律师
    public static final String LAWYER_HOME_LIST = SERVER + "lawyer/home";
    //选择分类
    public static final String SERVICE_PAGE_CHANNELLIST1 = SERVER + "channel/list";
    //律师列表(分页)
    public static final String LAWYER_LIST_PAGE = SERVER + "lawyer/list";
    //律师咨询次数加一
    public static final String UPDATE_LAWYERS_CONSULT_COUNT = SERVER + "lawyer/consult";
    //空闲的会议账号
    public static final String FREE_HST_USER = SERVER + "hst/free";
    //会议账号置忙或空闲
    public static final String LAWYER_HST_USER = SERVER + "hst/status";
}
