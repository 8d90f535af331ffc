/*
 * Holds the venues server's reply with a list of counts. status and exception tell success or the
 * error text, body.list carries FirstPageListBean rows, and body or list stays null when absent.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * The venues server's reply with the counts of a grid.
 */
public class FirstPageResponse {
    private int status;
    private String exception;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public String getException() {
        return exception;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<FirstPageListBean> list;

        public List<FirstPageListBean> getList() {
            return list;
        }
    }
}
