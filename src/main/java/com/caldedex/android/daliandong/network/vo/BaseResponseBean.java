package com.caldedex.android.daliandong.network.vo;

/**
 * The grid server's reply: whether the request worked, a message to show, and the data asked for.
 */
public class BaseResponseBean<T> {
    private boolean success;
    private String message;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Callers check isSuccess before reading this, since a refused request may have no data.
     */
    public T getData() {
        return data;
    }
}
