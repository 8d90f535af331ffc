/*
 * Sends requests through one shared OkHttpClient and delivers results on the main thread. post
 * sends a form and postFiles a multipart form with up to two images; both pass to enqueue. enqueue
 * turns a successful reply into the callback's type, either a Bitmap decoded from the body or an
 * object read by Gson, and reports failures as ERROR_NETWORK or ERROR_PARSE. Cookies from every
 * reply go into one static list shared by all requests, and clearCookies empties it.
 */
package com.caldedex.android.daliandong.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts forms and files to the servers and hands the reply, read with Gson (or as a Bitmap), to a
 * ResultCallback on the main thread. The session cookie of the grid server is kept until logout.
 */
public class HttpUtils {
    /**
     * A copy-on-write list, because OkHttp saves and loads cookies on its worker threads while
     * clearCookies may run on another. Iteration reads a snapshot.
     */
    private static final List<Cookie> sCookies = new CopyOnWriteArrayList<>();
    private static final Gson sGson = new Gson();
    private static final OkHttpClient sClient = new OkHttpClient.Builder().cookieJar(new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            for (Cookie cookie : cookies) {
                // A new cookie replaces an old one with the same name and domain, so a renewed
                // session id does not sit beside the stale one. Path is not compared.
                sCookies.removeIf(old -> old.name().equals(cookie.name()) && old.domain().equals(cookie.domain()));
                sCookies.add(cookie);
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> cookies = new ArrayList<>();
            for (Cookie cookie : sCookies) {
                // Only cookies that Cookie.matches accepts for this URL's host, path and scheme
                // are sent.
                if (cookie.matches(url)) {
                    cookies.add(cookie);
                }
            }
            return cookies;
        }
    }).build();

    public static <T> void post(Context context, String url, Map<String, ?> params, ResultCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, ?> param : params.entrySet()) {
            // a value not chosen yet is left out: the form refuses null
            if (param.getValue() != null) {
                // String.valueOf turns any value into text, so an Integer 3 is posted as 3.
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        enqueue(context, new Request.Builder().url(url).post(form.build()).build(), callback);
    }

    /**
     * Posts the fields with the two files (either may be null) as a multipart form.
     */
    public static <T> void postFiles(Context context, String url, Map<String, String> params, File file, File file1, ResultCallback<T> callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                body.addFormDataPart(param.getKey(), param.getValue());
            }
        }
        // Both files go under the same part name, file, in the order file then file1. A null one
        // is skipped, so the server gets zero, one or two parts.
        for (File f : new File[]{file, file1}) {
            if (f != null) {
                body.addFormDataPart("file", f.getName(), RequestBody.create(MediaType.parse("image/*"), f));
            }
        }
        enqueue(context, new Request.Builder().url(url).post(body.build()).build(), callback);
    }

    /** Forgets the session, so the server sees the next request as logged out. */
    public static void clearCookies() {
        sCookies.clear();
    }

    private static <T> void enqueue(Context context, Request request, ResultCallback<T> callback) {
        // The Handler is made on the calling thread but bound to the main looper, so results reach
        // the main thread although OkHttp answers on its own threads.
        Handler handler = new Handler(context.getMainLooper());
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onError(ResultCallback.ERROR_NETWORK));
            }

            @Override
            public void onResponse(Call call, Response response) {
                T data;
                try {
                    // A non-2xx status becomes an IOException, so it reaches the callback as
                    // ERROR_NETWORK, the same as a dropped connection.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // The callback's mType decides how the body is read. BitmapFactory gives null
                    // for a body that is not an image, and that null is delivered as the data.
                    if (callback.mType == Bitmap.class) {
                        data = (T) BitmapFactory.decodeStream(response.body().byteStream());
                    } else {
                        // Gson throws a RuntimeException on text that does not fit mType, which
                        // the second catch turns into ERROR_PARSE. An empty body reads as null and
                        // is delivered as the data.
                        data = sGson.fromJson(response.body().string(), callback.mType);
                    }
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } catch (RuntimeException e) {
                    handler.post(() -> callback.onError(ResultCallback.ERROR_PARSE));
                    return;
                } finally {
                    // Closing in finally frees the connection on every path. The body has already
                    // been read, so closing it before posting the data loses nothing.
                    response.close();
                }
                // Reached only when no catch has returned, so each request gets exactly one of
                // onError or onDataReceived.
                handler.post(() -> callback.onDataReceived(data));
            }
        });
    }
}
