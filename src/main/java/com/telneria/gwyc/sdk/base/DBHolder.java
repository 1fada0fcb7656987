package com.telneria.gwyc.sdk.base;

import android.util.Log;

import com.telneria.gwyc.sdk.db.greenDao.MySQLiteOpenHelper;
import com.telneria.gwyc.sdk.db.greenDao.dao.DaoMaster;
import com.telneria.gwyc.sdk.db.greenDao.dao.DaoSession;
import com.telneria.gwyc.sdk.opensdk.GWYCManager;

import org.greenrobot.greendao.database.Database;

/**
 * Holds the single process-wide greenDAO session.
 */
public class DBHolder {
    private static DaoSession daoSession;

    /** Set this to true to enable database encryption. */
    public static final boolean ENCRYPTED = true;


    /**
     * Double-checked creation under the class lock. If opening fails, the error is logged and
     * null is returned, and a later call tries again.
     */
    public static DaoSession init() {
        if (daoSession == null) {
            synchronized (DBHolder.class) {
                if (daoSession == null) {
                    try {
                        // The file name depends on ENCRYPTED, so changing the flag opens a
                        // different database file.
                        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(GWYCManager.getApplication(), ENCRYPTED ? "officialcar-db-encrypted" : "officialcar-db", null);
                        Database db = ENCRYPTED ? helper.getEncryptedReadableDb("DB_PASSWORD_PLACEHOLDER") : helper.getWritableDb();
                        daoSession = new DaoMaster(db).newSession();
                    } catch (Exception e) {
                        // the session stays null when the database cannot be opened
                        Log.e("DBHolder", "Failed to open database", e);
                    }
                }
            }
        }

        return daoSession;
    }


    /**
     * This does not create the session. It throws until init has succeeded.
     */
    public static DaoSession get() {
        if (daoSession == null) {
            throw new RuntimeException("DBHolder is not init");
        }

        return daoSession;
    }
}
