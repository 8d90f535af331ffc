package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * The household server's reply with the neighbourhoods of a grid or of a user.
 */
public class PersonFirstResponse {
    /**
     * False both when the server reports failure and when the key is missing. msg may then hold
     * the reason.
     */
    private boolean flag;
    private List<PersonFirst> data;
    private String msg;

    public boolean isFlag() {
        return flag;
    }

    public List<PersonFirst> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
