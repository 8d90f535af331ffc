/*
 * Mirrors a reply whose d key holds groups of support staff, each group a title with a content
 * list of people given by USER_ID and MOBILE. Field names must match the JSON keys exactly, case
 * included.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * The support staff of a grid, in groups.
 */
public class SupportStaffBean {
    private List<DBean> d;

    public List<DBean> getD() {
        return d;
    }

    public static class DBean {
        private String title;
        private List<ContentBean> content;

        public String getTitle() {
            return title;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {
            private String USER_ID;
            private String MOBILE;

            public String getUSER_ID() {
                return USER_ID;
            }

            public String getMOBILE() {
                return MOBILE;
            }
        }
    }
}
