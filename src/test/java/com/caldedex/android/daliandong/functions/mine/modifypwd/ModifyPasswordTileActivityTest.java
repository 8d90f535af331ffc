/*
 * Tests the change-password screen with a logged-in grid session; save fills the three input
 * fields, taps save and returns the toast it gives. Empty fields, a mismatched confirmation and a
 * wrong original password each keep the screen open. Only a success finishes it. GridSession.login
 * then shows which password the server accepts.
 */
package com.caldedex.android.daliandong.functions.mine.modifypwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.caldedex.android.daliandong.GridSession;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.widgets.InputField;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordTileActivityTest {
  private ModifyPasswordTileActivity activity;

  @Before
  public void setUp() {
    GridSession.start();
    activity = Robolectric.buildActivity(ModifyPasswordTileActivity.class).setup().get();
  }

  /** Fills the three fields and taps save; the toast it gives. */
  private String save(String original, String password, String confirm) {
    ((InputField) activity.findViewById(R.id.if_original_pwd)).setContent(original);
    ((InputField) activity.findViewById(R.id.if_new_pwd)).setContent(password);
    ((InputField) activity.findViewById(R.id.if_new_pwd_confirm)).setContent(confirm);
    activity.findViewById(R.id.tv_save_pwd).performClick();
    Ui.idle();
    return Ui.toast();
  }

  @Test
  public void emptyAndMismatchedInputsAreRefused() {
    // Each case leaves only one input bad, so the toast names the check it hit.
    assertEquals("请输入原密码", save("", "abc789", "abc789"));
    assertEquals("请输入新密码", save("123456", "", "abc789"));
    assertEquals("请再次输入新密码", save("123456", "abc789", ""));
    // abc788 differs from abc789 by one character, which is enough for the mismatch message.
    assertEquals("新密码不一致", save("123456", "abc789", "abc788"));
    assertFalse(activity.isFinishing());
  }

  @Test
  public void aWrongOriginalPasswordIsRefused() {
    save("111111", "abc789", "abc789");
    Ui.await(() -> "原密码错误".equals(Ui.toast()));
    assertFalse(activity.isFinishing());
    // The refused change leaves the old password working.
    assertTrue(GridSession.login("wgy01", "123456"));
  }

  @Test
  public void theNewPasswordIsTheOneThatLogsIn() {
    save("123456", "abc789", "abc789");
    Ui.await(activity::isFinishing);
    assertEquals("修改成功", Ui.toast());
    // After the change the old password no longer logs in.
    assertFalse(GridSession.login("wgy01", "123456"));
    assertTrue(GridSession.login("wgy01", "abc789"));
  }
}
