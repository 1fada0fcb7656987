/*
 * Defines and manages the SQLite table h5_data, which caches H5 resource entries. createTables
 * builds the full current schema, and each updateDBVision method adds columns that older schemas
 * lacked. saveFrameApps turns FrameApp objects into rows, deleteAll empties the table, and the
 * find methods read rows back as DynamicsAppSample objects through one private query helper. Every
 * data method goes through UserHelper's common database helper and does nothing, or returns null,
 * when that helper is absent.
 */
package com.telneria.gwyc.sdk.db.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.db.h5.DynamicsAppSample;
import com.telneria.gwyc.sdk.utils.H5ListUtil;
import com.telneria.gwyc.sdk.utils.SqlUtils;

import java.util.ArrayList;
import java.util.List;

public class H5DataTable {
    public static final String TABLE = "h5_data";
    public static final String _ID = "_id";
    public static final String TITLE = "title";
    public static final String IMAGEURL = "imageUrl";
    public static final String H5URL = "h5url";
    public static final String VERSION = "version";
    public static final String H5CODE = "h5Code";
    public static final String H5DOWNLOADURL = "h5DownloadUrl";
    public static final String GROUP = "h5Group";
    public static final String SHOWTYPE = "showType";
    public static final String MSGCODE = "msgCode";
    public static final String REMARK = "remark";
    public static final String JUMPTYPE = "jumpType";

    /**
     * The column order here fixes the positional indexes that findH5Data reads: _id is 0, and
     * title through jumpType are 1 to 11. Because of IF NOT EXISTS, a repeated call does nothing.
     */
    public static void createTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (" +
                _ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                TITLE + " TEXT," +
                IMAGEURL + " TEXT," +
                H5URL + " TEXT," +
                VERSION + " TEXT," +
                H5CODE + " TEXT," +
                H5DOWNLOADURL + " TEXT," +
                GROUP + " TEXT," +
                SHOWTYPE + " TEXT," +
                MSGCODE + " TEXT," +
                REMARK + " TEXT," +
                JUMPTYPE + " TEXT" +
                ")");
    }

    /**
     * Adds showType for databases created before that column existed. If the table already has it,
     * ALTER TABLE throws, the SQLException is printed, and the transaction ends without
     * committing.
     */
    public static void updateDBVision3(SQLiteDatabase db) {
        if (db != null) {
            try {
                db.beginTransaction();
                db.execSQL("alter table " + TABLE + " add column " + SHOWTYPE + " TEXT");
                db.setTransactionSuccessful();
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Follows the same pattern as updateDBVision3, this time for the msgCode column.
     */
    public static void updateDBVision4(SQLiteDatabase db) {
        if (db != null) {
            try {
                db.beginTransaction();
                db.execSQL("alter table " + TABLE + " add column " + MSGCODE + " TEXT");//存储英文编号
                db.setTransactionSuccessful();
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Both columns are added in one transaction. If either statement throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back both.
     */
    public static void updateDBVision5(SQLiteDatabase db) {
        if (db != null) {
            try {
                db.beginTransaction();
                db.execSQL("alter table " + TABLE + " add column " + REMARK + " TEXT");
                db.execSQL("alter table " + TABLE + " add column " + JUMPTYPE + " TEXT");
                db.setTransactionSuccessful();
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Inserts one row per app inside a single transaction. Any exception, including a null list,
     * stops the loop, is printed, and rolls back every row inserted so far. Rows are appended
     * rather than replaced, so two calls without deleteAll in between store each entry twice. The
     * local path is derived from the app code through H5ListUtil.getH5Path.
     */
    public static void saveFrameApps(List<FrameApp> apps) {
        if (UserHelper.getInstance().getCommonDBHelper() == null) {
            return;
        }
        SQLiteDatabase wdb = UserHelper.getInstance().getCommonDBHelper().getWDB();
        wdb.beginTransaction();
        try {
            ContentValues values;
            for (FrameApp app : apps) {
                values = new ContentValues();
                values.put(H5DataTable.TITLE, app.getName());
                values.put(H5DataTable.IMAGEURL, app.getIocUrl());
                values.put(H5DataTable.H5URL, H5ListUtil.getH5Path(app.getCode()));
                values.put(H5DataTable.VERSION, app.getVersion());
                values.put(H5DataTable.H5CODE, app.getCode());
                values.put(H5DataTable.H5DOWNLOADURL, app.getUrl());
                values.put(H5DataTable.GROUP, app.getGroup());
                values.put(SHOWTYPE, app.getShowType());
                values.put(MSGCODE, app.getMsgCode());
                values.put(H5DataTable.JUMPTYPE, app.getJumpType());
                values.put(H5DataTable.REMARK, app.getRemark());
                wdb.insert(H5DataTable.TABLE, null, values);
            }
            wdb.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            wdb.endTransaction();
        }
    }

    /**
     * Passing a null where clause deletes every row; errors are printed and swallowed.
     */
    public static void deleteAll() {
        if (UserHelper.getInstance().getCommonDBHelper() == null) {
            return;
        }
        try {
            UserHelper.getInstance().getCommonDBHelper().getWDB().delete(H5DataTable.TABLE, null, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // 通过h5code查找资源
    public static DynamicsAppSample findH5DataByCode(String h5Code) {
        // Returns the first row the cursor yields, or null when nothing matches or the query
        // fails; if several rows share a code, only one comes back.
        List<DynamicsAppSample> appSamples = findH5Data(H5DataTable.H5CODE + "=?", new String[]{h5Code});
        return appSamples != null && appSamples.size() > 0 ? appSamples.get(0) : null;
    }

    // 通过appgroup查找资源
    public static List<DynamicsAppSample> findH5DataByGroup(String appgroup) {
        // Matches the argument anywhere in the group column, so "home" becomes %home% and also
        // matches a group such as "homepage". The value is bound as an argument, but % and _
        // inside it still act as wildcards. A null appgroup becomes the pattern %null%.
        return findH5Data(H5DataTable.GROUP + " like ?", new String[]{"%" + appgroup + "%"});
    }

    // 查找所有资源
    public static List<DynamicsAppSample> findAllH5Data() {
        return findH5Data(null, null);
    }

    /**
     * Returns null when the helper is missing or the query throws, and an empty list when no rows
     * match, so callers have to handle both cases.
     */
    private static List<DynamicsAppSample> findH5Data(String selection, String[] selectionArgs) {
        if (UserHelper.getInstance().getCommonDBHelper() == null) {
            return null;
        }
        List<DynamicsAppSample> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = UserHelper.getInstance().getCommonDBHelper().getRDB().query(H5DataTable.TABLE, null, selection, selectionArgs, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Columns are read by position in the order createTables sets: columns 1 to 8
                    // feed the constructor (title through showType), then 9 is msgCode, 10 is
                    // remark and 11 is jumpType. The upgrade methods append showType, msgCode,
                    // remark and jumpType in this same order.
                    DynamicsAppSample h5Data = new DynamicsAppSample(cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4),
                            cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8));
                    h5Data.setMsgCode(cursor.getString(9));
                    h5Data.setRemark(cursor.getString(10));
                    h5Data.setJumpType(cursor.getString(11));
                    list.add(h5Data);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every path, including the return inside the catch; the cursor may still be
            // null here if the query itself threw.
            SqlUtils.closeCursor(cursor);
        }
        return list;
    }
}
