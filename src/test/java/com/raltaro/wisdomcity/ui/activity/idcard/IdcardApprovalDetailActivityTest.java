/*
 * Tests the temporary card approval detail screen, opened from an intent with cardId and state,
 * against the stub server's applyCard rows; c1 is opened as C and c2 as E. The tests follow the
 * stored state through accepting with a QR image upload (C to E), making (E to W), finishing (W to
 * F) and sending back (C to B). After each step they check which button bars show. The QR picture
 * is fed in with AddTemporaryIdcardActivityTest.pickPicture, and a replaced upload route is put
 * back in a finally block.
 */
package com.raltaro.wisdomcity.ui.activity.idcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.user.UserEntity;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import stubserver.HomeRoutes;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class IdcardApprovalDetailActivityTest {
  private StubServer server;
  private IdcardApprovalDetailActivity activity;

  @Before
  public void setUp() {
    server = StubServer.start();
    Gson gson = new Gson();
    PublicVariable.USER_INFO = gson.fromJson(gson.toJson(server.store.first("maUser", Collections.singletonMap("userId", "u1001"))), UserEntity.class);
  }

  /**
   * Builds the detail screen from an intent carrying cardId and the state the screen starts from.
   */
  private void open(String cardId, String state) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdcardApprovalDetailActivity.class)
        .putExtra("cardId", cardId).putExtra("state", state);
    activity = Robolectric.buildActivity(IdcardApprovalDetailActivity.class, intent).setup().get();
  }

  private boolean shows(int id) {
    return activity.findViewById(id).getVisibility() == View.VISIBLE;
  }

  /**
   * Number of cells laid out in the given RecyclerView after idling.
   */
  private int count(int id) {
    Ui.idle();
    return ((RecyclerView) activity.findViewById(id)).getChildCount();
  }

  /** Taps the bar's button and confirms. */
  private void confirm(int id) {
    Ui.idle();
    activity.findViewById(id).performClick();
    Ui.idle();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
  }

  /**
   * State currently stored in the stub's applyCard row for cardId.
   */
  private Object state(String cardId) {
    return server.store.first("applyCard", Collections.singletonMap("cardId", cardId)).get("state");
  }

  @Test
  public void acceptNeedsAQrImageAndStoresItWithStateE() throws Exception {
    open("c1", "C");
    // c1 loads one applicant picture and the name 李四; then the accept bar and the QR upload
    // section both show.
    Ui.await(() -> count(R.id.recyclerViewImg) == 1
        && "李四".equals(((TextView) activity.findViewById(R.id.etName)).getText().toString()));
    assertTrue(shows(R.id.llBottome) && shows(R.id.llQrCodeImg));

    // Accepting without a QR image is refused.
    activity.findViewById(R.id.rlAccept).performClick();
    assertEquals("请上传收款二维码图片", Ui.toast());
    AddTemporaryIdcardActivityTest.pickPicture(activity, activity.findViewById(R.id.recyclerViewQcode), "qrcode");

    confirm(R.id.rlAccept);
    // After accepting, the detail section shows the single uploaded QR image and the bar switches
    // to the second one.
    Ui.await(() -> shows(R.id.llQrCodeImgDetail) && count(R.id.recyclerViewQcodeDetail) == 1);
    assertTrue(shows(R.id.llBottomeTwo) && !shows(R.id.llBottome));
    assertEquals("E", state("c1"));
    // The cardQrCode row points to c1 and records u1001 as creator, and its id is the taskId of
    // the uploaded qrcode file.
    Map<String, Object> record = server.store.first("cardQrCode", Collections.singletonMap("refCardId", "c1"));
    assertEquals("u1001", record.get("creUserId"));
    assertTrue(server.store.first("taskFiles", Collections.singletonMap("taskId", record.get("id"))).get("fileName").toString().startsWith("qrcode"));
  }

  @Test
  public void aRefusedUploadTakesTheWaitDialogDownAndSaysSo() throws Exception {
    open("c1", "C");
    Ui.await(() -> count(R.id.recyclerViewImg) == 1);
    AddTemporaryIdcardActivityTest.pickPicture(activity, activity.findViewById(R.id.recyclerViewQcode), "qrcode");
    // The upload route fails inside the server until the finally block restores it.
    server.route("/stzdn/base/mappUpLoadFileFileCommon.action", r -> {
      throw new IOException("disk full");
    });
    try {
      confirm(R.id.rlAccept);
      Ui.await(() -> "网络请求失败，请稍后重试".equals(Ui.toast()));
      assertFalse(ShadowDialog.getLatestDialog().isShowing());
    } finally {
      HomeRoutes.register(server);
    }
  }

  @Test
  public void makingAndFinishingTheCardStoreTheirStates() {
    // Opened as accepted, the second bar shows and no QR upload is asked for. Making stores W and
    // brings up the finish bar; finishing stores F and hides it.
    open("c2", "E");
    assertTrue(shows(R.id.llBottomeTwo) && !shows(R.id.llQrCodeImg));
    confirm(R.id.rlWork);
    Ui.await(() -> shows(R.id.llBottomeFinish));
    assertEquals("W", state("c2"));

    confirm(R.id.rlFinish);
    Ui.await(() -> !shows(R.id.llBottomeFinish));
    assertEquals("F", state("c2"));
  }

  @Test
  public void backReturnsTheApplicationAndCloses() {
    open("c1", "C");
    // Sending back stores B, shows 已退回 and closes the screen.
    confirm(R.id.rlBack);
    Ui.await(activity::isFinishing);
    assertEquals("已退回", Ui.toast());
    assertEquals("B", state("c1"));
  }
}
