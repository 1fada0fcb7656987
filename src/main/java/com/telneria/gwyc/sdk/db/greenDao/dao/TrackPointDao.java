/*
 * Maps TrackPoint objects to TRACK_POINT, one row per recorded location with route identifiers,
 * coordinates, a location time and two text fields. The integer key autoincrements and is written
 * back into the entity after insert. Property ordinals fix both the SQL parameter index and the
 * cursor offset, so the column order in createTable, the two bindValues overloads and readEntity
 * must stay the same.
 */
package com.telneria.gwyc.sdk.db.greenDao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telneria.gwyc.sdk.db.tables.TrackPoint;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "TRACK_POINT" (entity TrackPoint).
 */
public class TrackPointDao extends AbstractDao<TrackPoint, Long> {

    public static final String TABLENAME = "TRACK_POINT";

    public static class Properties {
        /**
         * Nullable Long key: a point can be inserted without an id and receives one on insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RouteId = new Property(1, String.class, "routeId", false, "ROUTE_ID");
        public final static Property RouteSubId = new Property(2, String.class, "routeSubId", false, "ROUTE_SUB_ID");
        public final static Property Tid = new Property(3, String.class, "tid", false, "TID");
        public final static Property Trid = new Property(4, String.class, "trid", false, "TRID");
        /**
         * Latitude, longitude and locationTime are primitives, stored NOT NULL and always bound.
         */
        public final static Property Latitude = new Property(5, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(6, double.class, "longitude", false, "LONGITUDE");
        public final static Property LocationTime = new Property(7, long.class, "locationTime", false, "LOCATION_TIME");
        public final static Property UploadJson = new Property(8, String.class, "uploadJson", false, "UPLOAD_JSON");
        /**
         * Held as TEXT, not as a boolean or integer column.
         */
        public final static Property IsException = new Property(9, String.class, "isException", false, "IS_EXCEPTION");
    }

    public TrackPointDao(DaoConfig config) {
        super(config);
    }

    public TrackPointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists false this throws if TRACK_POINT already exists; AUTOINCREMENT keeps
        // the ids of deleted points from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"TRACK_POINT\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"ROUTE_ID\" TEXT, \"ROUTE_SUB_ID\" TEXT, \"TID\" TEXT, \"TRID\" TEXT, \"LATITUDE\" REAL NOT NULL, \"LONGITUDE\" REAL NOT NULL, \"LOCATION_TIME\" INTEGER NOT NULL, \"UPLOAD_JSON\" TEXT, \"IS_EXCEPTION\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRACK_POINT\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrackPoint entity) {
        // Resets all ten parameters, so fields skipped below as null are stored as NULL rather
        // than left over from the previous point.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String routeId = entity.getRouteId();
        if (routeId != null) {
            stmt.bindString(2, routeId);
        }
        String routeSubId = entity.getRouteSubId();
        if (routeSubId != null) {
            stmt.bindString(3, routeSubId);
        }
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(4, tid);
        }
        String trid = entity.getTrid();
        if (trid != null) {
            stmt.bindString(5, trid);
        }
        // No null check: primitive getters always yield a value, matching the NOT NULL columns.
        stmt.bindDouble(6, entity.getLatitude());
        stmt.bindDouble(7, entity.getLongitude());
        stmt.bindLong(8, entity.getLocationTime());
        String uploadJson = entity.getUploadJson();
        if (uploadJson != null) {
            stmt.bindString(9, uploadJson);
        }
        String isException = entity.getIsException();
        if (isException != null) {
            stmt.bindString(10, isException);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrackPoint entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String routeId = entity.getRouteId();
        if (routeId != null) {
            stmt.bindString(2, routeId);
        }
        String routeSubId = entity.getRouteSubId();
        if (routeSubId != null) {
            stmt.bindString(3, routeSubId);
        }
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(4, tid);
        }
        String trid = entity.getTrid();
        if (trid != null) {
            stmt.bindString(5, trid);
        }
        stmt.bindDouble(6, entity.getLatitude());
        stmt.bindDouble(7, entity.getLongitude());
        stmt.bindLong(8, entity.getLocationTime());
        String uploadJson = entity.getUploadJson();
        if (uploadJson != null) {
            stmt.bindString(9, uploadJson);
        }
        String isException = entity.getIsException();
        if (isException != null) {
            stmt.bindString(10, isException);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at column offset; a NULL _id gives a null Long.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public TrackPoint readEntity(Cursor cursor, int offset) {
        // The new object is filled by the three-argument overload, which holds this file's only
        // column-to-field mapping for reads.
        TrackPoint entity = new TrackPoint();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TrackPoint entity, int offset) {
        // Each offset + n matches Property ordinal n; the columns that may be NULL are checked
        // with isNull first so the field becomes null, while the primitive ones at 5 to 7 are read
        // directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRouteId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRouteSubId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTrid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLatitude(cursor.getDouble(offset + 5));
        entity.setLongitude(cursor.getDouble(offset + 6));
        entity.setLocationTime(cursor.getLong(offset + 7));
        entity.setUploadJson(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsException(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(TrackPoint entity, long rowId) {
        // Example: a point inserted with a null id and stored as row 42 gets id 42 here, and 42 is
        // returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TrackPoint entity) {
        // Null-safe: a null point gives a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(TrackPoint entity) {
        // Calls getId directly, so a null point throws here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows the base class to overwrite an existing TrackPoint through
        // readEntity(cursor, entity, offset).
        return true;
    }
}
