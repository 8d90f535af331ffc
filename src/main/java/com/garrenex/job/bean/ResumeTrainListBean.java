/*
 * Holds a reply body with a single list, resumetrainingList, of training entries. Each entry has a
 * name, start and end times as strings, and its own nested list of certificate pictures.
 */
package com.garrenex.job.bean;

import java.util.List;

/**
 * The training of a resume, each with its certificate pictures.
 */
public class ResumeTrainListBean {
    private List<ResumetrainingListBean> resumetrainingList;

    public List<ResumetrainingListBean> getResumetrainingList() {
        return resumetrainingList;
    }

    public static class ResumetrainingListBean {
        private String NAME;
        private String START_TIME;
        private String END_TIME;

        public String getNAME() {
            return NAME;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        /**
         * The pictures arrive nested inside each training entry, so one reply carries both the
         * entries and their certificates. The list is null when the entry has none.
         */
        private List<ZsListBean> zsList;

        public List<ZsListBean> getZsList() {
            return zsList;
        }

        public static class ZsListBean {
            private String ZS_PIC;

            public String getZS_PIC() {
                return ZS_PIC;
            }
        }
    }
}
