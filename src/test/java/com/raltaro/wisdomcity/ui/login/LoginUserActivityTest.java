/*
 * Tests phone login in LoginUserActivity against the stub server. signIn fills the phone and
 * password fields and taps login, and each test waits for the outcome. A wrong password must leave
 * PublicVariable.USER_INFO null, toast the server's message and keep the screen open. A right one
 * must finish the activity and store the user and the userId preference. A failed call must toast
 * netRequestError. Both failures must close the wait dialog.
 */
package com.raltaro.wisdomcity.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.preference.PreferenceManager;
import android.widget.EditText;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginUserActivityTest {
  private LoginUserActivity activity;

  @Before
  public void setUp() {
    StubServer.start();
    // USER_INFO is static, so it is cleared before the activity is built, keeping a user from an
    // earlier test out of these checks.
    PublicVariable.USER_INFO = null;
    activity = Robolectric.buildActivity(LoginUserActivity.class).setup().get();
  }

  private void signIn(String phone, String password) {
    ((EditText) activity.findViewById(R.id.etPhone)).setText(phone);
    ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
    activity.findViewById(R.id.btnLogin).performClick();
  }

  @Test
  public void wrongPasswordIsRefusedWithTheServersMessage() {
    signIn("13800000001", "654321");
    Ui.await(() -> "手机号或密码错误".equals(Ui.toast()));
    assertNull(PublicVariable.USER_INFO);
    assertFalse(activity.isFinishing());
    // The dialog shown while the request runs must be gone once the refusal arrives.
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void rightPasswordFillsTheUserAndTheUserIdPreference() {
    signIn("13800000001", "123456");
    Ui.await(activity::isFinishing);
    assertEquals("u1001", PublicVariable.USER_INFO.getUserId());
    assertEquals("张三", PublicVariable.USER_INFO.getUserName());
    assertEquals("u1001", PreferenceManager.getDefaultSharedPreferences(activity).getString("userId", null));
  }

  @Test
  public void failedCallTakesDownTheWaitDialog() {
    String login = APIConstant.API_LOGIN_PHONE;
    // Pointing the login address at a missing path forces the request to fail, which exercises the
    // error branch.
    APIConstant.API_LOGIN_PHONE = APIConstant.PROTOCOL + "/mapp/missing.do";
    try {
      signIn("13800000001", "123456");
      Ui.await(() -> activity.getString(R.string.netRequestError).equals(Ui.toast()));
      assertFalse(ShadowDialog.getLatestDialog().isShowing());
    } finally {
      // The static address is restored even when an assertion fails, since later tests in the same
      // JVM read it.
      APIConstant.API_LOGIN_PHONE = login;
    }
  }
}
