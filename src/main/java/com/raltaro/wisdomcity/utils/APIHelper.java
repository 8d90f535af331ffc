package com.raltaro.wisdomcity.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.base.BaseFragment;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Calls to the app's server. The reply comes back through the callback's handler, always later and
 * always on the main thread, so the handlers may touch views.
 */
public class APIHelper {
    /**
     * One client is shared by every APIHelper, so all requests use OkHttp's one connection pool
     * and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * GET with the parameters in the query. {@code what} and {@code requestExtend} come back to the
     * handler as they were given; {@code type} ("1" in every call) is not sent.
     */
    public void getJson(int what, String type, String url, Map<String, Object> params, CommonCallback callback, Object requestExtend) {
        // HttpUrl.get throws on a malformed url before anything is sent. A null value becomes the
        // text "null".
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        // Bound before enqueue so the fields are set before any reply. Use one callback per
        // request: a second bind overwrites the first request's what and params.
        callback.bind(what, requestExtend, params);
        client.newCall(new Request.Builder().url(builder.build()).build()).enqueue(callback);
    }

    /**
     * POST with the parameters as a form. The callers send no JSON body of their own ({@code json}
     * is "").
     */
    public void postJson(int what, String type, String url, Map<String, Object> params, String json, CommonCallback callback, Object requestExtend) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // A null value is sent as the text "null".
            form.add(param.getKey(), String.valueOf(param.getValue()));
        }
        callback.bind(what, requestExtend, params);
        client.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(callback);
    }

    /**
     * Hands a reply to its handler: a successful HTTP reply to onRequestSuccess with its body, any
     * other reply or a failed call to onRequestFailure.
     */
    public static class CommonCallback implements Callback {
        private final UIHandler handler;
        private int what;
        private Object requestExtend;
        private Map<String, Object> params;

        public CommonCallback(UIHandler handler) {
            this.handler = handler;
        }

        void bind(int what, Object requestExtend, Map<String, Object> params) {
            this.what = what;
            this.requestExtend = requestExtend;
            this.params = params;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // A failed call has no Response, so null is passed. A null message becomes "null".
            handler.post(() -> handler.onRequestFailure(what, null, requestExtend, String.valueOf(e.getMessage()), params));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // The body is read here on OkHttp's thread, because reading it is network I/O;
            // string() reads it whole and closes it.
            String body = response.body().string();
            handler.post(() -> {
                // Only a 2xx status counts as success. Any other status passes its body as the
                // error text.
                if (response.isSuccessful()) {
                    handler.onRequestSuccess(what, response, requestExtend, body, params);
                } else {
                    handler.onRequestFailure(what, response, requestExtend, body, params);
                }
            });
        }
    }

    /**
     * The callback of the submitting calls (postJson).
     */
    public static class ResultCallback extends CommonCallback {
        public ResultCallback(UIHandler handler) {
            super(handler);
        }
    }

    /**
     * Receives replies on the main thread.
     */
    public abstract static class UIHandler extends Handler {
        UIHandler() {
            // The main looper makes every posted reply run on the main thread, whichever thread
            // built the handler.
            super(Looper.getMainLooper());
        }

        public abstract void onRequestSuccess(int what, Response response, Object requestExtend, String result, Map<String, Object> params);

        public void onRequestFailure(int what, Response response, Object requestExtend, String error, Map<String, Object> params) {
        }
    }

    /**
     * A handler of a screen: a failed call takes down the screen's wait dialog.
     */
    public abstract static class UIActivityHandler extends UIHandler {
        private final Activity activity;

        public UIActivityHandler(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onRequestFailure(int what, Response response, Object requestExtend, String error, Map<String, Object> params) {
            // Only a BaseActivity has a wait dialog; any other activity gets no action.
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).hideWaitDialog();
            }
        }
    }

    /**
     * A handler of a fragment: a failed call takes down the wait dialog.
     */
    public abstract static class UIFragmentHandler extends UIHandler {
        private final Fragment fragment;

        public UIFragmentHandler(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRequestFailure(int what, Response response, Object requestExtend, String error, Map<String, Object> params) {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).hideWaitDialog();
            }
        }
    }
}
