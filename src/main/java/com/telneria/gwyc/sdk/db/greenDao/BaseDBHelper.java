/*
 * Extends SQLiteOpenHelper with a table-existence check, raw SQL table creation and a row count;
 * subclasses still supply onCreate and onUpgrade.
 */
package com.telneria.gwyc.sdk.db.greenDao;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class BaseDBHelper extends SQLiteOpenHelper {


    public BaseDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * @param tableName 表名
     * @return 判断表是否存在
     */
    public boolean isTableExits(String tableName) {
        //从sqlite_master中查询与此表名相关的表
        Cursor cursor = getWritableDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{tableName});

        // moveToFirst is true only when sqlite_master returned a row for the bound table name; the
        // cursor is closed on both paths before returning.
        if (cursor.moveToFirst()) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    /**
     * 创建表
     *
     * @param sql
     */
    public void createTable(String sql) {
        // The SQL string is run as is on the writable database, so it must be one complete
        // statement.
        getWritableDatabase().execSQL(sql);
    }

    /**
     * @param tableName
     * @return 获取表中数据条目数，查询失败时为0
     */
    public int getTableItemCount(String tableName) {
        long count = 0;
        try {
            // Any failure, such as a missing table, is reported as 0, so 0 cannot tell an empty
            // table from a failed count; the long result is narrowed to int.
            count = DatabaseUtils.queryNumEntries(getReadableDatabase(), tableName);
        } catch (Exception e) {
            return 0;
        }
        return (int) count;
    }


}
