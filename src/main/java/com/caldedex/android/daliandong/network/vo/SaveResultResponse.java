package com.caldedex.android.daliandong.network.vo;

/**
 * The venues server's reply to a save: status 200, or the exception's message.
 */
public class SaveResultResponse {
    /**
     * status is 0 when the key is missing, and 0 is not 200, so a malformed reply counts as a
     * failed save.
     */
    private int status;
    private String exception;

    public int getStatus() {
        return status;
    }

    public String getException() {
        return exception;
    }
}
