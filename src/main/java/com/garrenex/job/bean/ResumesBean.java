/*
 * Holds one page of resumes from the reply as a single list, resumeList. Each entry carries the
 * IDs and the summary fields shown in a list row, and all of them are strings.
 */
package com.garrenex.job.bean;

import java.util.List;

/**
 * A page of resumes.
 */
public class ResumesBean {
    /**
     * Null when the reply lacks the list. An empty list is the page that tells the screen there
     * are no more resumes.
     */
    private List<ResumeListBean> resumeList;

    public List<ResumeListBean> getResumeList() {
        return resumeList;
    }

    public static class ResumeListBean {
        private String ID;
        private String USER_ID;
        private String JOB;
        private String SALARY_NAME;
        private String HEAD_ICON;
        private String REAL_NAME;
        /**
         * A string, so any sorting or comparing needs a conversion first.
         */
        private String AGE;
        private String GZJY_NAME;
        private String XL_NAME;

        public String getID() {
            return ID;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public String getJOB() {
            return JOB;
        }

        public String getSALARY_NAME() {
            return SALARY_NAME;
        }

        public String getHEAD_ICON() {
            return HEAD_ICON;
        }

        public String getREAL_NAME() {
            return REAL_NAME;
        }

        public String getAGE() {
            return AGE;
        }

        public String getGZJY_NAME() {
            return GZJY_NAME;
        }

        public String getXL_NAME() {
            return XL_NAME;
        }
    }
}
