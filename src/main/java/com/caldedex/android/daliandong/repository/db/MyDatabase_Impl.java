/*
 * Builds the Room database for the user and kv tables. createOpenHelper wires a RoomOpenHelper
 * whose delegate creates, drops and checks the tables, records the schema identity in
 * room_master_table, and on open hands the database to the invalidation tracker. The two DAOs are
 * each made lazily, once, under the database's lock. clearAllTables empties both tables in one
 * transaction, then checkpoints the write-ahead log and vacuums to shrink the file.
 */
package com.caldedex.android.daliandong.repository.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.caldedex.android.daliandong.repository.db.dao.KvDao;
import com.caldedex.android.daliandong.repository.db.dao.KvDao_Impl;
import com.caldedex.android.daliandong.repository.db.dao.UserDao;
import com.caldedex.android.daliandong.repository.db.dao.UserDao_Impl;

import java.util.HashMap;

public final class MyDatabase_Impl extends MyDatabase {
  private volatile UserDao _userDao;

  private volatile KvDao _kvDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // DB_VERSION comes from MyDatabase. When it is above the stored version, RoomOpenHelper runs
    // migrations and then validateMigration. The two hash literals at the end are what it compares
    // with the stored identity to accept the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(DB_VERSION) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `name` TEXT, `avatar` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `kv` (`key` TEXT NOT NULL, `value` INTEGER, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // RoomOpenHelper compares this stored hash with the first literal passed to it on each
        // open. The two must stay equal, or opening an existing file fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c5a2e1d0b7f4e3c9a8d2b1f0e4c7a95')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `kv`");
      }

      // Runs once when the file is first created, after createAllTables. Each callback registered
      // on the builder gets it, in list order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is kept and the tracker set up before the callbacks run, so a callback's
        // work through this Room object finds it open.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after a migration. It builds the expected user table (id as the single primary key,
      // name and avatar nullable) and reads the real one. Any difference in columns, keys or
      // indexes throws, stopping the open instead of leaving a wrong table in use.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(3);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, new java.util.HashSet<TableInfo.ForeignKey>(0), new java.util.HashSet<TableInfo.Index>(0));
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle user(com.caldedex.android.daliandong.repository.pojo.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
      }
    }, "6c5a2e1d0b7f4e3c9a8d2b1f0e4c7a95", "0d3b9e7f1a2c4d5e6f708192a3b4c5d6");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers on either table are told of writes to it. A table missing from this list cannot be
    // observed.
    return new InvalidationTracker(this, "user","kv");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `kv`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM run even if a delete threw. VACUUM is skipped while an outer
      // transaction is open, because SQLite refuses it inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao userDao() {
    // The volatile field lets the fast path skip the lock once the DAO is set. The recheck under
    // the lock stops two threads from each making a UserDao_Impl.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public KvDao kvDao() {
    // The same double-checked pattern, giving the single KvDao_Impl.
    if (_kvDao != null) {
      return _kvDao;
    } else {
      synchronized(this) {
        if(_kvDao == null) {
          _kvDao = new KvDao_Impl(this);
        }
        return _kvDao;
      }
    }
  }
}
