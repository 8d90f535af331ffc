/*
 * Tests the app version screen. open starts APPVersionActivity with release notes in its content
 * extra. One test reads the screen's texts and its back icon. The other fetches the version list
 * from StubServer through APIHelper and renders it with APPVersionListAdapter in a RecyclerView
 * that replaces the activity's content.
 */
package com.raltaro.wisdomcity.adapter.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.AppBean;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.zhstz.Ui;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class APPVersionActivityTest {

  private APPVersionActivity open() {
    // The content extra is the text the screen shows under its notes heading.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), APPVersionActivity.class)
        .putExtra("content", "全新首页；新增临时身份证申请");
    return Robolectric.buildActivity(APPVersionActivity.class, intent).setup().get();
  }

  @Test
  public void showsTheNotesAndTheBackIconClosesIt() {
    APPVersionActivity activity = open();
    List<String> texts = Ui.texts(activity.findViewById(android.R.id.content));
    assertTrue(texts.contains("更新内容"));
    assertTrue(texts.contains("全新首页；新增临时身份证申请"));

    activity.findViewById(R.id.iv_left).performClick();
    // The left icon finishes the activity rather than going to another screen.
    assertTrue(activity.isFinishing());
  }

  @Test
  public void listAdapterRendersTheServersVersions() {
    StubServer.start();
    APPVersionActivity activity = open();
    List<AppBean> versions = new ArrayList<>();
    Map<String, Object> params = new HashMap<>();
    // The sort code selects the app version entries from the query-by-code API.
    params.put("sortCode", CODE.CODE_APP_VERSON);
    new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE, params, new APIHelper.CommonCallback(
        new APIHelper.UIActivityHandler(activity) {
          @Override
          public void onRequestSuccess(int what, Response response, Object requestExtend, String result, Map<String, Object> other) {
            try {
              // The result's data field holds a JSON array that Gson turns into AppBean objects; a
              // JSON error is rethrown as an AssertionError.
              versions.addAll(new Gson().<List<AppBean>>fromJson(new JSONObject(result).getString("data"),
                  new TypeToken<List<AppBean>>() {}.getType()));
            } catch (JSONException e) {
              throw new AssertionError(e);
            }
          }
        }), null);
    // The answer arrives through the handler after the request completes, so the test polls until
    // the list is filled.
    Ui.await(() -> !versions.isEmpty());

    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    list.setAdapter(new APPVersionListAdapter(versions));
    activity.setContentView(list);
    // Idling lays out the RecyclerView, so its rows exist before their texts are read.
    Ui.idle();
    // Two rows in the order the server returned them.
    assertEquals(Arrays.asList("4.0主要更新内容", "3.2主要更新内容"), Ui.texts(list));
  }
}
