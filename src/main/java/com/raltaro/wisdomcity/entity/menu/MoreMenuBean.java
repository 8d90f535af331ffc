package com.raltaro.wisdomcity.entity.menu;

import java.util.List;

/**
 * A group of the full menu and its entries; isMine is "Y" for an entry on the user's home menu.
 */
public class MoreMenuBean {
    private String dataName;
    private List<AddListBean> addList;

    public String getDataName() {
        return dataName;
    }

    public List<AddListBean> getAddList() {
        return addList;
    }

    /**
     * It has MenuEntity's fields plus isMine, so an entry can be copied to the home menu field by
     * field.
     */
    public static class AddListBean {
        private String muName;
        private String muCode;
        private String muUrl;
        private String iconUrl;
        private String isLink;
        private String isMine;

        public String getMuName() {
            return muName;
        }

        public String getMuCode() {
            return muCode;
        }

        public String getMuUrl() {
            return muUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getIsLink() {
            return isLink;
        }

        public String getIsMine() {
            return isMine;
        }
    }
}
