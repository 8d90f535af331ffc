/*
 * Holds a reply body with a single list, resumeeducationList, of education entries. The getters
 * return each string field as the server sent it, and the times are not parsed.
 */
package com.garrenex.job.bean;

import java.util.List;

/**
 * The education of a resume.
 */
public class ResumeEducationListBean {
    /**
     * Null when the reply has no such list, and ResumeInfoListViewModel then posts that null
     * unchanged.
     */
    private List<ResumeeducationListBean> resumeeducationList;

    public List<ResumeeducationListBean> getResumeeducationList() {
        return resumeeducationList;
    }

    public static class ResumeeducationListBean {
        private String SCHOOL_NAME;
        private String START_TIME;
        private String END_TIME;
        private String XL_NAME;
        private String ZY;

        public String getSCHOOL_NAME() {
            return SCHOOL_NAME;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public String getXL_NAME() {
            return XL_NAME;
        }

        public String getZY() {
            return ZY;
        }
    }
}
