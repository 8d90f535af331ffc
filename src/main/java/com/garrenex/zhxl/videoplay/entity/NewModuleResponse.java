/*
 * Gson reads history, capture and collection replies into this: a status, an exception message,
 * and a body holding the history list and a picture address. Each field name must match its JSON
 * key exactly, upper case included, or the field stays null.
 */
package com.garrenex.zhxl.videoplay.entity;

import java.util.List;

/**
 * Reply of the history, capture and collection requests.
 */
public class NewModuleResponse {
    /**
     * Callers treat 200 as success.
     */
    private int status;
    /**
     * Shown to the user when status is not 200.
     */
    private String exception;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public String getException() {
        return exception;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ItemListBean> jkinfohistoryList;
        private String picUrl;

        public List<ItemListBean> getJkinfohistoryList() {
            return jkinfohistoryList;
        }

        public String getPicUrl() {
            return picUrl;
        }

        /** 浏览记录 */
        public static class ItemListBean {
            private String CODE;
            private String NAME;
            /**
             * Kept as the server's text, not read as a boolean.
             */
            private String IS_COLLECTION;
            private String SOURCE_TYPE;
            private String PREVIEW_URL;

            public String getCODE() {
                return CODE;
            }

            public String getNAME() {
                return NAME;
            }

            public String getIS_COLLECTION() {
                return IS_COLLECTION;
            }

            public String getSOURCE_TYPE() {
                return SOURCE_TYPE;
            }

            public String getPREVIEW_URL() {
                return PREVIEW_URL;
            }
        }
    }
}
