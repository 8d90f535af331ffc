/*
 * Read-only holder for the enterprise fields of the HR server's reply. It has only getters, so its
 * values come from the parsed JSON, whose keys must match the upper-case field names. Every value,
 * including the date and the capital, is text.
 */
package com.garrenex.person.bean;

/**
 * An enterprise: introduction, name, founding date, registered capital, legal representative,
 * phone and address.
 */
public class EnterpriseBean {
    private String GSJJ;
    private String NAME;
    private String BUILD_TIME;
    private String ZCZB;
    private String FRDB;
    private String TEL;
    private String ENTERPRISE_ADRESS;

    public String getGSJJ() {
        return GSJJ;
    }

    public String getNAME() {
        return NAME;
    }

    public String getBUILD_TIME() {
        return BUILD_TIME;
    }

    public String getZCZB() {
        return ZCZB;
    }

    public String getFRDB() {
        return FRDB;
    }

    public String getTEL() {
        return TEL;
    }

    public String getENTERPRISE_ADRESS() {
        return ENTERPRISE_ADRESS;
    }
}
