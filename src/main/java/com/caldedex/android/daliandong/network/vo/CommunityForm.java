/*
 * One flat class serves every form code, so a record has values only in the fields its form uses,
 * and the rest stay null. All values, times included, are kept as the strings received. There are
 * only getters, and nothing here checks or converts a value.
 */
package com.caldedex.android.daliandong.network.vo;

/**
 * A record of the community forms; which fields it fills depends on the form's code (01 to 05).
 */
public class CommunityForm {
    private String id;
    private String xm;
    private String lxdh;
    private String jtdz;
    private String sq;
    private String lxfs;
    private String jtzz;
    private String sqmc;
    private String create_time;
    private String xcks_time;
    private String xcjs_time;
    private String wgyName;
    private String name;
    private String relType;
    private String idNo;
    private String sjhm;

    public String getId() {
        return id;
    }

    public String getXm() {
        return xm;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getJtdz() {
        return jtdz;
    }

    public String getSq() {
        return sq;
    }

    public String getLxfs() {
        return lxfs;
    }

    public String getJtzz() {
        return jtzz;
    }

    public String getSqmc() {
        return sqmc;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getXcks_time() {
        return xcks_time;
    }

    public String getXcjs_time() {
        return xcjs_time;
    }

    public String getWgyName() {
        return wgyName;
    }

    public String getName() {
        return name;
    }

    public String getRelType() {
        return relType;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getSjhm() {
        return sjhm;
    }
}
