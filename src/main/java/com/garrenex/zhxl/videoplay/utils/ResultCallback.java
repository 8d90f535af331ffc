package com.garrenex.zhxl.videoplay.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Answer of an {@link HttpUtil} request, on the main thread. The reply is parsed into the type
 * given to the anonymous subclass, e.g. {@code new ResultCallback<DialogListItem>() {...}}.
 */
public abstract class ResultCallback<T> {
    /**
     * Read when the callback is created. Subclass it directly with a concrete type; a raw subclass
     * throws ClassCastException here.
     */
    final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

    public abstract void onDataReceived(T data);

    /**
     * @param code the HTTP status, or -1 when the server could not be reached or its reply read
     */
    public void onError(int code) {
    }
}
