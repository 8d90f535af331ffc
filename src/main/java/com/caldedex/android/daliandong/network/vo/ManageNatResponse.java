package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * The venues server's reply with the options of a system parameter list.
 */
public class ManageNatResponse {
    /**
     * Unlike the other venues replies there is no exception field, so an error text in the reply
     * is dropped. Only status tells a failure.
     */
    private int status;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * Null when the reply has no itemList key.
         */
        private List<ItemListBean> itemList;

        public List<ItemListBean> getItemList() {
            return itemList;
        }
    }
}
