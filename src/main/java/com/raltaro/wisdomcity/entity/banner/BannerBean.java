package com.raltaro.wisdomcity.entity.banner;

/**
 * An entry of the appBanner list: a picture of the banner (groupCode "BANNER") or a notice of the
 * marquee ("NOTICE").
 */
public class BannerBean {
    /**
     * "BANNER" uses imagePath; "NOTICE" uses neTitle.
     */
    private String groupCode;
    private String neTitle;
    private String imagePath;

    public String getGroupCode() {
        return groupCode;
    }

    public String getNeTitle() {
        return neTitle;
    }

    public String getImagePath() {
        return imagePath;
    }
}
