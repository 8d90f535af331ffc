package com.caldedex.android.daliandong.network.vo;

/**
 * The newest version of the app on the server: its version code, its notes and where to get it.
 */
public class AppInfo {
    /**
     * Upper-case field names are kept, and the getters follow them, as getCODE.
     */
    private int CODE;
    private String CONTENT;
    private String PATH;

    public int getCODE() {
        return CODE;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public String getPATH() {
        return PATH;
    }
}
