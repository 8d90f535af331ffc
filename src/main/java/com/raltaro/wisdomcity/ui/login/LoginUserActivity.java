/*
 * Signs a user in with two chained requests. login() posts the typed phone and password.
 * handlerLogin reads the user id from a successful reply, stores it in the default shared
 * preferences under "userId" and asks for that user's info. handlerUser then parses the info into
 * PublicVariable.USER_INFO and closes the screen. The wait dialog opened by login() stays up
 * across both requests, and the refusal, JSON-error, network-failure and user-info paths each take
 * it down.
 */
package com.raltaro.wisdomcity.ui.login;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.entity.user.UserEntity;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.utils.Tips;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录: phone and password. A right pair gives the user's id, whose user info then fills
 * PublicVariable.USER_INFO; the id is also kept in the "userId" preference for the other parts.
 */
public class LoginUserActivity extends BaseActivity {
    private EditText etPhone;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_user);
        CommonNavigationBar commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("登录");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        // The back icon's clicks come to onClick, which hands them to BaseActivity's onClick
        // before checking for the login button.
        commonNavigationBar.iv_left.setOnClickListener(this);
        etPhone = findViewById(R.id.etPhone);
        etPassword = findViewById(R.id.etPassword);
        findViewById(R.id.btnLogin).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first, so clicks other than the login button still reach
        // BaseActivity's handling.
        super.onClick(v);
        if (v.getId() == R.id.btnLogin) {
            login();
        }
    }

    private void login() {
        // Nothing here takes the dialog down; the handlers do, at the first failure or after the
        // user-info reply.
        showWaitDialog("正在登录...");
        HashMap<String, Object> params = new HashMap<>();
        // Both fields go as typed, empty text included; there is no check before sending.
        params.put("phone", etPhone.getText().toString());
        params.put("password", etPassword.getText().toString());
        // postJson sends params as a form and leaves out type "1" and the empty JSON string; what
        // 0 and extend null come back unchanged to the handler.
        new APIHelper().postJson(0, "1", APIConstant.API_LOGIN_PHONE, params, "", new APIHelper.ResultCallback(handlerLogin), null);
    }

    private APIHelper.UIActivityHandler handlerLogin = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int what, Response response, Object requestExtend, String result, Map<String, Object> params) {
            try {
                JSONObject json = new JSONObject(result);
                // A reply whose "success" is false is a refusal, and its "message" is shown. A
                // reply missing "success", "data" or "message" throws JSONException, which only
                // drops the dialog.
                if (json.getBoolean("success")) {
                    String userId = json.getString("data");
                    // The id is written before the user-info request, so it stays stored even if
                    // that request fails.
                    PreferenceManager.getDefaultSharedPreferences(LoginUserActivity.this).edit().putString("userId", userId).apply();
                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", userId);
                    // The dialog stays up here, and handlerUser ends the flow.
                    new APIHelper().getJson(0, "1", APIConstant.API_GET_USER_INFO, map, new APIHelper.CommonCallback(handlerUser), null);
                } else {
                    hideWaitDialog();
                    Tips.show(json.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                hideWaitDialog();
            }
        }

        @Override
        public void onRequestFailure(int what, Response response, Object requestExtend, String error, Map<String, Object> params) {
            // The UIActivityHandler super takes down the wait dialog, because this screen is a
            // BaseActivity.
            super.onRequestFailure(what, response, requestExtend, error, params);
            Tips.show(getResources().getString(R.string.netRequestError));
        }
    };

    private APIHelper.UIActivityHandler handlerUser = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int what, Response response, Object requestExtend, String result, Map<String, Object> params) {
            try {
                JSONObject json = new JSONObject(result);
                PublicVariable.USER_INFO = new Gson().fromJson(json.getString("data"), UserEntity.class);
                // finish() runs only when the data parsed; on a JSONException the screen stays
                // open, and the finally block drops the dialog either way.
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }

        @Override
        public void onRequestFailure(int what, Response response, Object requestExtend, String error, Map<String, Object> params) {
            super.onRequestFailure(what, response, requestExtend, error, params);
            Tips.show(getResources().getString(R.string.netRequestError));
        }
    };
}
