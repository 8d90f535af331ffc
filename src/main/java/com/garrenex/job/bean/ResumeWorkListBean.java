/*
 * Holds a reply body with a single list, resumeworkList, of work entries. Each entry holds the
 * company, its times, the job, the work content and two named values, all as strings exactly as
 * the server sent them.
 */
package com.garrenex.job.bean;

import java.util.List;

/**
 * The work experience of a resume.
 */
public class ResumeWorkListBean {
    private List<ResumeworkListBean> resumeworkList;

    public List<ResumeworkListBean> getResumeworkList() {
        return resumeworkList;
    }

    public static class ResumeworkListBean {
        private String COMPANY_NAME;
        private String START_TIME;
        private String END_TIME;
        private String ZW;
        private String HYXZ_NAME;
        /**
         * Kept as a string, so nothing here checks or converts the amount.
         */
        private String SALARY;
        private String WORK_CONTENT;

        public String getCOMPANY_NAME() {
            return COMPANY_NAME;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public String getZW() {
            return ZW;
        }

        public String getHYXZ_NAME() {
            return HYXZ_NAME;
        }

        public String getSALARY() {
            return SALARY;
        }

        public String getWORK_CONTENT() {
            return WORK_CONTENT;
        }
    }
}
