package com.raltaro.wisdomcity.entity.activityRecords;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A police station from the policeData list: the pickers show orgName and keep orgId, the event
 * form offers only the stations of its type, the phone list shows phone.
 */
public class PoliceEntity implements MultiItemEntity {
    private String orgId;
    private String orgName;
    /**
     * The event form keeps only stations whose type matches its own.
     */
    private String type;
    private String phone;

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getType() {
        return type;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Every station uses row type 0, the single layout of its list.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
