/*
 * Records finished downloads in a private SQLite table keyed by task, one row per task holding its
 * file path and size. A single shared instance opens the helper lazily under its lock, so the
 * database file and table are created on first use. closeDatabase drops the helper, and the next
 * call reopens it.
 */
package com.telneria.xinyou.uikit.download.database.base;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telneria.xinyoulib.common.XinFriend;

/** The record of finished downloads (address, file, size), in the downloader's own database. */
public class DaoFactory {

    private static final DaoFactory FACTORY = new DaoFactory();
    private SQLiteOpenHelper helper;

    public static DaoFactory getFactory() {
        return FACTORY;
    }

    private synchronized SQLiteDatabase database() {
        if (helper == null) {
            helper = new SQLiteOpenHelper(XinFriend.getApplicationContext(), "uu_download.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE download (task TEXT PRIMARY KEY, path TEXT, size INTEGER)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** Notes that a task's file is complete. */
    public void finished(String task, String path, long size) {
        ContentValues values = new ContentValues();
        values.put("task", task);
        values.put("path", path);
        values.put("size", size);
        // A task downloaded again replaces its earlier row instead of failing on the primary key.
        database().insertWithOnConflict("download", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void closeDatabase() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }
}
