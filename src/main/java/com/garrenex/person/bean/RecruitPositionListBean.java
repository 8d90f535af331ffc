/*
 * Wraps one page of jobs as returned by the job list request, and JobsManViewModel unwraps it to
 * the list alone. Its JobListBean also serves, on its own, as the body of the single-job request.
 */
package com.garrenex.person.bean;

import java.util.List;

/**
 * A page of jobs. Each job names its enterprise, and ZWLD holds its highlight codes (职位亮点),
 * separated by commas.
 */
public class RecruitPositionListBean {
    private List<JobListBean> jobList;

    public List<JobListBean> getJobList() {
        return jobList;
    }

    /**
     * A job together with its enterprise's ID, name and logo. Every field is text as received, and
     * the enterprise ID is what JobDetailsActivity passes on to the company pages.
     */
    public static class JobListBean {
        private String ID;
        private String NAME;
        private String CREATE_TIME;
        private String ENTERPRISE_ID;
        private String ENTERPRISE_NAME;
        private String ENTERPRISE_LOGO;
        private String GZDD;
        private String SALARY_NAME;
        private String GZJY_NAME;
        private String XL_NAME;
        private String GZXZ_NAME;
        /**
         * JobDetailsActivity splits this on commas; a null or empty value shows no highlights.
         */
        private String ZWLD;

        public String getID() {
            return ID;
        }

        public String getNAME() {
            return NAME;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public String getENTERPRISE_ID() {
            return ENTERPRISE_ID;
        }

        public String getENTERPRISE_NAME() {
            return ENTERPRISE_NAME;
        }

        public String getENTERPRISE_LOGO() {
            return ENTERPRISE_LOGO;
        }

        public String getGZDD() {
            return GZDD;
        }

        public String getSALARY_NAME() {
            return SALARY_NAME;
        }

        public String getGZJY_NAME() {
            return GZJY_NAME;
        }

        public String getXL_NAME() {
            return XL_NAME;
        }

        public String getGZXZ_NAME() {
            return GZXZ_NAME;
        }

        public String getZWLD() {
            return ZWLD;
        }
    }
}
