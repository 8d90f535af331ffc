/*
 * Holds a reply body with a single list, resumeintentionList, of job intentions. Each entry holds
 * the job and four named values as strings, and its getters return them as the server sent them.
 */
package com.garrenex.job.bean;

import java.util.List;

/**
 * The job intentions of a resume.
 */
public class ResumeIntentionListBean {
    /**
     * Null when the reply lacks the list, and ResumeInfoListViewModel then posts that null
     * unchanged.
     */
    private List<ResumeintentionListBean> resumeintentionList;

    public List<ResumeintentionListBean> getResumeintentionList() {
        return resumeintentionList;
    }

    public static class ResumeintentionListBean {
        private String JOB;
        private String HYXZ_NAME;
        private String GZDD_NAME;
        private String SALARY_NAME;
        private String GZXZ_NAME;

        public String getJOB() {
            return JOB;
        }

        public String getHYXZ_NAME() {
            return HYXZ_NAME;
        }

        public String getGZDD_NAME() {
            return GZDD_NAME;
        }

        public String getSALARY_NAME() {
            return SALARY_NAME;
        }

        public String getGZXZ_NAME() {
            return GZXZ_NAME;
        }
    }
}
