package com.caldedex.android.daliandong;

import com.caldedex.android.daliandong.functions.login.LoginViewModel;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.raltaro.zhstz.Ui;

import stubserver.StubServer;

/** Starts the grid tests from the seed, logged in through LoginViewModel as the login screen is. */
public final class GridSession {
  private GridSession() {
  }

  /** Whether the login worked; when it did, UserCenter holds the user. */
  public static boolean login(String username, String password) {
    LoginViewModel model = new LoginViewModel();
    model.login(username, password);
    // isLogin stays null until the reply, so wait for any value.
    Ui.await(() -> model.isLogin().getValue() != null);
    // The user info is refreshed only after a successful login.
    if (model.isLogin().getValue()) {
      model.refreshUserInfo();
      Ui.await(() -> model.getUserInfoRefreshResult().getValue() != null);
    }
    return model.isLogin().getValue();
  }

  /** The seed, logged out, then logged in as wgy01. */
  public static void start() {
    // The server runs before logout, and logout clears any user left by an earlier run, so every
    // start signs in afresh.
    StubServer.start();
    UserCenter.get().logout();
    login("wgy01", "123456");
  }
}
