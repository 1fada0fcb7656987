// Stand-in for SQLCipher's SQLiteDatabase (net.zetetic:android-database-sqlcipher, whose native
// library can't load on the JVM): the members greenDAO's encrypted database calls, handed on to the
// framework's SQLite. The pages are not encrypted; the password only opens the database.
package net.sqlcipher.database;

import android.content.Context;
import android.database.CursorWrapper;

public class SQLiteDatabase {

    /** Makes cursors of a query (SQLCipher's factory type; none is used here). */
    public interface CursorFactory {
    }

    final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    /** SQLCipher loads its native library here; the framework's SQLite needs none. */
    public static void loadLibs(Context context) {
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        db.execSQL(sql, bindArgs);
    }

    public net.sqlcipher.Cursor rawQuery(String sql, String[] selectionArgs) {
        return new Rows(db.rawQuery(sql, selectionArgs));
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public boolean inTransaction() {
        return db.inTransaction();
    }

    public SQLiteStatement compileStatement(String sql) {
        return new SQLiteStatement(db.compileStatement(sql));
    }

    public boolean isDbLockedByCurrentThread() {
        return db.isDbLockedByCurrentThread();
    }

    public boolean isOpen() {
        return db.isOpen();
    }

    public void close() {
        db.close();
    }

    private static final class Rows extends CursorWrapper implements net.sqlcipher.Cursor {
        Rows(android.database.Cursor cursor) {
            super(cursor);
        }
    }
}
