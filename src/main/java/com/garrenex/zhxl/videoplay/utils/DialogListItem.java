/*
 * The shape Gson fills from the server's JSON replies. Each field name matches a JSON key exactly,
 * because Gson maps keys to fields by name, so renaming a field stops it being filled. A key
 * missing from a reply leaves its field null, 0 or false. The outer classes have only getters, so
 * their values come from parsing alone; the rows in ChannelListBean also have setters.
 */
package com.garrenex.zhxl.videoplay.utils;

import java.util.List;

/**
 * Reply of the video server's tree, favourites, preview, permission, preset and playback requests.
 * Each request fills only the parts of the body it concerns.
 */
public class DialogListItem {
    /**
     * An int, so it is 0 when the reply has no status.
     */
    private int status;
    private String exception;
    private String message;
    /**
     * Null when the reply carries no body.
     */
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public String getException() {
        return exception;
    }

    public String getMessage() {
        return message;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String PREVIEW_URL;
        /**
         * False when the key is missing.
         */
        private boolean IS_CAN_LOOKJK;
        /**
         * Both lists hold ChannelListBean rows, the kind BottomDialog displays; a list the reply
         * doesn't include stays null.
         */
        private List<ChannelListBean> itemList;
        private List<ChannelListBean> jkinfocollectionList;
        /**
         * Parsed as a String, not a boolean.
         */
        private String success;
        private List<JkinfopresetListBean> jkinfopresetList;
        private String PLAYBACK_URL;
        private String message;

        public String getPREVIEW_URL() {
            return PREVIEW_URL;
        }

        public boolean isIS_CAN_LOOKJK() {
            return IS_CAN_LOOKJK;
        }

        public List<ChannelListBean> getItemList() {
            return itemList;
        }

        public List<ChannelListBean> getJkinfocollectionList() {
            return jkinfocollectionList;
        }

        public String getSuccess() {
            return success;
        }

        public List<JkinfopresetListBean> getJkinfopresetList() {
            return jkinfopresetList;
        }

        public String getPLAYBACK_URL() {
            return PLAYBACK_URL;
        }

        public String getMessage() {
            return message;
        }

        /**
         * One row of the camera tree or of the favourites: a camera has a SOURCE_TYPE
         * ("self" or "cascade"), a folder has none.
         */
        public static class ChannelListBean {
            /**
             * Field names must stay identical to the JSON keys.
             */
            private String CODE;
            private String NAME;
            /**
             * BottomDialog treats exactly "Y" as starred.
             */
            private String IS_COLLECTION;
            /**
             * BottomDialog treats any non-empty value as a camera and an empty one as a folder.
             */
            private String SOURCE_TYPE;
            private String PREVIEW_URL;
            private String CAMERA_TYPE_NAME;
            private String ID;

            public String getCODE() {
                return CODE;
            }

            /**
             * The only setters in the reply, so rows can be built or changed after parsing.
             */
            public void setCODE(String CODE) {
                this.CODE = CODE;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getIS_COLLECTION() {
                return IS_COLLECTION;
            }

            public void setIS_COLLECTION(String IS_COLLECTION) {
                this.IS_COLLECTION = IS_COLLECTION;
            }

            public String getSOURCE_TYPE() {
                return SOURCE_TYPE;
            }

            public void setSOURCE_TYPE(String SOURCE_TYPE) {
                this.SOURCE_TYPE = SOURCE_TYPE;
            }

            public String getPREVIEW_URL() {
                return PREVIEW_URL;
            }

            public void setPREVIEW_URL(String PREVIEW_URL) {
                this.PREVIEW_URL = PREVIEW_URL;
            }

            public String getCAMERA_TYPE_NAME() {
                return CAMERA_TYPE_NAME;
            }

            public String getID() {
                return ID;
            }
        }

        /**
         * Every preset field, the index included, is parsed as a String.
         */
        public static class JkinfopresetListBean {
            private String ID;
            private String PRESET_NAME;
            private String IS_SAVEED;
            private String PRESET_INDEX;

            public String getID() {
                return ID;
            }

            public String getPRESET_NAME() {
                return PRESET_NAME;
            }

            public String getIS_SAVEED() {
                return IS_SAVEED;
            }

            public String getPRESET_INDEX() {
                return PRESET_INDEX;
            }
        }
    }
}
