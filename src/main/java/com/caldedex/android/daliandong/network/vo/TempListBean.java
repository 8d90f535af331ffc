/*
 * Mirrors a paged reply of stored cases as pager.result. Each ResultBean inherits the common case
 * fields from CaseListBean.PagerBean.ResultBean and adds the point where the case happened, as lat
 * and lng strings, and the codes of its street, community, property and categories. Setters let a
 * caller change a stored case's time, address, description and point in place.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * The user's stored (暂存) cases, not reported yet.
 */
public class TempListBean {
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
         * A stored case, with the point where it happened and the codes of its street, community,
         * property and categories.
         */
        public static class ResultBean extends CaseListBean.PagerBean.ResultBean {
            /**
             * Kept as the strings the reply holds. They are null when the keys are absent, so a
             * reader checks them before parsing.
             */
            private String lat;
            private String lng;
            private String belongToStreet;
            private String belongToCommunity;
            private String caseProperty;
            private String casePrimaryCategory;
            private String caseSecondaryCategory;

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getBelongToStreet() {
                return belongToStreet;
            }

            public String getBelongToCommunity() {
                return belongToCommunity;
            }

            public String getCaseProperty() {
                return caseProperty;
            }

            public String getCasePrimaryCategory() {
                return casePrimaryCategory;
            }

            public String getCaseSecondaryCategory() {
                return caseSecondaryCategory;
            }

            /**
             * occurTime, address and description belong to the parent case class. These setters
             * reach them directly, which works only because the parent leaves them non-private.
             */
            public void setOccurTime(String occurTime) {
                this.occurTime = occurTime;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }
        }
    }
}
