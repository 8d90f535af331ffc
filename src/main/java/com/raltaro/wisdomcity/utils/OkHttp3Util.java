package com.raltaro.wisdomcity.utils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * File uploads. The callback runs on OkHttp's thread, not on the main thread.
 */
public class OkHttp3Util {
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Posts the files as one multipart form, each under {@code fileKey}, with the text fields of
     * {@code params}.
     */
    public static void uploadMoreFile(String url, List<File> files, String fileKey, HashMap<String, String> params, Callback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A null value is sent as the text "null".
            body.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
        }
        for (File file : files) {
            // Every file goes as application/octet-stream under its own name. The file is read
            // when the request is written, so it must still exist then.
            body.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        // The callback runs on OkHttp's thread, so views and Tips must be reached through the main
        // thread.
        client.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(callback);
    }
}
