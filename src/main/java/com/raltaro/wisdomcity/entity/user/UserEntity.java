package com.raltaro.wisdomcity.entity.user;

/**
 * The signed-in user, as the server's user info sends it. refGovUser, refEpUser and refPartyUser
 * link the user to a government, enterprise or party account; govEnabled is "Y" for government
 * staff.
 */
public class UserEntity {
    private String userId;
    private String userName;
    private String phone;
    private String cardId;
    private String sex;
    private String address;
    private String nation;
    /**
     * Compared as text; "Y" marks government staff.
     */
    private String govEnabled;
    /**
     * The three ref fields each link the user to one kind of account.
     */
    private String refGovUser;
    private String refEpUser;
    private String refPartyUser;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getCardId() {
        return cardId;
    }

    public String getSex() {
        return sex;
    }

    public String getAddress() {
        return address;
    }

    public String getNation() {
        return nation;
    }

    public String getGovEnabled() {
        return govEnabled;
    }

    public String getRefGovUser() {
        return refGovUser;
    }

    public String getRefEpUser() {
        return refEpUser;
    }

    public String getRefPartyUser() {
        return refPartyUser;
    }
}
