package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * The venues server's reply with one page of a grid's venues and how many there are in all.
 */
public class VenuesListResponse {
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
        private List<SmallPlaceWgy> list;
        /**
         * total counts all pages, while list holds one page. More remain while the loaded count is
         * below total: with 20 a page, a total of 45 takes 3 pages.
         */
        private int total;

        public List<SmallPlaceWgy> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }
    }
}
