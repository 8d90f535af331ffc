package com.caldedex.android.daliandong.network;

import com.caldedex.android.daliandong.network.vo.BaseResponseBean;

/**
 * What a view model hands a screen for one request: the data on success, or the message of the
 * failure.
 */
public class Resource<T> {
    /**
     * All fields are final, so a Resource never changes after it is built.
     */
    public final boolean success;
    public final T data;
    public final String message;

    private Resource(boolean success, T data, String message) {
        this.success = success;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data, String message) {
        return new Resource<>(true, data, message);
    }

    public static <T> Resource<T> error(String message) {
        return new Resource<>(false, null, message);
    }

    /**
     * A server reply as a success, or as an error with the server's message.
     */
    public static <T extends BaseResponseBean> Resource<T> of(T response) {
        // On success, data is the whole reply, not getData(). A null response throws here.
        return response.isSuccess() ? success(response, response.getMessage()) : error(response.getMessage());
    }
}
