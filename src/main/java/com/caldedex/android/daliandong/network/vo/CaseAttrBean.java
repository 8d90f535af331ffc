package com.caldedex.android.daliandong.network.vo;

/**
 * A case property (案件属性): its code and name.
 */
public class CaseAttrBean extends SelectableItem {
    private String code;
    private String codeName;

    public String getCode() {
        return code;
    }

    public String getCodeName() {
        return codeName;
    }

    /**
     * The list shows codeName. code stays available through getCode.
     */
    @Override
    public String getTitle() {
        return codeName;
    }
}
