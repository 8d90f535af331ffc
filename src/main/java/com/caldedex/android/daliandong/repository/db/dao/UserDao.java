/*
 * Declares writes, a clear and an observable read for stored User records.
 */
package com.caldedex.android.daliandong.repository.db.dao;

import androidx.lifecycle.LiveData;

import com.caldedex.android.daliandong.repository.pojo.User;

public interface UserDao {
  public void save(User user);

  public void update(User user);

  public void clear();

  public LiveData<User> get();
}
