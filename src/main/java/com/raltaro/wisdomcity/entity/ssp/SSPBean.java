package com.raltaro.wisdomcity.entity.ssp;

/**
 * Only its item type is named (as a list's element type) in this part.
 */
public class SSPBean {
    /**
     * Has no fields; it is only named as a list's element type.
     */
    public static class AddListBean {
    }
}
