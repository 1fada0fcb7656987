/*
 * A greenDAO DevOpenHelper whose onUpgrade, instead of the parent's behaviour, hands schema
 * changes to MigrationHelper.migrate. The listener lets MigrationHelper drop and recreate every
 * DaoMaster table, and JsonDataLocalDao is the only DAO class passed to it.
 */
package com.telneria.gwyc.sdk.db.greenDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.telneria.gwyc.sdk.db.greenDao.dao.DaoMaster;
import com.telneria.gwyc.sdk.db.greenDao.dao.JsonDataLocalDao;

import org.greenrobot.greendao.database.Database;

public class MySQLiteOpenHelper extends DaoMaster.DevOpenHelper {
    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                // The ifNotExists flag chosen by MigrationHelper is passed straight through to
                // DaoMaster.
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, JsonDataLocalDao.class);
    }

}
