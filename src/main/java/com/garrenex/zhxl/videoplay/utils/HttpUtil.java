/*
 * Builds OkHttp requests from string parameters, sends them asynchronously on one shared client,
 * parses successful replies with Gson into the type carried by the callback, and hands every
 * outcome to the main thread. post sends a form body and postPicture a multipart body; both end in
 * send, which does the calling, parsing and thread hand-off.
 */
package com.garrenex.zhxl.videoplay.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Requests to the video server: form posts, and one multipart post with pictures. The callbacks
 * run on the main thread.
 */
public class HttpUtil {
    /**
     * One client serves every request, so its connection pool and threads are shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    public static <T> void post(Object tag, String url, Map<String, String> params, ResultCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A null value is sent as an empty string, so every key in the map is sent.
            form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        send(new Request.Builder().url(url).tag(tag).post(form.build()).build(), callback);
    }

    /**
     * Sends the fields and the pictures at the given paths, each as a part named "file".
     */
    public static <T> void postPicture(Object tag, String url, Map<String, String> params, String[] filePaths, ResultCallback<T> callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.addFormDataPart(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        for (String path : filePaths) {
            File file = new File(path);
            // Each picture is a part named "file", labelled image/jpeg and given the file's own
            // name.
            body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        }
        send(new Request.Builder().url(url).tag(tag).post(body.build()).build(), callback);
    }

    private static <T> void send(Request request, final ResultCallback<T> callback) {
        // OkHttp runs its callbacks on a background thread; this main-looper Handler moves each
        // result onto the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is reported as -1.
                handler.post(() -> callback.onError(-1));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        int code = response.code();
                        // A non-2xx reply reports its HTTP status, and its body is not parsed.
                        handler.post(() -> callback.onError(code));
                        return;
                    }
                    // callback.type comes from the ResultCallback subclass's type argument; an
                    // exception while reading or parsing ends in the catch below as -1.
                    T data = GSON.fromJson(response.body().string(), callback.type);
                    handler.post(() -> callback.onDataReceived(data));
                } catch (Exception e) {
                    handler.post(() -> callback.onError(-1));
                } finally {
                    // Runs on every path, the early return included, so the response is closed.
                    response.close();
                }
            }
        });
    }
}
