/*
 * Maps JsonDataLocal objects to JSON_DATA_LOCAL, a table holding a class name and a JSON text per
 * row, keyed by an autoincrement integer. Property ordinals give both parameter and column
 * positions, so createTable, both bindValues overloads and readEntity must agree on the order _id,
 * JSON_CLASS_NAME, JSON_DATA. After an insert, the new row id is written back into the entity.
 */
package com.telneria.gwyc.sdk.db.greenDao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telneria.gwyc.sdk.db.greenDao.JsonDataLocal;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "JSON_DATA_LOCAL" (entity JsonDataLocal).
 */
public class JsonDataLocalDao extends AbstractDao<JsonDataLocal, Long> {

    public static final String TABLENAME = "JSON_DATA_LOCAL";

    public static class Properties {
        /**
         * Long rather than long, so an entity without an id can be inserted and get one from
         * SQLite.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property JsonClassName = new Property(1, String.class, "jsonClassName", false, "JSON_CLASS_NAME");
        public final static Property JsonData = new Property(2, String.class, "jsonData", false, "JSON_DATA");
    }

    public JsonDataLocalDao(DaoConfig config) {
        super(config);
    }

    public JsonDataLocalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT means SQLite never reuses the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"JSON_DATA_LOCAL\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"JSON_CLASS_NAME\" TEXT, \"JSON_DATA\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JSON_DATA_LOCAL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JsonDataLocal entity) {
        // Unbound parameters are NULL after clearBindings, so a null id lets SQLite pick the next
        // one.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String jsonClassName = entity.getJsonClassName();
        if (jsonClassName != null) {
            stmt.bindString(2, jsonClassName);
        }
        String jsonData = entity.getJsonData();
        if (jsonData != null) {
            stmt.bindString(3, jsonData);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JsonDataLocal entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String jsonClassName = entity.getJsonClassName();
        if (jsonClassName != null) {
            stmt.bindString(2, jsonClassName);
        }
        String jsonData = entity.getJsonData();
        if (jsonData != null) {
            stmt.bindString(3, jsonData);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read as a long from column offset; NULL gives a null Long.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public JsonDataLocal readEntity(Cursor cursor, int offset) {
        JsonDataLocal entity = new JsonDataLocal();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, JsonDataLocal entity, int offset) {
        // Every column is nullable, so each is checked with isNull before reading.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJsonClassName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJsonData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(JsonDataLocal entity, long rowId) {
        // Example: an entity inserted with a null id that SQLite stores as row 7 has its id set to
        // 7, so later updates and deletes can find it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(JsonDataLocal entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(JsonDataLocal entity) {
        // Throws on a null entity, unlike getKey; returns false for an entity with no id yet, such
        // as one not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
