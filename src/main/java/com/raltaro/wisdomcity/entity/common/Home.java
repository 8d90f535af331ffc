package com.raltaro.wisdomcity.entity.common;

/**
 * A tile of the home screen: its icon (a resource id), text, link and resource code.
 */
public class Home {
    /**
     * A drawable resource id, passed straight to setImageResource.
     */
    private int imageId;
    private String text;
    private String linkUrl;
    private String resourceCode;

    public Home(int imageId, String text, String linkUrl, String resourceCode) {
        this.imageId = imageId;
        this.text = text;
        this.linkUrl = linkUrl;
        this.resourceCode = resourceCode;
    }

    public int getImageId() {
        return imageId;
    }

    public String getText() {
        return text;
    }
}
