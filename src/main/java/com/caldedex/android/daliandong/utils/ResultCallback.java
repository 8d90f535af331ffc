package com.caldedex.android.daliandong.utils;

import android.util.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Receives one HttpUtils reply on the main thread, read into T; T is taken from the anonymous
 * subclass, e.g. new ResultCallback&lt;SaveResultResponse&gt;() {...}.
 */
public abstract class ResultCallback<T> {
    /** The server could not be reached, or answered with an error status. */
    public static final int ERROR_NETWORK = -1;
    /** The reply could not be read as T. */
    public static final int ERROR_PARSE = -100;

    /**
     * A raw subclass, whose superclass has no type argument, throws ClassCastException when
     * created.
     */
    final Type mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

    public abstract void onDataReceived(T response);

    /**
     * Only logs; a subclass that must react to the error overrides this.
     */
    public void onError(int errorType) {
        Log.e("ResultCallback", "request failed: " + errorType);
    }
}
