package com.raltaro.wisdomcity.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One app version of the server's "appVersion" list.
 */
public class AppBean implements MultiItemEntity {
    private String detailName;

    public String getDetailName() {
        return detailName;
    }

    /**
     * Every version uses row type 0, the single layout of its list.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
