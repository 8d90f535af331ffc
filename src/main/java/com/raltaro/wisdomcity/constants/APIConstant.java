/*
 * Holds the app's server and web addresses as static strings: a few base prefixes, plus endpoint
 * and page paths built by concatenating onto PROTOCOL or WEB_URL_BASE. The concatenations run
 * once, when the class initializes, in textual order. Each derived field therefore keeps the base
 * value as it stood at that moment. The fields are not final, so assigning a new PROTOCOL or
 * WEB_URL_BASE later leaves the already-built strings unchanged, and each derived field would have
 * to be reassigned as well.
 */
package com.raltaro.wisdomcity.constants;

public class APIConstant {
    /**
     * Standalone prefix that no other field here is built from. It repeats the host used by
     * PROTOCOL, WEB_URL_BASE and WSS, so changing the host means editing each of these by hand.
     */
    public static String BASE_IMG_HEAD = "https://app.example";
    /**
     * Final, unlike its neighbours, so it cannot be reassigned. It has no scheme prefix, and no
     * other constant in this class is derived from it.
     */
    public static final String COMPANY_DOMIAM = "192.168.2.151:8088/trunk";

    /**
     * Base for every endpoint from API_Menu through API_LOGOUT. Its value at class initialization
     * is fixed into each of them.
     */
    public static String PROTOCOL = "https://app.example/stzdn";
    /**
     * Ends with '#', so the page paths appended to it land in the URL fragment, which browsers do
     * not send to the server as part of the request path.
     */
    public static String WEB_URL_BASE = "https://app.example/#";
    /**
     * WebSocket address with its own port and path, kept apart from PROTOCOL and not derived from
     * it.
     */
    public static String WSS = "wss://app.example:5001/wss";

    public static String API_Menu = PROTOCOL + "/security/queryMobileResource.do";
    /**
     * Uses the Spring Security form-login processing path, not the .do or .action suffix that the
     * other endpoints here use.
     */
    public static String API_LOGIN = PROTOCOL + "/j_spring_security_check";
    public static String API_GET_USER = PROTOCOL + "/security/mobileSessionUser.do";


    public static String API_QUERY_BY_CODE = PROTOCOL + "/base/queryHTMLCmCustomCRUDAction.do";
    public static String API_QUERY_BY_CODE_PAGE = PROTOCOL + "/base/queryPageHTMLCmCustomCRUDAction.do";
    public static String API_QUERY_BY_CODE_REL_PAGE = PROTOCOL + "/base/queryRelHTMLCmCustomCRUDAction.do";
    public static String API_INSERT_SUBMIT = PROTOCOL + "/base/insertHTMLBackCmCustomCRUDAction.do";
    public static String API_SendVerCodeUrl = PROTOCOL + "/mini/sendCodeMini.do";
    public static String API_DeleteMultiFile = PROTOCOL + "/base/deleteMultiFileFileCommon.do";
    /**
     * Uses the .action suffix, as API_UploadAvator does, while the other file endpoints use .do.
     */
    public static String API_UploadImage = PROTOCOL + "/base/mappUpLoadFileFileCommon.action";
    public static String API_UploadAvator = PROTOCOL + "/base/mappHeaderImgFileCommon.action";
    public static String API_QueryFile = PROTOCOL + "/base/mobileQueryFileCommon.do";
    public static String API_DownloafImage = PROTOCOL + "/base/downloadFileCommon.do";
    public static String API_UploadImgUrl = PROTOCOL + "/base/miniUpLoadFileFileCommon.do";
    public static String API_QUERY_VIDEO_NUM = PROTOCOL + "/security/queryVideoDataUser.do";


    /**
     * Resolves to exactly the same URL string as API_SAVE_PRODUCE.
     */
    public static String API_SUBMIT_VALUE = PROTOCOL + "/base/callProcedureCmCustomCRUDAction.do";
    public static String API_QUERY_PAGE_REL = PROTOCOL + "/base/queryPageRelHTMLCmCustomCRUDAction.do";
    public static String API_QUERY_CALL = PROTOCOL + "/security/queryCallDataUser.do";
    public static String API_UPDATE_CODE = PROTOCOL + "/base/updateHTMLCmCustomCRUDAction.do";
    public static String API_DELETE_CODE = PROTOCOL + "/base/deleteHTMLCmCustomCRUDAction.do";
    public static String API_LOGIN_PHONE = PROTOCOL + "/mapp/loginByPwMobApp.do";
    public static String API_LOGIN_TWO_TOKEN = PROTOCOL + "/mapp/loginTwoTokenMobApp.do";
    public static String API_REFRESH_TOKEN = PROTOCOL + "/mapp/refreshTokenMobApp.do";
    public static String API_CHECK_TOKEN = PROTOCOL + "/mapp/checkTokenMobApp.do";
    public static String API_REGISTER_PHONE = PROTOCOL + "/mapp/registerMaUser.do";
    public static String API_WRITE_OFF_ACCOUNT = PROTOCOL + "/mapp/withdrawMobApp.do";
    public static String API_CHANGE_PASSWORD = PROTOCOL + "/mapp/changePasswordMaUser.do";
    public static String API_CHECK_OLD_PHONE = PROTOCOL + "/mapp/chkOldMobileMaUser.do";
    public static String API_UPD_NEW_PHONE = PROTOCOL + "/mapp/updNewMobileMaUser.do";
    public static String API_CHANGE_USER_INFO = PROTOCOL + "/mapp/editMaUser.do";
    public static String API_Author_INFO = PROTOCOL + "/mapp/editWithCardMaUser.do";
    public static String API_GET_USER_INFO = PROTOCOL + "/mapp/loadUserMaUser.do";
    public static String API_BIND_ACCOUNT = PROTOCOL + "/mapp/bindDjByMobileMaUser.do";
    public static String API_BIND_ACCOUNT_MINI_WX = PROTOCOL + "/mapp/bindByMobileMaUser.do";
    public static String API_BIND_ACCOUNT_PARTY = PROTOCOL + "/mapp/bindPartyByMobileMaUser.do";
    public static String API_QUERY_WEATHER = PROTOCOL + "/inter/aliGpsStation.do";
    /**
     * Identical to API_SUBMIT_VALUE, so a change to one path is not reflected in the other.
     */
    public static String API_SAVE_PRODUCE = PROTOCOL + "/base/callProcedureCmCustomCRUDAction.do";

    public static String API_NEWS_WX = PROTOCOL + "/mapp/getNewsMaUser.do";
    public static String API_PAGES_NEWS_WX = PROTOCOL + "/mapp/getPageNewsMaUser.do";
    public static String API_QUERY_INFO = PROTOCOL + "/mapp/queryInfoMaNotice.do";
    public static String API_CHECK_ONLINE_USER = PROTOCOL + "/security/checkMOnlinesUser.do";
    public static String API_LOGOUT = PROTOCOL + "/mapp/logoutMobApp.do";


    //网址
    public static String API_NET_URL = "https://mp.weixin.qq.com/s/XNHRBemu-o2odLi5ZmEmqQ";
    //督办任务
    public static String WEB_URL_DDRW = WEB_URL_BASE + "/newTaskList?type=group&typeName=%E7%9D%A3%E5%8A%9E%E4%BB%BB%E5%8A%A1";
    //我的审批
    public static String WEB_URL_WDPS = WEB_URL_BASE + "/newTaskList?type=check&typeName=%E6%88%91%E7%9A%84%E5%AE%A1%E6%89%B9";
    //新进展
    public static String WEB_URL_XJZ = WEB_URL_BASE + "/newTaskList?type=newTip&typeName=%E6%96%B0%E8%BF%9B%E5%B1%95";
    //领导督办
    public static String WEB_URL_LDDB = WEB_URL_BASE + "/newLeadList?type=chkLeadTasks&typeName=%E9%A2%86%E5%AF%BC%E7%9D%A3%E5%8A%9E&chkTypeCode=P";
    //部门阅办
    public static String WEB_URL_BMYB = WEB_URL_BASE + "/newLeadList?type=chkLeadTasks&typeName=%E9%83%A8%E9%97%A8%E9%98%85%E5%8A%9E&chkTypeCode=Y";
    //通用
    public static String WEB_URL_SBD = WEB_URL_BASE + "/service?";
    /**
     * Like WEB_URL_SBD, these page prefixes end in '?', so text appended to them becomes the query
     * string of the fragment route.
     */
    public static String WEB_URL_TJSQ = WEB_URL_BASE + "/appeal?";//添加申请
    public static String WEB_URL_TSJY = WEB_URL_BASE + "/complaint?";//我的投诉
    public static String WEB_URL_HDBA = WEB_URL_BASE + "/activity?";
    public static String WEB_URL_WDSQ = WEB_URL_BASE + "/myAppeal?";//我的申请
    public static String WEB_URL_XQCX = WEB_URL_BASE + "/schoolQuery?";//学区查询
    public static String WEB_URL_QIYESUQIU = WEB_URL_BASE + "/enterpriseIndex?";//企业诉求
    public static String WEB_URL_QYZC = WEB_URL_BASE + "/register?";//企业注册

    /**
     * Complete external page address, not built from WEB_URL_BASE. Its query already contains
     * navigationBar=true, the same text as CODE.CODE_NAVIGATION.
     */
    public static String WEB_URL_CHELAILE = "https://web.chelaile.net.cn/ch5/index.html?src=YOUR_SOURCE_ID&showHeader=1&navigationBar=true&showHomeBack=0&showTopLogo=1&hideFooter=1&showWxmpFooter=0&hideCity=0&switchCity=0&showAllCity=0&showFav=0&showLineReview=0&showFrontLoading=0&topLogoUnredirect=1&supportSubway=0&homePage=linearound&homePagetitle=%E8%BD%A6%E6%9D%A5%E4%BA%86&cityId=107&cityName=%E7%9B%98%E9%94%A6&noCheckCity=1&utm_source=YOUR_SOURCE_ID&utm_medium=entrance";//车来了

    /**
     * The inner deep link follows scheme= without being encoded, so its own '?' and appId become
     * part of the outer https link's query string.
     */
    public static String ALIPAY_MINI_SHJF = "https://ds.alipay.com/?scheme=alipays://platformapi/startapp?appId=20000193";

    /**
     * Same shape as ALIPAY_MINI_SHJF and differs only in the appId value.
     */
    public static String ALIPAY_MINI_JG123 = "https://ds.alipay.com/?scheme=alipays://platformapi/startapp?appId=2019050964403523";//交管123小程序
}
