package com.caldedex.android.daliandong.config;

/**
 * Addresses of the grid server.
 */
public class ServerAddress {
    public static final String BASE_URL = "http://cases.example:8082/nmp/app/";

    public static final String LOGIN = BASE_URL + "login.do";
    public static final String CHECK_COOKIE = BASE_URL + "checkCookie.do";
    public static final String USER_INFO = BASE_URL + "user/info.do";
    public static final String SAVE_USER_PROFILE = BASE_URL + "user/save.do";
    public static final String MODIFY_PASSWORD = BASE_URL + "user/modifyPassword.do";
    public static final String USER_AVATAR = BASE_URL + "user/avatar.do";
    public static final String UPLOAD_USER_AVATAR = BASE_URL + "user/uploadAvatar.do";
    public static final String NOTE_LIST = BASE_URL + "note/list.do";
    public static final String SAVE_NOTE = BASE_URL + "note/save.do";
    public static final String DELETE_NOTE = BASE_URL + "note/delete.do";
    public static final String CHECK_VERSION = BASE_URL + "version/check.do";
    /** Maps a grid's id to its id on the information system (the venues server). */
    public static final String WGID_TO_XLYID = "http://venues.example:8082/xly/app/wg/wgIdToXlyId.html";
}
