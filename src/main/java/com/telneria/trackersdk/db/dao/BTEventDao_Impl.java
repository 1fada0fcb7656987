/*
 * Implements the event DAO with Room. The constructor builds one adapter or shared statement per
 * fixed write. Each public method wraps its work in a Completable or Single whose callable runs
 * only when subscribed, on the subscriber's thread. Writes run inside a transaction, so a batch is
 * applied whole or not at all. Shared statements are acquired first and released in finally for
 * reuse. getEvents, the only read, returns at most 30 rows of one status.
 */
package com.telneria.trackersdk.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telneria.trackersdk.db.entity.BTEvent;
import com.telneria.trackersdk.db.entity.BTEventStatus;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The Room implementation of BTEventDao on the `bt_event` table BTDatabase_Impl creates. Each call
 * runs when its Completable or Single is subscribed. The updates by id and status write the
 * table's `status` column, which BTEvent does not map.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BTEventDao_Impl implements BTEventDao {
  // The database every statement is compiled against and every transaction is opened on.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BTEvent> __insertionAdapterOfBTEvent;

  private final EntityDeletionOrUpdateAdapter<BTEvent> __deletionAdapterOfBTEvent;

  private final EntityDeletionOrUpdateAdapter<BTEventStatus> __updateAdapterOfBTEventStatusAsBTEvent;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEvent;

  private final SharedSQLiteStatement __preparedStmtOfClearEvents;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public BTEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBTEvent = new EntityInsertionAdapter<BTEvent>(__db) {
      @Override
      public String createQuery() {
        // The status is left to the column's default, 0 (waiting).
        return "INSERT OR REPLACE INTO `bt_event` (`id`,`timestamp`,`createTime`,`createBy`,`desc`,`info`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      // Parameter 1 is id: through nullif, id 0 becomes NULL and SQLite assigns the next
      // AUTOINCREMENT id, while id 12 replaces row 12. REPLACE deletes the old row and inserts a
      // fresh one, so a replaced row's status returns to the default.
      @Override
      public void bind(SupportSQLiteStatement stmt, BTEvent value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        stmt.bindString(3, value.getCreateTime());
        stmt.bindString(4, value.getCreateBy());
        stmt.bindString(5, value.getDesc());
        stmt.bindString(6, value.getInfo());
      }
    };
    this.__deletionAdapterOfBTEvent = new EntityDeletionOrUpdateAdapter<BTEvent>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id only; the event's other fields are ignored, and an id with no row deletes
        // nothing.
        return "DELETE FROM `bt_event` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BTEvent value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBTEventStatusAsBTEvent = new EntityDeletionOrUpdateAdapter<BTEventStatus>(__db) {
      @Override
      public String createQuery() {
        // id is set to itself, so only status changes; OR IGNORE skips a row whose update would
        // break a constraint instead of failing the batch.
        return "UPDATE OR IGNORE `bt_event` SET `id` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BTEventStatus value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getStatus());
        stmt.bindLong(3, value.getId());
      }
    };
    // Single-row form of the status update, compiled once and reused across calls.
    this.__preparedStmtOfUpdateEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `bt_event` SET `status` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfClearEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bt_event WHERE status = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bt_event";
        return _query;
      }
    };
  }

  @Override
  public Completable save(final BTEvent... events) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBTEvent.insert(events);
          // Reached only if every insert succeeded; if one throws, endTransaction rolls back the
          // whole batch and the Completable errors.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteEvents(final BTEvent... events) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the DELETE once per event, all in this one transaction.
          __deletionAdapterOfBTEvent.handleMultiple(events);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateStatus(final BTEventStatus... status) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the status UPDATE once per BTEventStatus, all in this one transaction.
          __updateAdapterOfBTEventStatusAsBTEvent.handleMultiple(status);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateEvent(final int id, final int status) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEvent.acquire();
        // Bind order follows the SQL: status is parameter 1 and id is parameter 2.
        _stmt.bindLong(1, status);
        _stmt.bindLong(2, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Released after the transaction ends, even on failure, so the shared statement is free
          // for the next call.
          __preparedStmtOfUpdateEvent.release(_stmt);
        }
      }
    });
  }

  /** ids: the events' ids separated by commas. */
  @Override
  public Completable updateEvents(final String ids, final int status) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final List<Long> _ids = new ArrayList<Long>();
        // Splits on commas and skips blank parts; for example, "3, 5,,7" gives [3, 5, 7]. A
        // non-numeric part makes parseLong throw, so the Completable fails before any SQL is
        // built.
        for (String _id : ids.split(",")) {
          if (!_id.trim().isEmpty()) {
            _ids.add(Long.parseLong(_id.trim()));
          }
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE OR IGNORE `bt_event` SET `status` = ? WHERE `id` IN (");
        // One placeholder per parsed id, so [3, 5, 7] gives "IN (?,?,?)".
        StringUtil.appendPlaceholders(_stringBuilder, _ids.size());
        _stringBuilder.append(")");
        // Compiled per call instead of shared, because the placeholder count changes with the
        // input; it is closed in finally.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        _stmt.bindLong(1, status);
        // Parameter 1 holds status, so ids start at 2: ids 3, 5 and 7 bind to parameters 2, 3 and
        // 4.
        int _argIndex = 2;
        for (Long _item : _ids) {
          _stmt.bindLong(_argIndex++, _item);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          _stmt.close();
        }
      }
    });
  }

  @Override
  public Single<List<BTEvent>> getEvents(final int status) {
    // Returns at most the 30 lowest ids with the given status; later rows are reached only as
    // earlier ones change status or are deleted.
    final String _sql = "SELECT * FROM bt_event WHERE status = ? ORDER BY id ASC LIMIT 30";
    return Single.fromCallable(new Callable<List<BTEvent>>() {
      @Override
      public List<BTEvent> call() throws Exception {
        // Taken from Room's statement pool with one argument slot and released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, status);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up once by name, and a missing column throws; status is
          // not read, because the BTEvent constructor takes six values.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          // A query with no matching rows returns an empty list.
          final List<BTEvent> _result = new ArrayList<BTEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BTEvent _item;
            _item = new BTEvent(_cursor.getInt(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfTimestamp),
                _cursor.getString(_cursorIndexOfCreateTime), _cursor.getString(_cursorIndexOfCreateBy),
                _cursor.getString(_cursorIndexOfDesc), _cursor.getString(_cursorIndexOfInfo));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    });
  }

  @Override
  public Completable clearEvents(final int status) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Removes every row whose status equals the argument, in one statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearEvents.acquire();
        _stmt.bindLong(1, status);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearEvents.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable clearAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Empties the table without the WAL checkpoint and VACUUM that
        // BTDatabase_Impl.clearAllTables adds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    });
  }
}
