/*
 * Mirrors the login reply for a grid worker. userinfo holds the user's identity, contacts, device
 * and street and community ids, and gird lists the grids the user works in. Each GirdBean is a
 * SelectableItem whose title is its name, so the grid list can feed a pick-one dialog as it is.
 * Refreshed holds the street (pname) and community (dname) names that a user info refresh adds,
 * and it hangs on the user as the public refreshedInfo.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.Date;
import java.util.List;

/**
 * The logged in grid worker: the user and the grids the user works in.
 */
public class UserInfo {
    private UserinfoBean userinfo;
    /**
     * The field name is matched to the reply's key, so the spelling gird must stay as it is.
     */
    private List<GirdBean> gird;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public List<GirdBean> getGird() {
        return gird;
    }

    public static class UserinfoBean {
        private String id;
        private String roleId;
        private String username;
        private String realName;
        private String departmentName;
        private String duty;
        private String telephone;
        private String mobilephone;
        private String address;
        private String idCard;
        private String deviceNumber;
        private String devicephone;
        private String simNumber;
        private String streetId;
        private String communityId;
        /**
         * Public with no getter or setter. It stays null unless the read JSON holds it or a caller
         * assigns it.
         */
        public Refreshed refreshedInfo;

        /**
         * getName and getRealName both return realName, and getId and getUserId both return id.
         * Each pair always gives the same value.
         */
        public String getName() {
            return realName;
        }

        public String getId() {
            return id;
        }

        public String getUserId() {
            return id;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getUsername() {
            return username;
        }

        public String getRealName() {
            return realName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getDuty() {
            return duty;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getMobilephone() {
            return mobilephone;
        }

        public String getAddress() {
            return address;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getDeviceNumber() {
            return deviceNumber;
        }

        public String getDevicephone() {
            return devicephone;
        }

        public String getSimNumber() {
            return simNumber;
        }

        public String getStreetId() {
            return streetId;
        }

        public String getCommunityId() {
            return communityId;
        }
    }

    public static class GirdBean extends SelectableItem {
        private String id;
        private String name;
        /**
         * Read into a java.util.Date rather than a string, so its text form in the reply must suit
         * the date parsing used when the reply is read.
         */
        private Date createTime;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Date getCreateTime() {
            return createTime;
        }

        @Override
        public String getTitle() {
            return name;
        }
    }

    /**
     * What the user info refresh adds: the street (pname) and community (dname) the user works in.
     */
    public static class Refreshed {
        /**
         * item, pname and dname are public fields with no getters. item may be null, so a reader
         * checks it before taking the names.
         */
        public Item item;

        public static class Item {
            public String pname;
            public String dname;
        }
    }
}
