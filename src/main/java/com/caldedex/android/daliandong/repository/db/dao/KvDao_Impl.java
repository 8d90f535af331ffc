/*
 * Answers a key lookup by running a one-parameter SELECT on the kv table and wrapping it in
 * LiveData that recomputes each time Room reports the kv table changed. The bound query object is
 * reused for every recompute and released only when the LiveData wrapper is finalized.
 */
package com.caldedex.android.daliandong.repository.db.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Set;

public class KvDao_Impl implements KvDao {
  private final RoomDatabase __db;

  public KvDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LiveData<Integer> getInt(String key) {
    final String _sql = "SELECT `value` FROM kv WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as SQL NULL, and since `key` = NULL matches no row in SQL, the LiveData
    // then emits null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return new ComputableLiveData<Integer>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Integer compute() {
        // Registered once, on the first compute; the tracker holds observers weakly, so this field
        // keeps the observer alive for as long as the LiveData lives.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("kv") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
