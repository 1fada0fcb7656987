/*
 * Builds one DAO per table for a single session and registers each under its entity class. Each
 * DAO gets its own clone of the master's config, so the identity scope set up here belongs to this
 * session alone, and clear empties those three caches.
 */
package com.telneria.gwyc.sdk.db.greenDao.dao;

import com.telneria.gwyc.sdk.db.greenDao.JsonDataLocal;
import com.telneria.gwyc.sdk.db.tables.AdressLocal;
import com.telneria.gwyc.sdk.db.tables.TrackPoint;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One session over the SDK's database: a DAO per table.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig adressLocalDaoConfig;
    private final DaoConfig jsonDataLocalDaoConfig;
    private final DaoConfig trackPointDaoConfig;
    private final AdressLocalDao adressLocalDao;
    private final JsonDataLocalDao jsonDataLocalDao;
    private final TrackPointDao trackPointDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps this session's identity scope out of the shared config map; a DAO class
        // missing from the map makes this line throw.
        adressLocalDaoConfig = daoConfigMap.get(AdressLocalDao.class).clone();
        // With IdentityScopeType.None no cache is kept; with Session, loading the same key again
        // returns the same object.
        adressLocalDaoConfig.initIdentityScope(type);
        jsonDataLocalDaoConfig = daoConfigMap.get(JsonDataLocalDao.class).clone();
        jsonDataLocalDaoConfig.initIdentityScope(type);
        trackPointDaoConfig = daoConfigMap.get(TrackPointDao.class).clone();
        trackPointDaoConfig.initIdentityScope(type);
        adressLocalDao = new AdressLocalDao(adressLocalDaoConfig, this);
        jsonDataLocalDao = new JsonDataLocalDao(jsonDataLocalDaoConfig, this);
        trackPointDao = new TrackPointDao(trackPointDaoConfig, this);
        // Registration lets the session's generic entity methods find the DAO from an object's
        // class.
        registerDao(AdressLocal.class, adressLocalDao);
        registerDao(JsonDataLocal.class, jsonDataLocalDao);
        registerDao(TrackPoint.class, trackPointDao);
    }

    public void clear() {
        // After this, loads build new objects instead of returning cached ones; rows in the
        // database are untouched.
        adressLocalDaoConfig.clearIdentityScope();
        jsonDataLocalDaoConfig.clearIdentityScope();
        trackPointDaoConfig.clearIdentityScope();
    }

    public AdressLocalDao getAdressLocalDao() {
        return adressLocalDao;
    }

    public JsonDataLocalDao getJsonDataLocalDao() {
        return jsonDataLocalDao;
    }

    public TrackPointDao getTrackPointDao() {
        return trackPointDao;
    }
}
