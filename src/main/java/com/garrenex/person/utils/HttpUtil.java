/*
 * Sends a form-encoded POST with OkHttp and delivers the outcome to a ResultCallback on the main
 * thread. post builds the form and enqueues the call on OkHttp's threads. The enqueued Callback
 * either parses the body with Gson into the callback's type argument or turns the failure into an
 * error code, and it posts every outcome through a main-looper Handler. The client and Gson
 * instances are static and shared by all calls.
 */
package com.garrenex.person.utils;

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
import okhttp3.ResponseBody;

/**
 * Posts a form to the HR server and reads the JSON answer into the callback's type argument.
 */
public class HttpUtil {
    /**
     * One client serves every request, so all calls share its connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();

    /**
     * A param whose value is null is left out of the form. The callback runs on the main thread.
     */
    public static <T> void post(Object tag, String url, Map<String, String> params, ResultCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                form.add(param.getKey(), param.getValue());
            }
        }
        Request request = new Request.Builder().url(url).tag(tag).post(form.build()).build();
        // The Handler is bound to the main looper, so each callback below runs on the UI thread,
        // whatever thread called post.
        Handler handler = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Covers every call that got no response, such as no connection, a timeout or a
                // cancelled call.
                handler.post(() -> callback.onError(-1));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including after string() has
                // read it.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful()) {
                        // T is read from the callback's generic superclass, so the callback must
                        // come from a class that extends ResultCallback with a concrete type, such
                        // as an anonymous new ResultCallback<LineInfo>() {}. A raw subclass makes
                        // this cast throw, and the catch below turns that into onError(-1).
                        Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                        T data = gson.fromJson(body.string(), type);
                        handler.post(() -> callback.onDataReceived(data));
                    } else {
                        // A non-2xx answer is never parsed, and its status goes to onError as is,
                        // for example 404.
                        handler.post(() -> callback.onError(response.code()));
                    }
                } catch (Exception e) {
                    handler.post(() -> callback.onError(-1));
                }
            }
        });
    }
}
