/*
 * Gives the app one shared Room database, opened by name from the app context, through which
 * callers reach the user and key-value DAOs.
 */
package com.caldedex.android.daliandong.repository.db;

import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.caldedex.android.daliandong.ContextHelper;
import com.caldedex.android.daliandong.repository.db.dao.KvDao;
import com.caldedex.android.daliandong.repository.db.dao.UserDao;

public abstract class MyDatabase extends RoomDatabase {
  private static final String TAG = "MyDatabase -> ";
  static final int DB_VERSION = 1;
  private static final String DB_NAME = "daliandong";
  /**
   * Built once when the class loads, so the app context must exist before getInstance is first
   * called; if building throws, the error is logged and this stays null.
   */
  private static final MyDatabase INSTANCE = newInstance();

  public static MyDatabase getInstance() {
    return INSTANCE;
  }

  public abstract UserDao userDao();
  public abstract KvDao kvDao();

  private static MyDatabase newInstance() {
    try {
      return Room.databaseBuilder(ContextHelper.getAppContext(), MyDatabase.class, DB_NAME)
          .allowMainThreadQueries().build();
    } catch (Exception e) {
      Log.e(TAG, "Failed to create MyDatabase. ", e);
      return null;
    }
  }
}
