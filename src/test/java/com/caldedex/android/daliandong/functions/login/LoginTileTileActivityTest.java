/*
 * Exercises the login screen against StubServer, and every test starts logged out. The login
 * helper types both fields and taps the button. The tests then read the toast, whether the
 * activity finishes, and what UserCenter holds. A good login fills the user, their grid list and a
 * current grid. checkCookie builds a LoginViewModel outside any screen to report whether the
 * session is still live.
 */
package com.caldedex.android.daliandong.functions.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.main.MainTileActivity;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTileTileActivityTest {
  private LoginTileTileActivity activity;

  @Before
  public void setUp() {
    StubServer.start();
    // Logging out here means every test begins with no user in UserCenter, which the null check in
    // aWrongPasswordFails relies on.
    UserCenter.get().logout();
    activity = Robolectric.buildActivity(LoginTileTileActivity.class).setup().get();
  }

  private void login(String username, String password) {
    ((EditText) activity.findViewById(R.id.userNameEt)).setText(username);
    ((EditText) activity.findViewById(R.id.passwordEt)).setText(password);
    activity.findViewById(R.id.loginTv).performClick();
    Ui.idle();
  }

  @Test
  public void anEmptyNameOrPasswordIsAskedFor() {
    login("", "123456");
    assertEquals("请输入用用户名", Ui.toast());
    login("wgy01", "");
    assertEquals("请输入密码", Ui.toast());
  }

  @Test
  public void aWrongPasswordFails() {
    login("wgy01", "12345");
    Ui.await(() -> "登录失败".equals(Ui.toast()));
    assertNull(UserCenter.get().getUserInfo());
    // A failed login keeps the screen open and leaves UserCenter without a user.
    assertFalse(activity.isFinishing());
  }

  @Test
  public void theRightPasswordFillsTheSessionAndOpensTheMainScreen() {
    login("wgy01", "123456");
    Ui.await(activity::isFinishing);
    assertEquals(MainTileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertEquals("张伟", UserCenter.get().getUserInfo().getRealName());
    assertEquals("兴隆社区", UserCenter.get().getUserInfo().refreshedInfo.item.dname);
    assertEquals(2, UserCenter.get().getGridList().size());
    assertEquals("兴隆社区第一网格", UserCenter.get().getGird().getName());
  }

  @Test
  public void checkCookieIsTrueForALiveSessionAndFalseAfterLogout() {
    login("wgy01", "123456");
    Ui.await(activity::isFinishing);
    assertTrue(checkCookie());
    UserCenter.get().logout();
    assertFalse(checkCookie());
    // Logout also clears the current grid, not only the session that checkCookie reports on.
    assertNull(UserCenter.get().getGird());
  }

  private static boolean checkCookie() {
    LoginViewModel model = new LoginViewModel();
    model.checkCookie();
    // The LiveData starts null and checkCookie fills it later, so the wait comes before the
    // Boolean is unboxed; unboxing null would throw.
    Ui.await(() -> model.getCheckCookieLiveData().getValue() != null);
    return model.getCheckCookieLiveData().getValue();
  }
}
