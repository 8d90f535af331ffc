package com.caldedex.android.daliandong.repository.db.dao;

import androidx.lifecycle.LiveData;

public interface KvDao {

  /**
   * Emits the value stored under the key, or null when no row has the key or its value is SQL NULL.
   */
  public LiveData<Integer> getInt(String key);
}
