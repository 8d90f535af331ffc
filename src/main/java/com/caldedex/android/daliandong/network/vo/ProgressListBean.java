package com.caldedex.android.daliandong.network.vo;

/**
 * A task of the grid and how many of the people it is given to have done it; shown in its colour.
 */
public class ProgressListBean {
    private String id;
    private String title;
    /**
     * done counts out of total: 3 of 4 gives 75%. A total of 0 must be kept out of a division.
     */
    private int total;
    private int done;
    /**
     * The colour int exactly as sent.
     */
    private int color;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public int getDone() {
        return done;
    }

    public int getColor() {
        return color;
    }
}
