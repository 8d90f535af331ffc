package com.garrenex.person.bean;

/**
 * The HR server's answer: status 200 with its body, or another status.
 */
public class BaseResponse<T> {
    /**
     * There are no setters: Gson fills status and body from the reply by field name.
     */
    private int status;
    private T body;

    public int getStatus() {
        return status;
    }

    public T getBody() {
        return body;
    }
}
