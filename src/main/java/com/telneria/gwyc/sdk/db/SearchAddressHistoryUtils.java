/*
 * Runs asynchronous reads and writes of saved address search history through the greenDAO
 * AdressLocalDao obtained from DBHolder. Every public method posts its database work to the RxJava
 * IO scheduler and delivers the result or error back on the Android main thread through the
 * supplied Callback, with error code "-1" and the exception message. Records are never physically
 * removed: deletion sets the Deleted column to Constants.TRUE, and insertOrUpdate sets it back to
 * Constants.FALSE for a matching POI. Record type filtering treats DataType 0 and, in most
 * queries, a null DataType as matching any requested type.
 */
package com.telneria.gwyc.sdk.db;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.DBHolder;
import com.telneria.gwyc.sdk.callback.Callback;
import com.telneria.gwyc.sdk.db.greenDao.dao.AdressLocalDao;
import com.telneria.gwyc.sdk.db.tables.AdressLocal;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SearchAddressHistoryUtils {

    /**
     * 插入或更新一条搜索记录
     *
     * @param entity
     * @param callback
     */
    public static void insertOrUpdate(AdressLocal entity, Callback<AdressLocal> callback) {
        // The lookup and the write run together on an IO thread, so the caller returns at once and
        // learns the outcome only through the callback.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    // greenDAO ANDs the where and whereOr clauses, giving PoiId = entity's POI AND
                    // (DataType IN (0, entity's type) OR DataType IS NULL); deleted rows are not
                    // excluded, so a soft-deleted match is found and reused.
                    List<AdressLocal> list = DBHolder.get().getAdressLocalDao().queryBuilder()
                            .where(AdressLocalDao.Properties.PoiId.eq(entity.getPoiId()))
                            .whereOr(AdressLocalDao.Properties.DataType.in(0, entity.getDataType()), AdressLocalDao.Properties.DataType.isNull())
                            .list();
                    // New record: create and update time share one timestamp, and the use count
                    // starts at 1.
                    if (list == null || list.size() == 0) {
                        // 首次插入
                        entity.setCreateTime(System.currentTimeMillis());
                        entity.setUpdateTime(entity.getCreateTime());
                        entity.setUseTimes(1);
                    } else {
                        // Only the first match is used; copying its id makes the later
                        // insertOrReplace overwrite that row instead of adding one, e.g. a stored
                        // row with useTimes 3 is rewritten with useTimes 4, its original
                        // createTime and a fresh updateTime.
                        AdressLocal dbEntity = list.get(0);
                        entity.setId(dbEntity.getId());
                        entity.setUseTimes(dbEntity.getUseTimes() + 1);
                        entity.setCreateTime(dbEntity.getCreateTime());
                        entity.setUpdateTime(System.currentTimeMillis());
                    }
                    // Clearing the flag here is what brings a record deleted by deleteById or
                    // deleteAll back into queries that exclude deleted data.
                    entity.setDeleted(Constants.FALSE);
                    // The passed entity is modified in place, so the object handed to onSuccess is
                    // the caller's own instance carrying the id, counts and times just written.
                    long id = DBHolder.get().getAdressLocalDao().insertOrReplace(entity);
                    // Success is reported only when insertOrReplace returns a positive row id; for
                    // any other return value neither onSuccess nor onFailed is called.
                    if (callback != null && id > 0) {
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(entity);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any exception, including one thrown by DBHolder or the DAO, ends up here and
                    // is turned into onFailed on the main thread.
                    e.printStackTrace();
                    if (callback != null) {
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailed("-1", e.getMessage());
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 查询POI所有的搜索记录
     *
     * @param poiId
     * @param dataType
     * @param callback
     */
    public static void queryAddressHistory(String poiId, int dataType, Callback<List<AdressLocal>> callback) {
        // An empty or null POI id is rejected synchronously on the caller's thread, before any
        // scheduling, and the callback is invoked directly here.
        if (TextUtils.isEmpty(poiId)) {
            callback.onFailed("-1", "POI ID不能为空");
            return;
        }
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    // Unlike the other queries this one matches DataType only by IN (0, dataType),
                    // so rows with a null DataType are left out, and it does not filter on
                    // Deleted, so soft-deleted rows are returned.
                    List<AdressLocal> list = DBHolder.get().getAdressLocalDao().queryBuilder()
                            .where(AdressLocalDao.Properties.PoiId.eq(poiId), AdressLocalDao.Properties.DataType.in(0, dataType))
                            .list();
                    if (callback != null) {
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(list);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailed("-1", e.getMessage());
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 批量获取多个条目内容
     *
     * @param poiIdList
     * @param dataType
     * @param withDeletedData
     * @param callback
     */
    public static void queryAddressHistories(List<String> poiIdList, int dataType, boolean withDeletedData, Callback<List<AdressLocal>> callback) {
        // A null or empty id list fails immediately on the caller's thread, as in
        // queryAddressHistory.
        if (poiIdList == null || poiIdList.size() == 0) {
            callback.onFailed("-1", "POI ID不能为空");
            return;
        }
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    QueryBuilder<AdressLocal> builder = DBHolder.get().getAdressLocalDao().queryBuilder();
                    // Without deleted data, only rows with Deleted = 0 pass; this condition is
                    // ANDed with the ones added below.
                    if (!withDeletedData) {
                        builder.where(AdressLocalDao.Properties.Deleted.eq(Constants.FALSE));
                    }
                    // The ids are expanded into an SQL IN list; the result has no ordering clause,
                    // and a POI stored under several types can appear more than once.
                    List<AdressLocal> list = builder.
                            where(AdressLocalDao.Properties.PoiId.in(poiIdList.toArray()))
                            .whereOr(AdressLocalDao.Properties.DataType.in(0, dataType), AdressLocalDao.Properties.DataType.isNull())
                            .list();
                    if (callback != null) {
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(list);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailed("-1", e.getMessage());
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 获取全部搜索记录，按更新时间倒序
     *
     * @param dataType
     * @param withDeletedData
     * @param callback
     */
    public static void queryAllAddressHistories(int dataType, boolean withDeletedData, Callback<List<AdressLocal>> callback) {
        // There is no input check, so this method always schedules the query.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    QueryBuilder<AdressLocal> builder = DBHolder.get().getAdressLocalDao().queryBuilder();
                    if (!withDeletedData) {
                        builder.where(AdressLocalDao.Properties.Deleted.eq(Constants.FALSE));
                    }
                    // Rows with a matching type or a null type are sorted by UpdateTime
                    // descending, so the most recently used address, as stamped by insertOrUpdate,
                    // comes first.
                    List<AdressLocal> list = builder.
                            whereOr(AdressLocalDao.Properties.DataType.in(0, dataType), AdressLocalDao.Properties.DataType.isNull())
                            .orderDesc(AdressLocalDao.Properties.UpdateTime)
                            .list();
                    if (callback != null) {
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(list);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailed("-1", e.getMessage());
                            }
                        });
                    }
                }
            }
        });
    }


    /**
     * 根据POI ID删除一个历史记录
     *
     * @param poiId
     * @param callback
     */
    public static void deleteById(String poiId, Callback<?> callback) {
        // Empty ids are rejected on the caller's thread without touching the database.
        if (TextUtils.isEmpty(poiId)) {
            callback.onFailed("-1", "POI ID不能为空");
            return;
        }
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    // Every row for this POI is selected, whatever its DataType and whether or not
                    // it is already deleted.
                    List<AdressLocal> list = DBHolder.get().getAdressLocalDao()
                            .queryBuilder()
                            .where(AdressLocalDao.Properties.PoiId.eq(poiId))
                            .list();
                    if (list != null && list.size() > 0) {
                        for (AdressLocal local : list) {
                            // Each row is flagged and updated one by one rather than removed, so
                            // insertOrUpdate can later restore it with its use count intact.
                            local.setDeleted(Constants.TRUE);
                            DBHolder.get().getAdressLocalDao().update(local);
                        }
                    }
                    if (callback != null) {
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                // Success is posted with a null value even when no row matched the
                                // id.
                                callback.onSuccess(null);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailed("-1", e.getMessage());
                            }
                        });
                    }
                }
            }
        });
    }


    /**
     * 删除所有搜索历史记录
     *
     * @param callback
     */
    public static void deleteAll(Callback<?> callback) {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only rows not yet flagged are loaded, so rows already deleted are not
                    // rewritten.
                    List<AdressLocal> list = DBHolder.get().getAdressLocalDao()
                            .queryBuilder()
                            .where(AdressLocalDao.Properties.Deleted.eq(Constants.FALSE))
                            .list();
                    if (list != null && list.size() > 0) {
                        for (AdressLocal local : list) {
                            local.setDeleted(Constants.TRUE);
                            DBHolder.get().getAdressLocalDao().update(local);
                        }
                    }
                    if (callback != null) {
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(null);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailed("-1", e.getMessage());
                            }
                        });
                    }
                }
            }
        });
    }

}
