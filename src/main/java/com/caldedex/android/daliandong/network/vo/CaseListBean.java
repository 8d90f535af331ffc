/*
 * The reply nests the cases, so callers reach the list through getPager().getResult(). Either
 * level may be null when the reply lacks it.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * One page of cases.
 */
public class CaseListBean {
    private PagerBean pager;

    public PagerBean getPager() {
        return pager;
    }

    public static class PagerBean {
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * A case: its number, what and where it is, when it happened, and the workflow node it
         * waits at (status).
         */
        public static class ResultBean {
            /**
             * The fields are protected rather than private, so subclasses can read them directly.
             */
            protected String id;
            protected String status;
            protected String caseNumber;
            protected String description;
            protected String address;
            protected String occurTime;

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public String getCaseNumber() {
                return caseNumber;
            }

            public String getDescription() {
                return description;
            }

            public String getAddress() {
                return address;
            }

            public String getOccurTime() {
                return occurTime;
            }
        }
    }
}
