package com.raltaro.wisdomcity.entity.activityRecords;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One rule of the "eventRule" list: its name, and the address of its file for the download.
 */
public class ActivityLawsEntity implements MultiItemEntity {
    private String ruleName;
    /**
     * The file's address, used as is for the download.
     */
    private String filePath;

    public String getRuleName() {
        return ruleName;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Every rule uses row type 0, the single layout of its list.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
