/*
 * Sends a form POST through one shared OkHttp client and parses a successful body with Gson into
 * the type named by the callback's type argument. Either the parsed object or an error status is
 * then passed to the callback on the main thread, through a main-looper Handler. The request runs
 * on OkHttp's own threads, so post returns at once.
 */
package com.garrenex.law.utils;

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
 * Posts form parameters to the law server and reads the JSON reply into the callback's bean.
 */
public class HttpUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * tag marks the request with its sender; params may be null.
     */
    public static <T> void post(Object tag, String url, Map<String, String> params, final ResultCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
        }
        Request request = new Request.Builder().url(url).tag(tag).post(form.build()).build();
        // The callback must be a direct subclass that names T, such as an anonymous new
        // ResultCallback<Foo>() {}. Otherwise this cast fails and throws on the caller's thread
        // before anything is sent.
        final Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(callback, -1);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status, such as 404, reaches onError as that status, and the
                    // finally block still closes the response.
                    if (!response.isSuccessful()) {
                        error(callback, response.code());
                        return;
                    }
                    final T data = GSON.fromJson(response.body().string(), type);
                    HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDataReceived(data);
                        }
                    });
                } catch (Exception e) {
                    // Covers only reading and parsing. An exception thrown later inside
                    // onDataReceived runs on the main thread and is not turned into onError.
                    error(callback, -1);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void error(final ResultCallback<?> callback, final int status) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(status);
            }
        });
    }
}
