package com.telneria.core.plugin.greendao.dao;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;

/**
 * One session over the recruit module's greenDAO database.
 */
public class DaoSession extends AbstractDaoSession {

    public DaoSession(Database db) {
        super(db);
    }
}
