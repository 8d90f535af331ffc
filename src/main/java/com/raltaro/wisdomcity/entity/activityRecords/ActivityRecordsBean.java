/*
 * Holds one large-event application as the server sends it. The class has getters only, and no
 * constructor or setter here fills the fields. getItemType returns 0 for every record, so a list
 * shows all of them with one row layout.
 */
package com.raltaro.wisdomcity.entity.activityRecords;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One large-event application of the "applyEvent" table. state is one of the STATE letters;
 * eventPersonNum stays text, because it goes straight to setText.
 */
public class ActivityRecordsBean implements MultiItemEntity {
    private String eventId;
    private String eventName;
    /**
     * applyDate, startDate and endDate are kept as the text received; nothing in this class parses
     * them.
     */
    private String applyDate;
    private String state;
    private String startDate;
    private String endDate;
    private String address;
    private String phone;
    private String remark;
    /**
     * The host is recorded twice: once as an organisation name and once as a person's name.
     */
    private String hostOrgName;
    private String hostUserName;
    private String eventPersonNum;

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getState() {
        return state;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public String getHostOrgName() {
        return hostOrgName;
    }

    public String getHostUserName() {
        return hostUserName;
    }

    public String getEventPersonNum() {
        return eventPersonNum;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
