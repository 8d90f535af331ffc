package com.raltaro.wisdomcity.entity.common;

/**
 * A menu entry before it becomes a tile: its text, resource code and description.
 */
public class MenuBean {
    private String text;
    private String resourceCode;
    /**
     * Read-only here: no setter or constructor assigns des.
     */
    private String des;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }

    public String getDes() {
        return des;
    }
}
