/*
 * Stores BottomViewData objects in the `bottom` SQLite table through a RoomDatabase. On write,
 * each object becomes eight bound columns, and on read a cursor row is rebuilt into an object.
 * Inserts use a prepared INSERT OR REPLACE adapter, single deletes match on the `type` column, and
 * one reusable statement empties the table. Each write runs in its own transaction that commits
 * only if the statement completes. The com_model column holds a string that one shared Converters
 * instance produces when writing and parses when reading.
 */
package com.telneria.common.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telneria.common.db.data.BottomViewData;
import com.telneria.common.db.data.ComUsedFoldModel;
import com.telneria.common.db.migration.Converters;

import java.util.ArrayList;
import java.util.List;

public final class BottomDao_Impl implements BottomDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BottomViewData> __insertionAdapterOfBottomViewData;

  private final EntityDeletionOrUpdateAdapter<BottomViewData> __deletionAdapterOfBottomViewData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * comConver turns the model into the string stored in com_model, and comRevert turns that string
   * back into a model when reading.
   */
  private final Converters __converters = new Converters();

  public BottomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBottomViewData = new EntityInsertionAdapter<BottomViewData>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts with an existing one under the table's constraints
        // replaces it instead of failing. Placeholders 1 to 8 follow the column order that bind
        // uses.
        return "INSERT OR REPLACE INTO `bottom` (`title_name`,`type`,`iconUrl`,`iconId`,`count`,`isCheck`,`can_change`,`com_model`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BottomViewData value) {
        // Null strings go through bindNull, so the column holds SQL NULL and reads back as null.
        if (value.getTitleName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitleName());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIconUrl());
        }
        stmt.bindLong(4, value.getIconId());
        stmt.bindLong(5, value.getCount());
        final int _tmp;
        // SQLite has no boolean type, so flags are stored as 1 or 0. For example, isCheck true
        // binds 1, and the read path turns any nonzero value back into true.
        _tmp = value.isCheck() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getCanChange() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // If the converter returns null for the model, com_model is stored as NULL.
        final String _tmp_2 = __converters.comConver(value.getComModel());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfBottomViewData = new EntityDeletionOrUpdateAdapter<BottomViewData>(__db) {
      @Override
      public String createQuery() {
        // Rows match on type alone, so every row sharing the object's type is removed, not only an
        // identical row. A null type binds NULL, and `= NULL` matches no row in SQL.
        return "DELETE FROM `bottom` WHERE `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BottomViewData value) {
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
      }
    };
    // Compiled once and handed out through acquire and release, so repeated deleteAll calls reuse
    // the same statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM bottom";
        return _query;
      }
    };
  }

  @Override
  public void insertBottomData(final List<BottomViewData> bottomDatas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of the list go in one transaction. If an insert throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back the rows already written.
      __insertionAdapterOfBottomViewData.insert(bottomDatas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBottomData(final BottomViewData... bottomDatas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule for the varargs form. An empty array commits a transaction that
      // changed nothing.
      __insertionAdapterOfBottomViewData.insert(bottomDatas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BottomViewData bottomData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which this method discards.
      __deletionAdapterOfBottomViewData.handle(bottomData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<BottomViewData> getBottomDataAll() {
    // Rows come back in ascending iconId order. Rows with equal iconId have no defined order among
    // themselves.
    final String _sql = "SELECT * FROM bottom ORDER BY iconId ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly rather than copied, and a null cancellation signal
    // means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once before the loop. A missing column throws here, before
      // any row is read.
      final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "title_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheck");
      final int _cursorIndexOfCanChange = CursorUtil.getColumnIndexOrThrow(_cursor, "can_change");
      final int _cursorIndexOfComModel = CursorUtil.getColumnIndexOrThrow(_cursor, "com_model");
      final List<BottomViewData> _result = new ArrayList<BottomViewData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BottomViewData _item;
        final String _tmpTitleName;
        _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        final int _tmpIconId;
        _tmpIconId = _cursor.getInt(_cursorIndexOfIconId);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final boolean _tmpCheck;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheck);
        _tmpCheck = _tmp != 0;
        final boolean _tmpCanChange;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCanChange);
        _tmpCanChange = _tmp_1 != 0;
        final ComUsedFoldModel _tmpComModel;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfComModel);
        _tmpComModel = __converters.comRevert(_tmp_2);
        // The constructor arguments follow the same column order as the insert query.
        _item = new BottomViewData(_tmpTitleName,_tmpType,_tmpIconUrl,_tmpIconId,_tmpCount,_tmpCheck,_tmpCanChange,_tmpComModel);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if comRevert or the constructor throws
      // midway through the rows.
      _cursor.close();
      _statement.release();
    }
  }
}
