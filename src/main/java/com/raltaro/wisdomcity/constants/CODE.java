/*
 * Collects the string keys and values the app exchanges with or compares against the server:
 * data-set query codes, form and flow codes, menu-permission codes, list type markers,
 * query-string fragments, stored-procedure names and package identifiers. Every member is a static
 * field and none carries behaviour. All of them except MD5_SALT are non-final, so any code can
 * reassign them, and later reads see the new value.
 */
package com.raltaro.wisdomcity.constants;

public class CODE {
    /**
     * Holds values shaped as application package identifiers, not query codes.
     */
    public static String APP_PACKAGE_JIAOGUAN = "com.tmri.app.main";
    public static String APP_PACKAGE_LST = "llbt.ccb.lnga";
    public static String CODE_APP_VERSON = "appVersion";//APP版本
    public static String CODE_APP_NOTICE_INFO = "appNoticeInfo";
    public static String CODE_APP_BANNER = "appBanner";//首页Banner
    public static String CODE_APP_MENUS = "appMenus";//Menus
    public static String CODE_APP_Com_MENU = "appComMenus";//Menus
    /**
     * Uppercase markers, unlike the camelCase data codes around them, and string equality is
     * case-sensitive.
     */
    public static String CODE_TYPE_BANNER = "BANNER";
    public static String CODE_TYPE_NOTICE = "NOTICE";
    public static String CODE_APP_USER_MENU = "appUserMenu";//我的功能
    public static String CODE_APP_MENU_LIST = "appMenuList";
    public static String CODE_SUBMIT_VALUE = "submitValue";//表单
    public static String CODE_SUBMIT_CODE = "flowCode";//表单编码
    /**
     * Holds a specific code value, whereas CODE_SUBMIT_CODE holds the word flowCode itself.
     */
    public static String CODE_SUBMIT_CODE_MEETING = "FLOW6205";//表单编码--预约会议室
    public static String CODE_APPLY_CARD = "applyCard";//一卡通
    public static String CODE_APPLY_EVENT = "applyEvent";//一卡通办理事项数据
    /**
     * Already in key=value form, unlike the bare keys around it.
     */
    public static String CODE_X5WEBVIEW = "x5webview=true";
    public static String CODE_NAVIGATION = "navigationBar=true";
    public static String CODE_START = "startPage";//默认开始项
    /**
     * Its value is endPage, the counterpart of CODE_START's startPage.
     */
    public static String CODE_LIMIT = "endPage";//默认结束项
    public static String CODE_COMMON_FILES = "commonFiles";//附件信息
    public static String CODE_PK_PRO_NAME = "pkProName";
    public static String CODE_CARD_QR_CODE = "cardQrCode";//一卡通二维码
    public static String CODE_EVENT_RULE = "eventRule";//事件规则
    /**
     * These codes are written in snake_case and must be matched exactly as written.
     */
    public static String CODE_MEETING = "meet_room_list";//会议室
    public static String CODE_ROOM_USER = "room_user";//我的会议室预约
    public static String CODE_MYRESERVE = "my_room_order";//我的预约
    public static String CODE_ROOM_PERSON = "room_person";//我的会议室用户
    public static String CODE_TASK_FILES = "taskFiles";//附件
    public static String CODE_DICT_ITEM = "dicData";//字典
    public static String CODE_DICT_EVENT_TYPE = "eventType";//事件类型
    public static String CODE_UP_ORG = "up_org";//父机构编码
    /**
     * Has a dotted package.procedure shape rather than a plain data code.
     */
    public static String CODE_SAVE_USER_MENU = "Pkg_mapp.up_ma_user_menu";//保存个人页面菜单
    public static String CODE_SYS_PARAM = "sysParam";
    public static String CODE_MOBILE_PARM = "mobileParm";
    public static String CODE_POLICE_DATA = "policeData";//警员信息
    public static String CODE_HOME_TASK = "homeTask";//首页数据状态接口
    public static String CODE_MESSAGE = "message";//消息类型
    public static String CODE_ORGANIZATION = "organization";//担责单位
    public static String CODE_SORT_CODE = "sortCode";//排序字段


    //首页图标权限的code
    public static String MOBILE_MENU_TRAVEL = "mob_travel";//车来了
    /**
     * Like the other MOBILE_MENU_ values, this is a lowercase code with the mob_ prefix.
     */
    public static String MOBILE_MENU_SSP = "mob_ssp";
    public static String MOBILE_MENU_IDCARD = "mob_idcard";
    public static String MOBILE_MENU_JG123 = "mob_jg123";//交管123
    public static String MOBILE_MENU_WGT = "mob_wgt";//微国土
    public static String MOBILE_MENU_SPJK = "mob_spjk";//视频监控
    public static String MOBILE_MENU_ACT_RECORDS = "mob_act_records";//活动历史记录
    public static String MOBILE_MENU_OA = "mob_oa";//OA
    public static String MOBILE_MENU_PARTY_NEWS = "mob_party_news";//党建信息
    /**
     * The code suffix zhdj does not echo the field name, unlike most of its neighbours.
     */
    public static String MOBILE_MENU_PARTY = "mob_zhdj";//智慧党建信息
    public static String MOBILE_MENU_LST = "mob_lst";


    /**
     * Data codes grouped with MOBILE_MENU_SSP above.
     */
    public static String CODE_SSP = "miniSSP";
    public static String CODE_SSP_INFO = "miniSSPInfo";
    public static String CODE_SSP_TASK_PRO_LIST = "taskProList";


    //列表图标判断
    public static String CUSTOM_TYPE_MORE = "MORE";
    public static String CUSTOM_TYPE_YSJ = "YSJ";
    public static String CUSTOM_TYPE_XZSP = "XZSP";
    /**
     * Together with CUSTOM_TYPE_YES, this is one of two different affirmative spellings, and an
     * equality check against one does not match the other.
     */
    public static String CUSTOM_TYPE_TRUE = "true";
    public static String CUSTOM_TYPE_EDIT = "EDIT";//编辑
    public static String CUSTOM_TYPE_GZH = "GZH";//微信公众号
    public static String CUSTOM_TYPE_YES = "Y";

    //扫描二维码
    public static String SCAN_CODE_SIGN = "1001";//签到


    //支付宝小程序
    public static String CODE_ALIPAY = "alipay";//支付宝消息

    /**
     * Another package.procedure name. It spells the prefix pkg_ in lowercase, where
     * CODE_SAVE_USER_MENU writes Pkg_.
     */
    public static String CODE_SAVE_SSP_EVALUATE = "pkg_task.up_task_star";//评价星级


    //md5加密的盐
    public static final String MD5_SALT = "YOUR_MD5_SALT";
}
