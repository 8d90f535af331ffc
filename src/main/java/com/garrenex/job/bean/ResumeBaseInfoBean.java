/*
 * Holds the body of the reply for one resume's basic information: a single RESUME object of string
 * fields, read only through getters. The fields have no setters or constructor, so their values
 * arrive only when a reply is read into the class. The upper-case names serve as the reply's keys.
 */
package com.garrenex.job.bean;

/**
 * Answer body of the resume's basic information.
 */
public class ResumeBaseInfoBean {
    /**
     * Null when the body has no RESUME object, and getRESUME() then returns null.
     */
    private RESUMEBean RESUME;

    public RESUMEBean getRESUME() {
        return RESUME;
    }

    public static class RESUMEBean {
        private String HEAD_ICON;
        private String REAL_NAME;
        private String SEX;
        private String HKGJ_NAME;
        private String ZZMM_NAME;
        private String GZJY_NAME;
        private String GRPJ;
        private String PHONE;
        private String EMAIL;
        private String BAK;

        public String getHEAD_ICON() {
            return HEAD_ICON;
        }

        public String getREAL_NAME() {
            return REAL_NAME;
        }

        public String getSEX() {
            return SEX;
        }

        public String getHKGJ_NAME() {
            return HKGJ_NAME;
        }

        public String getZZMM_NAME() {
            return ZZMM_NAME;
        }

        public String getGZJY_NAME() {
            return GZJY_NAME;
        }

        public String getGRPJ() {
            return GRPJ;
        }

        public String getPHONE() {
            return PHONE;
        }

        public String getEMAIL() {
            return EMAIL;
        }

        public String getBAK() {
            return BAK;
        }
    }
}
