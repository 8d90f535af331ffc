package com.garrenex.law.utils;

/**
 * The answer of one {@link HttpUtil} request, delivered on the main thread. T is the bean the JSON
 * reply is read into, taken from the type argument of the anonymous subclass.
 */
public abstract class ResultCallback<T> {

    /**
     * Runs on the main thread. data is null when the reply body was empty.
     */
    public abstract void onDataReceived(T data);

    /**
     * The request failed: status is the HTTP status, or -1 when no answer could be read.
     */
    public void onError(int status) {
    }
}
