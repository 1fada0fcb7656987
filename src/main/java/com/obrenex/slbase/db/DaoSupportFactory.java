/*
 * Keeps one process-wide factory holding a single SQLiteDatabase and a cache of DAO objects keyed
 * by entity class. init or getInstance opens the database file, beltabex.db under the "database"
 * files directory unless another name or folder is given. getDao then builds a DAO of the
 * requested type by reflection and attaches it to the open database, which creates its table. The
 * DAO is then cached for reuse.
 */
package com.obrenex.slbase.db;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.obrenex.slutils.FileUtils;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/***
 *   dao层的工厂类
 *
 */

public class DaoSupportFactory {

    // 单例特写 双重检查
    public static volatile DaoSupportFactory instance;
    public SQLiteDatabase database;
    public String dbName;
    public File dbRootDir;
    /**
     * One entry per entity class, whatever the DAO type; asking for another DAO type for the same
     * entity replaces the entry.
     */
    public Map<Class, BaseDaoSupport> daoCache = new HashMap<>();
    public static final String DEFAULT_DB_NAME = "beltabex.db";

    /**
     * Lazily opens beltabex.db under the "database" files dir when init was never called.
     */
    public static DaoSupportFactory getInstance() {
        if (null == instance) {
            init();
        }
        return instance;
    }

    public static void init() {
        init(DEFAULT_DB_NAME);
    }

    public static void init(String dbName) {
        init(FileUtils.getFilesDir("database"), dbName);
    }

    public static void init(File dbRootDir, String dbName) {
        // Once an instance exists, later init calls are ignored, so a different name or folder
        // passed then has no effect.
        if (instance == null) {
            synchronized (DaoSupportFactory.class) {
                if (instance == null) {
                    instance = new DaoSupportFactory(dbRootDir,dbName);
                }
            }
        }
    }

    public DaoSupportFactory(File dbRootDir,String dbName) {
        this.dbName = dbName;
        this.dbRootDir = dbRootDir;
        if (dbRootDir.exists()) {
            dbRootDir.mkdirs();
        }

        openDatabase();
    }
    private void openDatabase() {
        if (!dbRootDir.exists()) dbRootDir.mkdirs();
        // An empty or null name falls back to beltabex.db.
        if (TextUtils.isEmpty(dbName)) {
            dbName = DEFAULT_DB_NAME;
        }
        File file = new File(dbRootDir, dbName);

        try {
            // On failure an IllegalStateException is thrown.
            this.database = SQLiteDatabase.openOrCreateDatabase(file, null);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot open database " + file, e);
        }
    }


    // 获取基类的dao支持
    public <T> BaseDaoSupport<T> getBaseDaoSupport(Class<T> clazz){
        return getDao(BaseDaoSupport.class,clazz);
    }
    // 传进来一个dao层的class对象 如果dao层有特殊的操作,可以传进来,完成外部的特殊业务  User
    // 外部会继承BaseDaoSupport,完成对数据库的特殊操作 ，要拿到的是 UserDao extends BaseDaoSupport
    public synchronized <T extends BaseDaoSupport<M>, M> T getDao(Class<T> daoSupportClass, Class<M> clazz) {
        // Reopens a closed database. Cached DAOs are dropped, so new ones are built on it.
        if (!database.isOpen()) {
            openDatabase();
            daoCache.clear();
        }

        // 已缓存则直接复用
        BaseDaoSupport daoSupport = daoCache.get(clazz);
        // A cached DAO is reused only if it is an instance of the requested class.
        if (daoSupport == null || !daoSupportClass.isInstance(daoSupport)) {
            try {
                // Needs a no-argument constructor; setAccessible lets a private one be used.
                Constructor<T> declaredConstructor = daoSupportClass.getDeclaredConstructor();
                declaredConstructor.setAccessible(true);
                daoSupport = declaredConstructor.newInstance();
                daoSupport.attach(database, clazz);
                daoCache.put(clazz, daoSupport);
            } catch (Exception e) {
                // On failure the trace is printed and whatever daoSupport holds is returned: null
                // when nothing was cached, otherwise the old entry.
                e.printStackTrace();
            }
        }
        return (T) daoSupport;
    }

    public String getDbName() {
        return dbName;
    }

    public File getDbRootDir() {
        return dbRootDir;
    }

    public SQLiteDatabase getSQLiteDatabase() {
        return this.database;
    }
}
