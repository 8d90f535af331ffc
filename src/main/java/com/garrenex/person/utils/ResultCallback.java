package com.garrenex.person.utils;

import android.util.Log;

/**
 * Answer of an HttpUtil request, on the main thread. T is the type the answer's JSON is read into.
 */
public abstract class ResultCallback<T> {
    public abstract void onDataReceived(T response);

    /**
     * errorCode is the HTTP status, or -1 when the server could not be reached or its answer read.
     */
    public void onError(int errorCode) {
        // The default only logs the code; a caller that must react to the failure overrides this.
        Log.e("ResultCallback", "onError: " + errorCode);
    }
}
