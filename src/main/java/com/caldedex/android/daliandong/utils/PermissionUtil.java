/*
 * Checks Android runtime permissions for an Activity and, when one is missing, either asks the
 * system for it or shows a dialog that can open the app's settings page. checkPermission returns
 * true only when the permission is already granted; otherwise it starts one of those flows and
 * returns false, so a later grant reaches the caller through its permission result callback.
 * Whether the user chose not to be asked again is worked out by comparing the current rationale
 * flag with the one stored per permission in mStorage.
 */
package com.caldedex.android.daliandong.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtil {
  public interface RequestPermissionRationaleListener {
    void onSubmit();

    void onCancel();
  }

  private static final String TAG = "permissions";
  private static final PermissionUtil INSTANCE = new PermissionUtil();
  private final SPUtils mStorage;
  private static int sTargetSdkVersion = 0;

  public static PermissionUtil get() {
    return INSTANCE;
  }

  private PermissionUtil() {
    mStorage = SPUtils.getInstance(TAG);
  }

  public static boolean checkPermission(Activity activity, String permission, String tips) {
    // Uses the low 16 bits of the permission's hash as the request code, so the same permission
    // always maps to the same code, and the code is never negative (Android refuses those).
    return checkPermission(activity, permission, tips, permission.hashCode() & 0xffff);
  }

  public static boolean checkPermission(Activity activity, String permission, String tips, int requestCode) {
    // Granted returns true at once; a permission the user refused for good gets the settings
    // dialog, as the system would not show its prompt again; any other case asks the system with
    // the given request code.
    if (checkSelfPermission(activity, permission)) {
      return true;
    } else if (shouldShowRequestPermissionRationale(activity, permission)) {
      showRequestPermissionRationale(activity, tips);
    } else {
      ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }
    return false;
  }

  public static String[] getDeniedPermissions(Activity activity, String... permissions) {
    List<String> denied = new ArrayList<>();
    for (String permission : permissions) {
      if (!checkSelfPermission(activity, permission)) {
        denied.add(permission);
      }
    }
    // Keeps the argument order and gives an empty array when every permission is granted.
    return denied.toArray(new String[denied.size()]);
  }

  public static boolean checkFineLocationPermission(Activity activity) {
    return checkFineLocationPermission(activity, -1888586689 & 0xffff);
  }

  public static boolean checkFineLocationPermission(Activity activity, int requestCode) {
    return checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION, "请开启定位权限", requestCode);
  }

  public static boolean checkReadPhoneStatePermission(Activity activity) {
    return checkReadPhoneStatePermission(activity, -5573545 & 0xffff);
  }

  public static boolean checkReadPhoneStatePermission(Activity activity, int requestCode) {
    return checkPermission(activity, Manifest.permission.READ_PHONE_STATE, "请授权获取手机状态", requestCode);
  }

  /**
   * Both buttons dismiss the dialog before calling back, so listener must not be null.
   */
  public static void showRequestPermissionRationale(Activity activity, String rationale, final RequestPermissionRationaleListener listener) {
    new AlertDialog.Builder(activity).setMessage(rationale).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.onSubmit();
      }
    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.onCancel();
      }
    }).create().show();
  }

  public static void showRequestPermissionRationale(final Activity activity, String rationale) {
    showRequestPermissionRationale(activity, rationale, new RequestPermissionRationaleListener() {

      @Override
      public void onSubmit() {
        startSettingsActivity(activity);
      }

      @Override
      public void onCancel() {}
    });
  }

  public static void showRequestPermissionRationale(Activity activity, int resId, Object... formatArgs) {
    // The string resource is formatted with formatArgs through getString before being shown.
    showRequestPermissionRationale(activity, activity.getString(resId, formatArgs));
  }

  public static void startSettingsActivity(Activity activity) {
    try {
      // Opens this app's details page in system settings; if that cannot start, falls back to the
      // general settings screen, and if that fails too nothing happens.
      Intent intent = new Intent();
      intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
      intent.setData(uri);
      activity.startActivity(intent);
    } catch (Throwable throwable) {
      try {
        activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
      } catch (Throwable exception) {
      }
    }
  }

  /**
   * 当前不再显示权限说明，但上次记录为可显示时返回true（即用户已选择不再询问）。
   */
  public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
    // Example: after a denial the rationale flag is true and is stored; once the user picks don't
    // ask again the flag turns false while the stored value is true, so this returns true and
    // stores false, and the following call returns false.
    boolean isRefuse = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    boolean isSourceRefuse = false;
    if (!isRefuse) {
      try {
        isSourceRefuse = INSTANCE.mStorage.getBoolean(permission);
      } finally {
        INSTANCE.mStorage.put(permission, isRefuse);
      }
    } else {
      INSTANCE.mStorage.put(permission, isRefuse);
    }
    return isSourceRefuse;
  }

  private static boolean checkSelfPermission(Activity activity, String permission) {
    boolean granted = true;
    // Below Android 6.0 permissions are granted at install time, so the method reports granted.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      int perm;
      // For apps targeting below 6.0 the check goes through PermissionChecker, which also consults
      // app ops, where a user's revoking of a legacy app's permission is recorded.
      if (getTargetSdkVersion(activity) >= Build.VERSION_CODES.M) {
        perm = activity.checkSelfPermission(permission);
      } else {
        perm = PermissionChecker.checkSelfPermission(activity, permission);
      }
      granted = perm == PackageManager.PERMISSION_GRANTED;
    }
    return granted;
  }

  public static final int getTargetSdkVersion(Activity activity) {
    // Cached in a static after the first successful lookup; 0 means not yet read or the lookup
    // failed, so a failure is retried on the next call.
    if (sTargetSdkVersion == 0) {
      synchronized (PermissionUtil.class) {
        try {
          PackageInfo packageInfo = activity.getPackageManager().
              getPackageInfo(activity.getPackageName(), 0);
          sTargetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
        } catch (Throwable ignore) {
          sTargetSdkVersion = 0;
        }
      }
    }
    return sTargetSdkVersion;
  }
}
