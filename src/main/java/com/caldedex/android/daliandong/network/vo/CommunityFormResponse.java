package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * The household server's reply with one page of people and how many there are in all.
 */
public class CommunityFormResponse {
    /**
     * flag and msg stand where success and message do in BaseResponseBean. total counts all
     * records, while data holds only this page.
     */
    private boolean flag;
    private List<CommunityForm> data;
    private int total;
    private String msg;

    public boolean isFlag() {
        return flag;
    }

    public List<CommunityForm> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public String getMsg() {
        return msg;
    }
}
