package com.garrenex.law.entity;

/**
 * The banner of the law home. Its pictures are local: each holds the text of a drawable id.
 */
public class BannersBean {

    public static class BodyBean {

        public static class BannerListBean {
            /**
             * Parsed with Integer.parseInt by the banner adapter, so it must be the decimal digits
             * of a drawable id.
             */
            private String picture;

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }
        }
    }
}
