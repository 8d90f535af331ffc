/*
 * Holds the channel list reply: a status, plus a body that carries the channels. Each channel has
 * a name, which BottomDialog shows as row text, along with further link and flag fields. Every
 * channel field is kept as a String, so sort, required_login and need_right must be parsed before
 * they are used as numbers or booleans. When HttpUtil reads the reply, Gson fills the private
 * fields directly, so each field name must match its key in the JSON.
 */
package com.garrenex.law.utils;

import java.util.List;

/**
 * The reply of the service channel list: the items of the category picker ({@link BottomDialog}).
 */
public class DialogListItem {
    /**
     * Has no setter, so it gets its value only from the parsed reply.
     */
    private int status;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        /**
         * Stays null when the reply has no channel list. BottomDialog.addItems would then throw,
         * so check it before passing it on.
         */
        private List<ChannelListBean> channelList;

        public List<ChannelListBean> getChannelList() {
            return channelList;
        }

        public void setChannelList(List<ChannelListBean> channelList) {
            this.channelList = channelList;
        }

        /**
         * One pickable channel. The whole object is handed to OnItemClickListener1 when its row is
         * tapped, so a listener can read any field, not only the name.
         */
        public static class ChannelListBean {
            private String id;
            private String link_type;
            private String name;
            private String sort;
            private String icon;
            private String link_url;
            private String remark;
            private String code;
            private String required_login;
            private String need_right;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLink_type() {
                return link_type;
            }

            public void setLink_type(String link_type) {
                this.link_type = link_type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getLink_url() {
                return link_url;
            }

            public void setLink_url(String link_url) {
                this.link_url = link_url;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getRequired_login() {
                return required_login;
            }

            public void setRequired_login(String required_login) {
                this.required_login = required_login;
            }

            public String getNeed_right() {
                return need_right;
            }

            public void setNeed_right(String need_right) {
                this.need_right = need_right;
            }
        }
    }
}
