package com.garrenex.zhxl.common.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Requests to the bus server. The reply's JSON is read into the type argument of the callback and
 * handed back on the main thread.
 */
public class HttpUtil {

    /**
     * One client and one Gson instance are shared by every request.
     */
    private static final OkHttpClient sClient = new OkHttpClient();
    private static final Gson sGson = new Gson();
    /**
     * Bound to the main looper, so results reach the callback on the UI thread whatever thread
     * OkHttp answers on.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * @param tag  the caller, kept as the request's tag
     * @param flag not read here (every caller passes false)
     */
    public static <T> void get(Object tag, boolean flag, String url, ResultCallback<T> callback) {
        enqueue(new Request.Builder().url(url).tag(tag).build(), callback);
    }

    public static <T> void post(Object tag, String url, Map<String, String> params, ResultCallback<T> callback) {
        FormBody.Builder body = new FormBody.Builder();
        // Each map entry becomes one form field, in the map's iteration order.
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.add(param.getKey(), param.getValue());
        }
        enqueue(new Request.Builder().url(url).tag(tag).post(body.build()).build(), callback);
    }

    /**
     * The callback must be a subclass whose direct superclass is ResultCallback<Bean>; otherwise
     * the cast below throws on the caller's thread before anything is sent.
     */
    private static <T> void enqueue(Request request, final ResultCallback<T> callback) {
        // ResultCallback<Bean> is always subclassed, so its type argument can be read back.
        final Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No usable reply at all, such as a timeout or no network, is reported as -1.
                error(callback, -1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status is reported as that code, and the body is never read.
                if (!response.isSuccessful()) {
                    error(callback, response.code());
                    return;
                }
                final T data;
                // A body that is not JSON of the expected type makes Gson throw a
                // RuntimeException, which is reported as -1. An empty body parses to null and is
                // passed on as null.
                try {
                    data = sGson.fromJson(response.body().string(), type);
                } catch (RuntimeException e) {
                    error(callback, -1);
                    return;
                }
                // Parsing happens off the main thread; only the delivery is posted.
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(data);
                    }
                });
            }
        });
    }

    private static void error(final ResultCallback<?> callback, final int code) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code);
            }
        });
    }
}
