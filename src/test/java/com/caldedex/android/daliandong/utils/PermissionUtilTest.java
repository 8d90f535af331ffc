/*
 * Tests PermissionUtil against a bare AppCompatActivity, using Robolectric to grant permissions
 * and to set whether the system would show a rationale. A granted permission returns true without
 * a request. A denied one returns false and requests it. A check with a rationale due, followed by
 * one without, opens a dialog that leads to the app's settings page.
 */
package com.caldedex.android.daliandong.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Runtime permissions: granted, asked for, and sent to the settings after "never ask again". */
@RunWith(RobolectricTestRunner.class)
public class PermissionUtilTest {
  private AppCompatActivity activity;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
  }

  @Test
  public void aGrantedPermissionPasses() {
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    assertTrue(PermissionUtil.checkFineLocationPermission(activity));
    // No request is made for a permission that is already held.
    assertEquals(null, shadowOf(activity).getLastRequestedPermission());
  }

  @Test
  public void aDeniedPermissionIsAskedForWithACodeAndroidTakes() {
    assertFalse(PermissionUtil.checkFineLocationPermission(activity));
    assertFalse(PermissionUtil.checkPermission(activity, Manifest.permission.CAMERA, "请开启相机权限"));
    assertFalse(PermissionUtil.checkReadPhoneStatePermission(activity));
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
    // Only the last request is kept, so it names the phone-state permission; its code must be
    // non-negative, as the platform requires for permission requests.
    assertTrue(request.requestCode >= 0);
  }

  @Test
  public void afterNeverAskAgainTheSettingsAreOffered() {
    // A check with a rationale due and then one without reproduces a denial marked never ask
    // again.
    shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
    assertFalse(PermissionUtil.checkReadPhoneStatePermission(activity));
    shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, false);
    assertFalse(PermissionUtil.checkReadPhoneStatePermission(activity));
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(Ui.texts(dialog.getWindow().getDecorView()).contains("请授权获取手机状态"));
    // Started activities are cleared so the one read after the tap is the settings intent.
    shadowOf(activity).clearNextStartedActivities();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Ui.idle();
    Intent settings = shadowOf(activity).getNextStartedActivity();
    assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
    // The intent opens this app's own details page in the settings.
    assertEquals("package:" + activity.getPackageName(), settings.getDataString());
  }
}
