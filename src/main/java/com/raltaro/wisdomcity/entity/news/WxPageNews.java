package com.raltaro.wisdomcity.entity.news;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One push of the public account: the time it went out and its articles.
 */
public class WxPageNews {
    private String mediaUpdateTime;
    /**
     * One push can hold several articles, each shown as its own row.
     */
    private List<ContentBean> content;

    public String getMediaUpdateTime() {
        return mediaUpdateTime;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * An article; its type (the row layout) is set by the list that shows it.
     */
    public static class ContentBean implements MultiItemEntity {
        private String title;
        private String thumbUrl;
        private String digest;
        private String url;
        /**
         * Zero until setType is called. The list sets it before binding, since getItemType picks
         * the row layout.
         */
        private int type;

        public String getTitle() {
            return title;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public String getDigest() {
            return digest;
        }

        public String getUrl() {
            return url;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }
}
