/*
 * Gson reads folder replies into this: a status, and a body with the folder list, each folder an
 * ID and a NAME. Field names must match the JSON keys exactly, or the field stays null.
 */
package com.garrenex.zhxl.videoplay.entity;

import java.util.List;

/**
 * Reply of the favourite-folder requests.
 */
public class NewModuleBean {
    private int status;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ChannelListBean> jkinfocollectiontypeList;

        public List<ChannelListBean> getJkinfocollectiontypeList() {
            return jkinfocollectiontypeList;
        }

        /** 收藏文件夹 */
        public static class ChannelListBean {
            private String ID;
            private String NAME;

            public String getID() {
                return ID;
            }

            public String getNAME() {
                return NAME;
            }
        }
    }
}
