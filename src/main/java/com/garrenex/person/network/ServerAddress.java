package com.garrenex.person.network;

/**
 * Addresses of the HR server (找工作 and 找人才).
 */
public class ServerAddress {
    /**
     * Ends with a slash, so the paths below are appended without one.
     */
    private static final String BASE_URL = "http://hr.example:8082/hr/app/";

    /** 系统参数列表: pcode, is_show_all */
    public static final String GET_ITEM_LISTS = BASE_URL + "sysparam/getItemList.html";

    /** 职位列表: currentPage, showCount, ENTERPRISE_ID, SALARY, GZJY, XL */
    public static final String GET_JOB_LIST = BASE_URL + "job/getJobList.html";
    /** 职位详情: ID */
    public static final String GET_JOB_BY_ID = BASE_URL + "job/getJobById.html";

    /** 企业信息: ID */
    public static final String GET_ENTERPRISE_BY_ID = BASE_URL + "enterprise/getEnterpriseById.html";
    /** 企业资质列表: ENTERPRISE_ID */
    public static final String GET_ENTERPRISE_QUA_LIST = BASE_URL + "enterprise/getQuaList.html";

    /** 简历列表: currentPage, showCount */
    public static final String GET_RESUME_LIST = BASE_URL + "resume/getResumeList.html";
    /** 简历基本信息和各项列表: RESUME_ID */
    public static final String GET_RESUME_INFO = BASE_URL + "resume/getResumeInfo.html";
    /**
     * These four resume lists share the resume/ path under BASE_URL.
     */
    public static final String GET_RESUME_INTENTION_LIST = BASE_URL + "resume/getIntentionList.html";
    public static final String GET_RESUME_WORK_LIST = BASE_URL + "resume/getWorkList.html";
    public static final String GET_RESUME_EDUCATION_LIST = BASE_URL + "resume/getEducationList.html";
    public static final String GET_RESUME_TRAIN_LIST = BASE_URL + "resume/getTrainingList.html";
}
