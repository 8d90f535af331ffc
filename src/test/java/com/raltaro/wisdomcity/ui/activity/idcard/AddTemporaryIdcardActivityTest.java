/*
 * Tests the temporary ID card application form against the stub server. setUp copies user u1001
 * from the store into the global user, builds the form and waits for the notice dialog it opens.
 * Helpers walk view trees for ListViews, NumberPickers and TextViews, pick items in the newest
 * dialog, and open the street and community wheels. pickPicture hands a temporary file to the
 * picture selector's result listener and is shared with the approval detail test. The tests cover
 * cancelling the notice, a full submit checked in the store, a street with no communities, and
 * failures that must leave the form open.
 */
package com.raltaro.wisdomcity.ui.activity.idcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.user.UserEntity;
import com.raltaro.wisdomcity.ui.login.LoginUserActivity;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.HomeRoutes;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AddTemporaryIdcardActivityTest {
  private StubServer server;
  private AddTemporaryIdcardActivity activity;

  @Before
  public void setUp() {
    server = StubServer.start();
    Gson gson = new Gson();
    // User u1001 is copied from the stub's maUser row through JSON, so the prefilled name, id
    // number and nation come from that row.
    PublicVariable.USER_INFO = gson.fromJson(gson.toJson(server.store.first("maUser", Collections.singletonMap("userId", "u1001"))), UserEntity.class);
    activity = Robolectric.buildActivity(AddTemporaryIdcardActivity.class).setup().get();
    Ui.await(() -> notice() != null);
  }

  /**
   * Returns the shown dialog, still on screen, whose texts include the notice, or null when there
   * is none.
   */
  private Dialog notice() {
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog.isShowing() && Ui.texts(dialog.getWindow().getDecorView()).contains("临时身份证有效期三个月，请如实填写申请信息并上传身份证或户口本照片。")) {
        return dialog;
      }
    }
    return null;
  }

  /**
   * Pre-order walk that adds the view and every descendant matching type to found, and returns
   * that same list.
   */
  private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
    if (type.isInstance(view)) {
      found.add(type.cast(view));
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      find(((ViewGroup) view).getChildAt(i), type, found);
    }
    return found;
  }

  /**
   * Clicks the item at position in the first ListView of the newest dialog, passing the position
   * as its id too.
   */
  private static void pick(int position) {
    Ui.idle();
    ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, new ArrayList<>()).get(0);
    list.performItemClick(list.getChildAt(position), position, position);
    Ui.idle();
  }

  /**
   * Every NumberPicker in the form's window, in tree order. The full test treats index 0 as the
   * street wheel and 1 as the community wheel.
   */
  private List<NumberPicker> wheels() {
    return find(activity.getWindow().getDecorView(), NumberPicker.class, new ArrayList<>());
  }

  private String text(int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private void openThePicker() {
    // the street list may still be on its way
    Ui.await(() -> {
      // The community field is clicked again on each poll until a wheel appears.
      if (wheels().isEmpty()) {
        activity.findViewById(R.id.rlCommunity).performClick();
        Ui.idle();
      }
      return !wheels().isEmpty();
    });
  }

  /** Picks a new picture, named from the given prefix, through the first cell of the list. */
  static void pickPicture(Activity activity, RecyclerView pictures, String prefix) throws Exception {
    // the picker ignores a start within 800 ms of the last one, even one from another test
    Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime");
    lastClick.setAccessible(true);
    lastClick.setLong(null, 0);
    pictures.getChildAt(0).performClick();
    assertEquals(PictureSelectorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    // The file name begins with prefix, which the tests later find at the start of the uploaded
    // fileName.
    File picture = File.createTempFile(prefix, ".jpg");
    Files.write(picture.toPath(), new byte[] {1, 2, 3});
    LocalMedia media = new LocalMedia();
    media.setPath(picture.getPath());
    // The result is handed straight to the selector's static listener without running
    // PictureSelectorActivity.
    PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
    Ui.idle();
  }

  /** Submits until the toast shows, and finds the wait dialog down. */
  private void submitUntil(String toast) {
    // Toasts are reset so that a toast with the same text from an earlier attempt cannot satisfy
    // the wait; the network message is expected twice in a row.
    ShadowToast.reset();
    activity.findViewById(R.id.rlSubmit).performClick();
    Ui.await(() -> toast.equals(Ui.toast()));
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void cancellingTheNoticeClosesTheForm() {
    notice().findViewById(R.id.tvCancel).performClick();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void fullApplicationIsStoredAndItsPhotosUploaded() throws Exception {
    notice().findViewById(R.id.tvSure).performClick();
    assertEquals("张三", text(R.id.etName));
    assertEquals("000000199001010011", text(R.id.etIdcard));
    assertEquals("汉族", text(R.id.etNation));

    activity.findViewById(R.id.tvSexValue).performClick();
    // Item 1 of the sex list is 女. Item 1 of the station list below is 城西派出所户籍室, which is stored
    // as handOrgId p22.
    pick(1);
    assertEquals("女", text(R.id.tvSexValue));

    Ui.await(() -> activity.findViewById(R.id.tvpoliceValue).hasOnClickListeners());
    activity.findViewById(R.id.tvpoliceValue).performClick();
    pick(1);
    assertEquals("城西派出所户籍室", text(R.id.tvpoliceValue));

    openThePicker();
    wheels().get(0).setValue(1);
    wheels().get(1).setValue(1);
    // Every TextView reading 确定 is clicked to confirm the wheels; wheel value 1 gives 新华街道 and
    // 光明村.
    for (TextView view : find(activity.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
      if ("确定".contentEquals(view.getText())) {
        view.performClick();
      }
    }
    assertEquals("新华街道", text(R.id.etStreet));
    assertEquals("光明村", text(R.id.etCommunity));

    ((EditText) activity.findViewById(R.id.etApplyForReason)).setText("身份证丢失");
    activity.findViewById(R.id.rlSubmit).performClick();
    // Everything but the picture is filled, so the refusal names the photo.
    assertEquals("请上传身份证或户口本照片", Ui.toast());
    pickPicture(activity, activity.findViewById(R.id.recyclerViewImg), "hukou");

    activity.findViewById(R.id.rlSubmit).performClick();
    Ui.await(activity::isFinishing);
    assertEquals("上传成功！！", Ui.toast());
    Map<String, Object> where = new HashMap<>();
    where.put("applyUserId", "u1001");
    where.put("applyCause", "身份证丢失");
    // The stored card is found by applicant and reason. Its state is C, its fields follow the
    // form, and its cardId is the taskId of the uploaded file.
    Map<String, Object> card = server.store.first("applyCard", where);
    assertEquals("C", card.get("state"));
    assertEquals("女", card.get("sex"));
    assertEquals("新华街道", card.get("street"));
    assertEquals("光明村", card.get("village"));
    assertEquals("p22", card.get("handOrgId"));
    assertTrue(server.store.first("taskFiles", Collections.singletonMap("taskId", card.get("cardId"))).get("fileName").toString().startsWith("hukou"));
  }

  @Test
  public void aStreetWithoutCommunitiesShowsNoneOfTheNextStreets() {
    // 示例街道 gets an empty community list in the store, and the form is rebuilt to load it. The
    // community wheel must then not show 新华社区 from a following street.
    server.store.update("streetList", Collections.singletonMap("orgName", "示例街道"), Collections.singletonMap("addList", new ArrayList<>()));
    activity = Robolectric.buildActivity(AddTemporaryIdcardActivity.class).setup().get();
    openThePicker();
    assertFalse(Arrays.asList(wheels().get(1).getDisplayedValues()).contains("新华社区"));
  }

  @Test
  public void withoutAUserOrWhenTheSubmitOrTheUploadFailsTheFormStays() throws Exception {
    notice().findViewById(R.id.tvSure).performClick();
    Ui.await(() -> activity.findViewById(R.id.tvpoliceValue).hasOnClickListeners());
    activity.findViewById(R.id.tvpoliceValue).performClick();
    pick(1);
    ((TextView) activity.findViewById(R.id.etStreet)).setText("新华街道");
    ((TextView) activity.findViewById(R.id.etCommunity)).setText("光明村");
    ((EditText) activity.findViewById(R.id.etApplyForReason)).setText("身份证丢失");
    pickPicture(activity, activity.findViewById(R.id.recyclerViewImg), "hukou");

    // With no user, the submit opens the login screen.
    UserEntity user = PublicVariable.USER_INFO;
    PublicVariable.USER_INFO = null;
    activity.findViewById(R.id.rlSubmit).performClick();
    Ui.idle();
    assertEquals(LoginUserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    PublicVariable.USER_INFO = user;

    try {
      // The insert refuses with a message; the toast must show it and the wait dialog must be
      // down.
      server.route("/stzdn/base/insertHTMLBackCmCustomCRUDAction.do", r -> StubServer.result(false, "请勿重复申请", ""));
      submitUntil("请勿重复申请");
      // Normal routes are restored so the insert succeeds and the upload step is reached.
      HomeRoutes.register(server);
      server.route("/stzdn/base/mappUpLoadFileFileCommon.action", r -> {
        // Closing the exchange drops the connection without an answer, while the next route fails
        // inside the server instead. Both must give the generic network message.
        r.exchange.close();
        throw new IOException("connection dropped");
      });
      submitUntil("网络请求失败，请稍后重试");
      server.route("/stzdn/base/mappUpLoadFileFileCommon.action", r -> {
        throw new IOException("disk full");
      });
      submitUntil("网络请求失败，请稍后重试");
    } finally {
      HomeRoutes.register(server);
    }
    // After all three failures the form is still open.
    assertFalse(activity.isFinishing());
  }
}
