/*
 * Caches one JSON string per Java class in a local database table, keyed by the class's fully
 * qualified name, and reads it back as an object through Gson. Each call fetches the JsonDataLocal
 * DAO from DBHolder. saveJsonToLocal deletes any existing row for the class before inserting, so
 * each class name has at most one row. The unique() lookups in all three methods rely on that.
 */
package com.telneria.gwyc.sdk.utils;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.DBHolder;
import com.telneria.gwyc.sdk.db.greenDao.JsonDataLocal;
import com.telneria.gwyc.sdk.db.greenDao.dao.JsonDataLocalDao;
import com.google.gson.Gson;

public class GreenDaoUtils {
    private static GreenDaoUtils greenDaoUtils;

    public GreenDaoUtils() {
    }

    /**
     * This is a lazy singleton with a second null check inside the lock, so two threads racing
     * past the first check create only one instance. The public constructor still allows separate
     * instances, which behave the same because the class holds no instance state.
     */
    public static GreenDaoUtils getInstance() {
        if(greenDaoUtils != null) {
            return greenDaoUtils;
        } else {
            synchronized(GreenDaoUtils.class) {
                if(greenDaoUtils == null) {
                    greenDaoUtils = new GreenDaoUtils();
                }
            }

            return greenDaoUtils;
        }
    }

    public void saveJsonToLocal(Class<?> classOfT, String json) {
        if(classOfT != null) {
            JsonDataLocalDao daoJsonDataLocal = DBHolder.get().getJsonDataLocalDao();
            JsonDataLocal localResult = daoJsonDataLocal.queryBuilder().where(JsonDataLocalDao.Properties.JsonClassName.eq(classOfT.getName())).unique();
            if(localResult != null) {
                daoJsonDataLocal.delete(localResult);
            }

            JsonDataLocal localLog = (new JsonDataLocal.Builder()).jsonClassName(classOfT.getName()).jsonData(json).build();
            // A null classOfT skips the save entirely. A null json is stored as it is, and
            // getJsonFromLocal then treats it as absent.
            daoJsonDataLocal.insertOrReplace(localLog);
        }
    }

    public <T> T getJsonFromLocal(Class<T> classOfT) {
        if(classOfT == null) {
            return null;
        } else {
            JsonDataLocalDao daoJsonDataLocal = DBHolder.get().getJsonDataLocalDao();
            JsonDataLocal localResult = daoJsonDataLocal.queryBuilder().where(JsonDataLocalDao.Properties.JsonClassName.eq(classOfT.getName())).unique();
            if(localResult != null && !TextUtils.isEmpty(localResult.getJsonData())) {
                try {
                    // Malformed or mismatched JSON is printed and treated as absent, so null is
                    // returned.
                    return new Gson().fromJson(localResult.getJsonData(), classOfT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return null;
        }
    }

    public void deleteJsonLocal(Class<?> classOfT) {
        JsonDataLocalDao daoJsonDataLocal = DBHolder.get().getJsonDataLocalDao();
        // Unlike the other two methods, this one calls getName on classOfT without a null check.
        JsonDataLocal localResult = daoJsonDataLocal.queryBuilder().where(JsonDataLocalDao.Properties.JsonClassName.eq(classOfT.getName())).unique();
        if(localResult != null) {
            daoJsonDataLocal.delete(localResult);
        }
    }
}
