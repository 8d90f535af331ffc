package com.raltaro.wisdomcity.entity.common;

/**
 * One choice of a pick list: the text shown (value) and what it stands for (key).
 */
public class GridSelectBean {
    private String value;
    private String key;

    /**
     * The order is value, the text shown, then key.
     */
    public GridSelectBean(String value, String key) {
        this.value = value;
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
