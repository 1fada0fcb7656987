/*
 * Keeps one shared DaoSession for the "notes-db" database behind a lazily created holder-class
 * singleton; callers must call init with a Context before getDaoSession returns anything but null.
 */
package com.telneria.core.plugin.greendao.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.telneria.core.plugin.greendao.dao.DaoMaster;
import com.telneria.core.plugin.greendao.dao.DaoSession;

public class DaoSessionUtil {
    private DaoSession daoSession;

    public static class DaoSessionInner {
        private static final DaoSessionUtil INSTANCE = new DaoSessionUtil();
    }

    public static DaoSessionUtil getInstance() {
        return DaoSessionInner.INSTANCE;
    }

    /**
     * Each call opens a writable database through a new DevOpenHelper, but only the first call
     * (while daoSession is null) builds the session; later calls keep the existing one.
     */
    public void init(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "notes-db");
        SQLiteDatabase db = helper.getWritableDatabase();
        if (daoSession == null) {
            daoSession = new DaoMaster(db).newSession();
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }


}
