/*
 * A selectable street whose title in a list is its text, with code kept beside it.
 */
package com.caldedex.android.daliandong.network.vo;

/**
 * A street a case may belong to.
 */
public class CaseStreetBean extends SelectableItem {
    private String code;
    private String text;

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    @Override
    public String getTitle() {
        return text;
    }
}
