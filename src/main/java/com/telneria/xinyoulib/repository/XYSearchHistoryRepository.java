/*
 * Reads, adds and removes search history rows through the chat database's writable handle, which
 * each call fetches anew. Reads come back ordered by create_time, and removals match on the text
 * alone.
 */
package com.telneria.xinyoulib.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telneria.xinyoulib.db.XinYouDatabase;
import com.telneria.xinyoulib.db.entity.XYSearchHistory;

import java.util.ArrayList;
import java.util.List;

/** The user's chat search history, oldest first, one entry per text; created at chat start. */
public class XYSearchHistoryRepository {

    private static final XYSearchHistoryRepository INSTANCE = new XYSearchHistoryRepository();

    public static XYSearchHistoryRepository getInstance() {
        return INSTANCE;
    }

    private SupportSQLiteDatabase db() {
        return XinYouDatabase.getInstance().getOpenHelper().getWritableDatabase();
    }

    public List<XYSearchHistory> obtainAllSearchHistoryList() {
        List<XYSearchHistory> list = new ArrayList<>();
        // Indexes 0 and 1 in the loop follow this SELECT's column order; try-with-resources closes
        // the cursor even if a read throws.
        try (Cursor cursor = db().query("SELECT search_content, create_time FROM " + XinYouDatabase.TABLE_SEARCH_HISTORY + " ORDER BY create_time")) {
            while (cursor.moveToNext()) {
                list.add(new XYSearchHistory(cursor.getString(0), cursor.getLong(1)));
            }
        }
        return list;
    }

    /** False when the text is stored already. */
    public boolean insert(XYSearchHistory history) {
        ContentValues values = new ContentValues();
        values.put("search_content", history.getSearchContent());
        values.put("create_time", history.getCreateTime());
        // With CONFLICT_IGNORE, SQLite returns -1 instead of a row id when the row is ignored or
        // the insert fails, so both cases yield false.
        return db().insert(XinYouDatabase.TABLE_SEARCH_HISTORY, SQLiteDatabase.CONFLICT_IGNORE, values) != -1;
    }

    public boolean delete(List<XYSearchHistory> histories) {
        SupportSQLiteDatabase db = db();
        // Everything runs in one transaction: if any delete throws, setTransactionSuccessful is
        // skipped, endTransaction rolls back every removal and the exception propagates. An empty
        // list returns true.
        db.beginTransaction();
        try {
            for (XYSearchHistory history : histories) {
                db.delete(XinYouDatabase.TABLE_SEARCH_HISTORY, "search_content = ?", new Object[]{history.getSearchContent()});
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }
}
