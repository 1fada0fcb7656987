/*
 * Room's concrete database for the tracker. createOpenHelper builds an open helper whose delegate
 * creates, drops, validates and opens the bt_event table, and passes each lifecycle step to the
 * callbacks in mCallbacks. The invalidation tracker watches that one table, and clearAllTables
 * empties it. createEventDao hands out one BTEventDao_Impl shared by all callers. The schema text
 * in createAllTables and the expected columns in onValidateSchema describe the same seven columns
 * and must change together.
 */
package com.telneria.trackersdk.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telneria.trackersdk.db.dao.BTEventDao;
import com.telneria.trackersdk.db.dao.BTEventDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database of the tracker: the `bt_event` table of BTEvent and its DAO. BTEvent leaves its
 * status out (ignoredColumns), while the DAO's SQL reads and writes a `status` column (0 waiting, 1
 * uploading): the table holds it, 0 for a saved event.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BTDatabase_Impl extends BTDatabase {
  // volatile, so a DAO created inside the synchronized block is seen fully built by threads that
  // read it outside the lock.
  private volatile BTEventDao _bTEventDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 2, the version BTDatabaseManager's migration_1_2 leads to.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // status defaults to 0 here, and onValidateSchema expects the same default "0", so
        // changing one without the other fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bt_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `createTime` TEXT NOT NULL, `createBy` TEXT NOT NULL, `desc` TEXT NOT NULL, `info` TEXT NOT NULL, `status` INTEGER NOT NULL DEFAULT 0)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the first of the two hashes passed to RoomOpenHelper below, and
        // the two must stay equal.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b9cf3b845e1b1d5ed5baff32d69d48a3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the data table; room_master_table stays. Registered callbacks are then told
        // of the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `bt_event`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // BTDatabaseManager's callback replays its migrations here, on a new file.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before the callbacks run, so a callback's
        // onOpen can already use the database and its observers.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Column arguments: name, affinity, not-null flag, primary key position, default value, source.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Seven entries, one per column of the CREATE TABLE above; id is the only primary key
        // column (position 1), and the others have 0.
        final HashMap<String, TableInfo.Column> _columnsBtEvent = new HashMap<String, TableInfo.Column>(7);
        _columnsBtEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtEvent.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtEvent.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtEvent.put("createBy", new TableInfo.Column("createBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtEvent.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtEvent.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtEvent.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBtEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBtEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBtEvent = new TableInfo("bt_event", _columnsBtEvent, _foreignKeysBtEvent, _indicesBtEvent);
        // Reads the table as it exists in the opened file, for comparison with the expected shape.
        final TableInfo _existingBtEvent = TableInfo.read(_db, "bt_event");
        if (! _infoBtEvent.equals(_existingBtEvent)) {
          // On mismatch, the result is marked invalid, and its message holds both the expected and
          // the found table for diagnosis.
          return new RoomOpenHelper.ValidationResult(false, "bt_event(com.telneria.trackersdk.db.entity.BTEvent).\n"
                  + " Expected:\n" + _infoBtEvent + "\n"
                  + " Found:\n" + _existingBtEvent);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b9cf3b845e1b1d5ed5baff32d69d48a3", "986b786110d62ff3fb5b16a67088f6e7");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration supplies the actual SQLite helper; a null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only bt_event is observed; there are no shadow or view tables, so both maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bt_event");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the delete, checkpoint and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `bt_event`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the delete has committed or rolled back; a full WAL checkpoint writes the log
      // back into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BTEventDao createEventDao() {
    // Double-checked lazy creation: the unlocked read serves the common case, and the second check
    // inside the lock stops two threads from each building a DAO.
    if (_bTEventDao != null) {
      return _bTEventDao;
    } else {
      synchronized(this) {
        if(_bTEventDao == null) {
          _bTEventDao = new BTEventDao_Impl(this);
        }
        return _bTEventDao;
      }
    }
  }
}
