/*
 * A selectable grid whose title in a list is its DESCRIPTION, with ID kept beside it.
 */
package com.caldedex.android.daliandong.network.vo;

/**
 * A grid of a community.
 */
public class CaseGridBean extends SelectableItem {
    private String ID;
    private String DESCRIPTION;

    public String getID() {
        return ID;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    @Override
    public String getTitle() {
        return DESCRIPTION;
    }
}
