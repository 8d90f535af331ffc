package com.caldedex.android.daliandong.repository.db.dao;

import androidx.lifecycle.LiveData;

public interface KvDao {

  /**
   * Emits null when the kv table has no rows or the selected value is SQL NULL.
   */
  public LiveData<Integer> getInt(String key);
}
