/*
 * Checks the manual update check against version rows in StubServer. With the newer version
 * present, the tap shows a dialog that carries that version's notes. After the row with CODE 2 is
 * deleted, the tap only toasts that the installed version is the newest, and no dialog appears.
 */
package com.caldedex.android.daliandong.functions.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.caldedex.android.daliandong.R;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTileActivityTest {
  private VersionCheckTileActivity activity;

  @Before
  public void setUp() {
    StubServer.start();
    activity = Robolectric.buildActivity(VersionCheckTileActivity.class).setup().get();
  }

  @Test
  public void aNewerVersionOnTheServerShowsTheUpdateDialogWithItsNotes() {
    // The screen shows the installed version name before any check runs.
    assertTrue(Ui.texts(activity.getWindow().getDecorView()).contains("v1.0"));
    activity.findViewById(R.id.handUpdateTv).performClick();
    Ui.await(() -> ShadowDialog.getLatestDialog() != null);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(Ui.texts(dialog.getWindow().getDecorView()).contains("1. 新增记事本\n2. 修复个人信息保存问题"));
  }

  @Test
  public void otherwiseTheInstalledVersionIsTheNewest() {
    // With the row of CODE 2 removed, the server has no newer version to offer.
    StubServer.get().store.delete("grid_versions", Collections.singletonMap("CODE", 2));
    activity.findViewById(R.id.handUpdateTv).performClick();
    Ui.await(() -> "当前版本为最新版本".equals(Ui.toast()));
    assertNull(ShadowDialog.getLatestDialog());
  }
}
