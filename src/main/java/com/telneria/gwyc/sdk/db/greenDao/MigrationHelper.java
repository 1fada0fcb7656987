/*
 * Moves each listed DAO table aside under a _TEMP name, lets the listener drop and recreate the
 * schema, then copies back the columns the old and new tables share and drops the copy. The
 * listener runs between the two passes, so every table is set aside before any is recreated. Only
 * tables of the DAO classes passed in are kept; any other table the listener drops loses its rows.
 */
package com.telneria.gwyc.sdk.db.greenDao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Upgrades the schema keeping the rows: each table is copied aside, all tables are recreated
 * (new columns included), and the columns both versions share are copied back.
 */
public class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> c : daoClasses) {
            configs.add(new DaoConfig(db, c));
        }
        for (DaoConfig config : configs) {
            if (tableExists(db, config.tablename)) {
                String temp = config.tablename + "_TEMP";
                // Removes a copy left from an earlier run so the rename below cannot clash with
                // it.
                db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
                db.execSQL("ALTER TABLE \"" + config.tablename + "\" RENAME TO \"" + temp + "\"");
            }
        }
        listener.onDropAllTables(db, true);
        // ifNotExists is false, so creation throws if a table is still present; the renames just
        // before make sure none of the listed tables is.
        listener.onCreateAllTables(db, false);
        for (DaoConfig config : configs) {
            String temp = config.tablename + "_TEMP";
            if (!tableExists(db, temp)) {
                continue;
            }
            List<String> old = columns(db, temp);
            List<String> shared = new ArrayList<>();
            List<String> added = new ArrayList<>();
            for (Property p : config.properties) {
                String col = p.columnName;
                if (old.contains(col)) {
                    shared.add("\"" + col + "\"");
                } else if (p.type.isPrimitive()) {
                    added.add("\"" + col + "\"");
                }
            }
            // With no shared column no rows are copied, but the copy is still dropped below.
            if (!shared.isEmpty()) {
                String cols = String.join(",", shared);
                String targets = cols;
                String values = cols;
                for (String col : added) {
                    targets += "," + col;
                    values += ",0";
                }
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + targets + ") SELECT " + values + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor c = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return c.moveToFirst() && c.getInt(0) > 0;
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 returns no rows but the cursor still reports the column names.
        try (Cursor c = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null)) {
            return new ArrayList<>(Arrays.asList(c.getColumnNames()));
        }
    }
}
