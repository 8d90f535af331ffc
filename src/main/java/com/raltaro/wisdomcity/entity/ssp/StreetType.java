package com.raltaro.wisdomcity.entity.ssp;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A street of the "streetList" with its villages and communities (addList); the picker shows
 * orgName.
 */
public class StreetType implements IPickerViewData {
    private String orgName;
    /**
     * The picker's second column comes from a street's addList.
     */
    private List<StreetType> addList;

    public String getOrgName() {
        return orgName;
    }

    public List<StreetType> getAddList() {
        return addList;
    }

    @Override
    public String getPickerViewText() {
        return orgName;
    }
}
