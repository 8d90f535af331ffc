package com.caldedex.android.daliandong.network.vo;

/**
 * A small venue of a grid, as the venue list shows it.
 */
public class SmallPlaceWgy {
    /**
     * Keys are upper case, ID included. PTYPE and TYPE are codes only; the names come with
     * DetailResponse.
     */
    private String ID;
    private String NAME;
    private String ADDRESS;
    private String PTYPE;
    private String TYPE;

    public String getID() {
        return ID;
    }

    public String getNAME() {
        return NAME;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public String getPTYPE() {
        return PTYPE;
    }

    public String getTYPE() {
        return TYPE;
    }
}
