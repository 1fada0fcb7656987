/*
 * Maps AdressLocal objects to rows of ADRESS_LOCAL and back. Each Property's ordinal is both its
 * SQL parameter index minus one and its cursor column offset, so createTable, both bindValues
 * overloads and readEntity must keep the same twelve-column order. The key is a text id the caller
 * sets; inserting never assigns one. Nullable fields are written only when set, while primitive
 * fields are always written and are NOT NULL in the table.
 */
package com.telneria.gwyc.sdk.db.greenDao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telneria.gwyc.sdk.db.tables.AdressLocal;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "ADRESS_LOCAL" (entity AdressLocal).
 */
public class AdressLocalDao extends AbstractDao<AdressLocal, String> {

    public static final String TABLENAME = "ADRESS_LOCAL";

    public static class Properties {
        /**
         * The fourth argument marks the primary key; the last one is the column name, here _id
         * rather than ID.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property PoiId = new Property(1, String.class, "poiId", false, "POI_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Adress = new Property(3, String.class, "adress", false, "ADRESS");
        public final static Property District = new Property(4, String.class, "district", false, "DISTRICT");
        /**
         * Primitive types here become NOT NULL columns and are read without a null check.
         */
        public final static Property Lat = new Property(5, double.class, "lat", false, "LAT");
        public final static Property Lng = new Property(6, double.class, "lng", false, "LNG");
        /**
         * Integer, unlike the int fields, so DATA_TYPE may hold NULL.
         */
        public final static Property DataType = new Property(7, Integer.class, "dataType", false, "DATA_TYPE");
        public final static Property Deleted = new Property(8, int.class, "deleted", false, "DELETED");
        public final static Property CreateTime = new Property(9, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(10, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UseTimes = new Property(11, int.class, "useTimes", false, "USE_TIMES");
    }

    public AdressLocalDao(DaoConfig config) {
        super(config);
    }

    public AdressLocalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is; with false the statement
        // throws if the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADRESS_LOCAL\" (\"_id\" TEXT PRIMARY KEY, \"POI_ID\" TEXT, \"NAME\" TEXT, \"ADRESS\" TEXT, \"DISTRICT\" TEXT, \"LAT\" REAL NOT NULL, \"LNG\" REAL NOT NULL, \"DATA_TYPE\" INTEGER, \"DELETED\" INTEGER NOT NULL, \"CREATE_TIME\" INTEGER NOT NULL, \"UPDATE_TIME\" INTEGER NOT NULL, \"USE_TIMES\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADRESS_LOCAL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdressLocal entity) {
        // Clearing first matters: a bind skipped below leaves that parameter NULL instead of a
        // value from the previous entity.
        stmt.clearBindings();
        String id = entity.getId();
        // A null id leaves parameter 1 unbound, so it goes in as NULL.
        if (id != null) {
            stmt.bindString(1, id);
        }
        String poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindString(2, poiId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String adress = entity.getAdress();
        if (adress != null) {
            stmt.bindString(4, adress);
        }
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(5, district);
        }
        stmt.bindDouble(6, entity.getLat());
        stmt.bindDouble(7, entity.getLng());
        Integer dataType = entity.getDataType();
        if (dataType != null) {
            // bindLong receives the unboxed Integer; this is reached only when dataType is set.
            stmt.bindLong(8, dataType);
        }
        stmt.bindLong(9, entity.getDeleted());
        stmt.bindLong(10, entity.getCreateTime());
        stmt.bindLong(11, entity.getUpdateTime());
        stmt.bindLong(12, entity.getUseTimes());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdressLocal entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindString(2, poiId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String adress = entity.getAdress();
        if (adress != null) {
            stmt.bindString(4, adress);
        }
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(5, district);
        }
        stmt.bindDouble(6, entity.getLat());
        stmt.bindDouble(7, entity.getLng());
        Integer dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindLong(8, dataType);
        }
        stmt.bindLong(9, entity.getDeleted());
        stmt.bindLong(10, entity.getCreateTime());
        stmt.bindLong(11, entity.getUpdateTime());
        stmt.bindLong(12, entity.getUseTimes());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the key's column index in the current cursor row; a NULL value yields a null
        // key.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public AdressLocal readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity and fills it through the overload below, so the read mapping lives
        // in one place.
        AdressLocal entity = new AdressLocal();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AdressLocal entity, int offset) {
        // offset + n follows the Property ordinals, and offset lets the entity's columns start
        // anywhere in the cursor row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPoiId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAdress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDistrict(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLat(cursor.getDouble(offset + 5));
        entity.setLng(cursor.getDouble(offset + 6));
        // getInt returns an int, boxed into the Integer setter only when the column is not NULL.
        entity.setDataType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDeleted(cursor.getInt(offset + 8));
        entity.setCreateTime(cursor.getLong(offset + 9));
        entity.setUpdateTime(cursor.getLong(offset + 10));
        entity.setUseTimes(cursor.getInt(offset + 11));
    }

    @Override
    protected final String updateKeyAfterInsert(AdressLocal entity, long rowId) {
        // The rowId from SQLite is not used: the key is the text id already on the entity.
        return entity.getId();
    }

    @Override
    public String getKey(AdressLocal entity) {
        // A null entity gives a null key instead of an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AdressLocal entity) {
        // Unlike getKey, this does not check for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets the base class refill an existing entity object through the three-argument
        // readEntity.
        return true;
    }
}
