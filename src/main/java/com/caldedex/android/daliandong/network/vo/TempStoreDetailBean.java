/*
 * Mirrors the reply with a stored case's detail. BaseResponseBean supplies the outer fields and is
 * typed here with DataBean, whose temporaryCase list holds TemporaryCaseBean rows. Each row
 * carries the display names of the case's street, community, grid (manageNetworkName), property
 * and primary, secondary and child categories. Unlike most reply rows, these have setters, so a
 * caller can overwrite a name after reading it.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * The detail of a stored case: the names of its street, community, grid, property and categories.
 */
public class TempStoreDetailBean extends BaseResponseBean<TempStoreDetailBean.DataBean> {

    /**
     * The rows arrive as a list, and a missing key leaves it null. A reader checks for null or
     * empty before taking a row.
     */
    public static class DataBean {
        private List<TemporaryCaseBean> temporaryCase;

        public List<TemporaryCaseBean> getTemporaryCase() {
            return temporaryCase;
        }
    }

    /**
     * A static nested class, so a row can be built and filled on its own without an enclosing
     * TempStoreDetailBean.
     */
    public static class TemporaryCaseBean {
        private String belongToStreetName;
        private String belongToCommunityName;
        private String manageNetworkName;
        private String casePropertyName;
        private String casePrimaryCategoryName;
        private String caseSecondaryCategoryName;
        private String caseChildCategoryName;

        public String getBelongToStreetName() {
            return belongToStreetName;
        }

        public void setBelongToStreetName(String belongToStreetName) {
            this.belongToStreetName = belongToStreetName;
        }

        public String getBelongToCommunityName() {
            return belongToCommunityName;
        }

        public void setBelongToCommunityName(String belongToCommunityName) {
            this.belongToCommunityName = belongToCommunityName;
        }

        public String getManageNetworkName() {
            return manageNetworkName;
        }

        public void setManageNetworkName(String manageNetworkName) {
            this.manageNetworkName = manageNetworkName;
        }

        public String getCasePropertyName() {
            return casePropertyName;
        }

        public void setCasePropertyName(String casePropertyName) {
            this.casePropertyName = casePropertyName;
        }

        public String getCasePrimaryCategoryName() {
            return casePrimaryCategoryName;
        }

        public void setCasePrimaryCategoryName(String casePrimaryCategoryName) {
            this.casePrimaryCategoryName = casePrimaryCategoryName;
        }

        public String getCaseSecondaryCategoryName() {
            return caseSecondaryCategoryName;
        }

        public void setCaseSecondaryCategoryName(String caseSecondaryCategoryName) {
            this.caseSecondaryCategoryName = caseSecondaryCategoryName;
        }

        public String getCaseChildCategoryName() {
            return caseChildCategoryName;
        }

        public void setCaseChildCategoryName(String caseChildCategoryName) {
            this.caseChildCategoryName = caseChildCategoryName;
        }
    }
}
