package com.caldedex.android.daliandong.network.vo;

/**
 * An option of a system parameter list: its name and its code (BIANMA).
 */
public class ItemListBean extends SelectableItem {
    private String NAME;
    private String BIANMA;

    public String getNAME() {
        return NAME;
    }

    public String getBIANMA() {
        return BIANMA;
    }

    /**
     * A pick-one dialog shows NAME. BIANMA is never shown and is read only through getBIANMA.
     */
    @Override
    public String getTitle() {
        return NAME;
    }
}
