package com.caldedex.android.daliandong;

import android.content.Context;

/**
 * Holds the application context for the classes that have none of their own; the Application
 * sets it in its onCreate.
 */
public class ContextHelper {
  private static Context sAppContext;

  public static void init(Context context) {
    // Keeps the application's context rather than the caller's, so no activity is held after it
    // ends.
    sAppContext = context.getApplicationContext();
  }

  public static Context getAppContext() {
    return sAppContext;
  }
}
