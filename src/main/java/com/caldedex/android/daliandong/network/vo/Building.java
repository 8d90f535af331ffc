/*
 * Holds a building's id and the name to show for it, which are read only through getters.
 */
package com.caldedex.android.daliandong.network.vo;

/**
 * A building of a neighbourhood.
 */
public class Building {
    private String buildingId;
    private String buildingName;

    public String getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }
}
