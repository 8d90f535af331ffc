package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * A neighbourhood of the household data with its buildings; expand is the list's own flag.
 */
public class PersonFirst {
    private String comName;
    private String neiName;
    private String neiId;
    /**
     * Null when the reply has no buildingList key.
     */
    private List<Building> buildingList;
    /**
     * Reads false after parsing unless the reply has an expand key. The list flips it through
     * setExpand.
     */
    private boolean expand;

    public String getComName() {
        return comName;
    }

    public String getNeiName() {
        return neiName;
    }

    public String getNeiId() {
        return neiId;
    }

    public List<Building> getBuildingList() {
        return buildingList;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
