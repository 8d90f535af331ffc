/*
 * Endpoint addresses of the grid server. Each one is built by appending a relative path to
 * BASE_URL, so a change to that one base moves every constant except the last. All of them are
 * compile-time constants, so they are inlined into the classes that read them, and those classes
 * must be rebuilt when a value changes.
 */
package com.caldedex.android.daliandong.config;

/**
 * Addresses of the grid server.
 */
public class ServerAddress {
    /**
     * The root that every address except WGID_TO_XLYID is appended to. It must end with a slash,
     * because the relative paths below begin without one.
     */
    public static final String BASE_URL = "http://cases.example:8082/nmp/app/";

    /**
     * Login, the session check, and the user's profile, password and avatar.
     */
    public static final String LOGIN = BASE_URL + "login.do";
    public static final String CHECK_COOKIE = BASE_URL + "checkCookie.do";
    public static final String USER_INFO = BASE_URL + "user/info.do";
    public static final String SAVE_USER_PROFILE = BASE_URL + "user/save.do";
    public static final String MODIFY_PASSWORD = BASE_URL + "user/modifyPassword.do";
    public static final String USER_AVATAR = BASE_URL + "user/avatar.do";
    public static final String UPLOAD_USER_AVATAR = BASE_URL + "user/uploadAvatar.do";
    /**
     * Notes, the version check and the support staff list; BaseTileFragment posts a gridId to
     * SUPPORT_STAFF.
     */
    public static final String NOTE_LIST = BASE_URL + "note/list.do";
    public static final String SAVE_NOTE = BASE_URL + "note/save.do";
    public static final String DELETE_NOTE = BASE_URL + "note/delete.do";
    public static final String CHECK_VERSION = BASE_URL + "version/check.do";
    public static final String SUPPORT_STAFF = BASE_URL + "grid/staff.do";
    /**
     * Case lists, one per stage of work, then the two searches and the attribute and category
     * lookups.
     */
    public static final String REHANDLE_LIST = BASE_URL + "case/reHandleList.do";
    public static final String VERIFY_LIST = BASE_URL + "case/verifyList.do";
    public static final String HANDLE_LIST = BASE_URL + "case/handleList.do";
    public static final String CHECK_LIST = BASE_URL + "case/checkList.do";
    public static final String SUPERIOR_FACTION_LIST = BASE_URL + "case/superiorFactionList.do";
    public static final String CASE_SEARCH = BASE_URL + "case/search.do";
    public static final String SELF_CASE_SEARCH = BASE_URL + "case/searchSelf.do";
    public static final String CASE_ATTRIBUTE = BASE_URL + "case/attributes.do";
    public static final String CASE_CATEGORY = BASE_URL + "case/categories.do";
    /**
     * Region lookups at three levels.
     */
    public static final String STREETS = BASE_URL + "region/streets.do";
    public static final String COMMUNITIES = BASE_URL + "region/communities.do";
    public static final String GRIDS = BASE_URL + "region/grids.do";
    /**
     * Reporting a case and the stored cases; TempStoreListViewModel posts to TEMP_LIST and
     * TEMP_INFO.
     */
    public static final String REPORT_CASE = BASE_URL + "case/report.do";
    public static final String TEMP_LIST = BASE_URL + "case/tempList.do";
    public static final String TEMP_INFO = BASE_URL + "case/tempInfo.do";
    public static final String PROGRESS_LIST = BASE_URL + "progress/list.do";
    public static final String PROGRESS_DETAIL = BASE_URL + "progress/detail.do";
    /** Maps a grid's id to its id on the information system (the venues server). */
    public static final String WGID_TO_XLYID = "http://venues.example:8082/xly/app/wg/wgIdToXlyId.html";
}
