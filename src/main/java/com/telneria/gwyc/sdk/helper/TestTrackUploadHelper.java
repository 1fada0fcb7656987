/*
 * Keeps the identifiers of the trip in progress in the SharedPreferences file "gwyc_navi" and
 * reads stored track points back from the greenDAO database. The cache cycle is set, then get,
 * then clear, and the JSON string under "start_route_info" is the only shared state. A single
 * lazily created instance serves all callers.
 */
package com.telneria.gwyc.sdk.helper;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.telneria.gwyc.sdk.base.DBHolder;
import com.telneria.gwyc.sdk.cache.navi.CacheRouteInfo;
import com.telneria.gwyc.sdk.db.greenDao.dao.TrackPointDao;
import com.telneria.gwyc.sdk.db.tables.TrackPoint;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TestTrackUploadHelper {
    private static TestTrackUploadHelper mInstance = null;

    private TestTrackUploadHelper() {
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null.
     */
    public static TestTrackUploadHelper getInstance() {
        if (mInstance == null) {
            synchronized (TestTrackUploadHelper.class) {
                if (mInstance == null) {
                    mInstance = new TestTrackUploadHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 缓存开始行程的数据
     */
    public void setStartRouteInfoCache(DataNaviBegin.DataBean bean) {
        // A null bean leaves any existing cache untouched.
        if (null == bean) return;
        Gson gson = new Gson();
        // Only route id, route sub id, tid and trid are stored, as one JSON object.
        String s = gson.toJson(new CacheRouteInfo(
                bean.getRouteId(), bean.getRouteSubId(), bean.getTid(), bean.getTrid()
        ));
        SPUtils.getInstance("gwyc_navi").put("start_route_info", s);
    }

    /**
     * 获取当前行程的缓存数据
     */
    public CacheRouteInfo getRouteInfoCache() {
        String routeInfo = SPUtils.getInstance("gwyc_navi").getString("start_route_info", "");
        // Both the default value and a cleared entry are empty strings, so either case returns
        // null.
        if (null == routeInfo || routeInfo.isEmpty()) return null;
        Gson gson = new Gson();
        return gson.fromJson(routeInfo, CacheRouteInfo.class);
    }

    /**
     * 清除当前行程缓存数据
     */
    public void clearCurCache() {
        SPUtils.getInstance("gwyc_navi").put("start_route_info", "");
    }

    public List<TrackPoint> findRouteBySubId(String tempRouteSubId) {
        // An empty or null sub id skips the query and returns a new empty list.
        if (TextUtils.isEmpty(tempRouteSubId)) {
            return new ArrayList<>();
        }
        //按id升序查询前60条轨迹点
        return DBHolder.get().getTrackPointDao().queryBuilder()
                .where(TrackPointDao.Properties.RouteSubId.eq(tempRouteSubId)).orderAsc(TrackPointDao.Properties.Id).limit(60).build().list();
    }
}
