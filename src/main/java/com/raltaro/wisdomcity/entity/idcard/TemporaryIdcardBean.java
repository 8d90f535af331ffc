/*
 * Carries one temporary ID-card application read from the server. All thirteen fields are text,
 * with getters only and no setter or constructor that fills them.
 */
package com.raltaro.wisdomcity.entity.idcard;

/**
 * One temporary ID-card application of the "applyCard" list. getWay is "express" or "self"; state
 * is one of the letters in STATE.
 */
public class TemporaryIdcardBean {
    private String cardId;
    private String userName;
    private String sex;
    private String nation;
    private String cardNum;
    private String phone;
    private String address;
    private String street;
    private String village;
    /**
     * applyDate stays as the text received and is not parsed here.
     */
    private String applyDate;
    private String applyCause;
    private String getWay;
    private String state;

    public String getCardId() {
        return cardId;
    }

    public String getUserName() {
        return userName;
    }

    public String getSex() {
        return sex;
    }

    public String getNation() {
        return nation;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getStreet() {
        return street;
    }

    public String getVillage() {
        return village;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getApplyCause() {
        return applyCause;
    }

    /**
     * The doubled prefix in getGetWay comes from the field name getWay, so a getter-based mapper
     * sees the property as getWay.
     */
    public String getGetWay() {
        return getWay;
    }

    public String getState() {
        return state;
    }
}
