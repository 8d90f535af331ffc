package com.garrenex.zhxl.common.utils;

/**
 * Answer of one {@link HttpUtil} request, on the main thread. T is the bean the reply's JSON is
 * read into.
 */
public abstract class ResultCallback<T> {

    /**
     * Runs only for a 2xx reply whose body parsed. The bean is null when the body was empty.
     */
    public abstract void onDataReceived(T response);

    /**
     * @param code the HTTP status, or -1 when no usable reply arrived
     */
    public void onError(int code) {
    }
}
