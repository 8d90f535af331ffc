package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * The people a task is given to, and whether each has done it.
 */
public class UserSelectBean extends BaseResponseBean<List<UserSelectBean.DataBean>> {

    /**
     * The base's data is a list with one entry per person.
     */
    public static class DataBean {
        private String NAME;
        /**
         * An int, 0 when the key is missing.
         */
        private int DONE;

        public String getNAME() {
            return NAME;
        }

        public int getDONE() {
            return DONE;
        }
    }
}
