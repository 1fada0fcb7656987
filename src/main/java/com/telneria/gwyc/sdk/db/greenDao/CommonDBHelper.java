/*
 * Keeps one process-wide helper for the "xqc_official_v3_common" SQLite database at schema version
 * 5, with the H5DataTable schema steps applied through onCreate and onUpgrade. The constructor
 * opens the writable and readable handles at once, so the first getInstance call runs any create
 * or upgrade on the calling thread. Callers then use getWDB and getRDB instead of opening the
 * database themselves.
 */
package com.telneria.gwyc.sdk.db.greenDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.telneria.gwyc.sdk.db.tables.H5DataTable;
import com.telneria.gwyc.sdk.utils.LogUtil;

public class CommonDBHelper extends BaseDBHelper{

    private static final String TAG = CommonDBHelper.class.getSimpleName();
    public static final String DB_NAME = "xqc_official_v3_common";

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built helper to other
     * threads.
     */
    private static volatile CommonDBHelper mInstance;
    private SQLiteDatabase mWDB;
    private SQLiteDatabase mRDB;

    /**
     * Raising this number routes existing installs through onUpgrade, so each new version needs a
     * matching case and step there.
     */
    private static final int DB_VERSION = 5;

    private CommonDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        // Opening here makes SQLiteOpenHelper call onCreate or onUpgrade during construction,
        // inside getInstance's lock.
        openDB();
    }

    public SQLiteDatabase getWDB() {
        return mWDB;
    }

    public SQLiteDatabase getRDB() {
        return mRDB;
    }

    private void openDB(){
        mWDB = getWritableDatabase();
        mRDB = getReadableDatabase();
    }

    //单例模式获取数据库帮助器的实例
    public static CommonDBHelper getInstance(Context context){
        if(mInstance == null){
            synchronized (CommonDBHelper.class){
                if(mInstance == null){
                    // Only the context from the first call is kept; contexts passed later are
                    // ignored.
                    mInstance = new CommonDBHelper(context,DB_NAME,null,DB_VERSION);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.e(TAG,"onUpgrade oldVersion = "+ oldVersion +"  newVersion = "+ newVersion);
        LogUtil.e(TAG,"Current Thread ： "+ Thread.currentThread().getName());
        // Each case runs every remaining step in order, then all reach updateVersion5; e.g.
        // oldVersion 2 runs steps 3, 4 and 5, while 4 runs only step 5.
        switch (oldVersion){
            case 1:
                updateVersion2(db);
                updateVersion3(db);
                updateVersion4(db);
                break;
            case 2:
                updateVersion3(db);
                updateVersion4(db);
                break;
            case 3:
                updateVersion4(db);
                break;
            case 4:
                break;
            default:
                // Any other old version, such as 5 or higher, applies no step at all.
                return;
        }
        updateVersion5(db);
    }


    /**
     * A fresh database gets only H5DataTable.createTables; the version 3 to 5 steps run only
     * through onUpgrade. If it throws, the error is printed, the transaction is not marked
     * successful, and endTransaction rolls it back.
     */
    private void createTable(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            LogUtil.e(TAG,"表被创建了");
            updateVersion2(db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }


    private void updateVersion5(SQLiteDatabase db){
        H5DataTable.updateDBVision5(db);
    }


    private void updateVersion4(SQLiteDatabase db) {
        H5DataTable.updateDBVision4(db);
    }

    private void updateVersion2(SQLiteDatabase db){
        H5DataTable.createTables(db);
    }

    private void updateVersion3(SQLiteDatabase db){
        H5DataTable.updateDBVision3(db);
    }
}
