package com.telneria.core.plugin.greendao.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The recruit module's greenDAO database ("notes-db") and its sessions. No entity of it is in the
 * sources, so the schema has no tables.
 */
public class DaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db);
    }

    /** Opens the database by name. */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
    }
}
