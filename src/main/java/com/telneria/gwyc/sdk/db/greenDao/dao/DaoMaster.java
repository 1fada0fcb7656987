/*
 * Defines the three-table schema at version 1 and hands out sessions over it. The constructor
 * registers one DAO class per table, which fills the config map that each DaoSession clones. The
 * open helpers create every table on a fresh database and, in DevOpenHelper, drop and recreate
 * them all when an upgrade runs.
 */
package com.telneria.gwyc.sdk.db.greenDao.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The SDK's database schema (track points, searched addresses, cached JSON) and its sessions.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Passed both to the base master and to the open helper; raising it makes an existing database
     * go through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        AdressLocalDao.createTable(db, ifNotExists);
        JsonDataLocalDao.createTable(db, ifNotExists);
        TrackPointDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true a missing table is skipped instead of making the statement fail.
        AdressLocalDao.dropTable(db, ifExists);
        JsonDataLocalDao.dropTable(db, ifExists);
        TrackPointDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AdressLocalDao.class);
        registerDaoClass(JsonDataLocalDao.class);
        registerDaoClass(TrackPointDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities by key within that one session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open. */
    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    /** Drops and recreates all tables on an upgrade (subclasses may migrate instead). */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every row of all three tables is lost here; only the empty schema is rebuilt.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
