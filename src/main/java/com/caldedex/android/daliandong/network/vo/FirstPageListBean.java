package com.caldedex.android.daliandong.network.vo;

/**
 * A count of the data-collection page: people of a TYPE (NUMBER persons), or kinds of venues
 * (NUMBER kinds holding DATA_NUMBER records).
 */
public class FirstPageListBean {
    private String TYPE;
    private String NAME;
    /**
     * These are ints, so a missing key reads as 0 rather than null. A count of 0 cannot be told
     * from an absent one.
     */
    private int NUMBER;
    private int DATA_NUMBER;

    public String getTYPE() {
        return TYPE;
    }

    public String getNAME() {
        return NAME;
    }

    public int getNUMBER() {
        return NUMBER;
    }

    public int getDATA_NUMBER() {
        return DATA_NUMBER;
    }
}
