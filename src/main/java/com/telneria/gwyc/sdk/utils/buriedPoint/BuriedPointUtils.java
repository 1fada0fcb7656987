/*
 * Records analytics events into one batch stored locally as JSON. Each public save method queues
 * work on a single background thread. That work loads the stored BatchAddLogInfoBody while holding
 * the class lock, builds a LogInfo for the event, inserts it at the head of the list and writes
 * the whole batch back. When nothing is stored yet, newBatchAddLogInfoBody creates a batch filled
 * with user, device and app fields. clearBuriedPoint and removePartlyInfo take the same class
 * lock, so every read-modify-write of the stored batch shown here runs one at a time.
 */
package com.telneria.gwyc.sdk.utils.buriedPoint;

import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.cache.CurrentLocationCache;
import com.telneria.gwyc.sdk.entity.BatchAddLogInfoBody;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.utils.GreenDaoUtils;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

/**
 * @name BuriedPointUtils
 * @describe 埋点工具类
 */
public class BuriedPointUtils {

    /**
     * 线程保存埋点数据
     */
    public static void saveBuriedPoint(final String eventId) {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                // The lock covers loading, changing and saving the batch as one step. Without it,
                // a clear or a trim on another thread could run between the load and the save, and
                // its result would be overwritten by the older copy.
                synchronized (BuriedPointUtils.class) {
                    BatchAddLogInfoBody cache = GreenDaoUtils.getInstance().getJsonFromLocal(BatchAddLogInfoBody.class);
                    CurrentLocationCache locationCache = GwycUserUtils.getLocationCache();
                    setBuriedPoint(eventId, cache, locationCache);
                }
                return null;
            }

            @Override
            public void onSuccess(Object o) {
                // Runs only after the background work returns, so each log line follows a
                // completed save of that event.
                Log.i(BuriedPointUtils.class.getSimpleName(), eventId);
            }
        });

    }
    /**
     * 线程保存埋点数据
     * 带有动态 id 的
     */
    public static void saveBuriedPointWidthDynamicId(final String eventId,final String dynamicId) {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                // The location is read before the lock is taken, so only the access to the stored
                // batch is serialized.
                CurrentLocationCache locationCache = GwycUserUtils.getLocationCache();
                synchronized (BuriedPointUtils.class) {
                    BatchAddLogInfoBody cache = GreenDaoUtils.getInstance().getJsonFromLocal(BatchAddLogInfoBody.class);
                    setBuriedPointWidthDynamicId(eventId, dynamicId, cache, locationCache);
                }
                return null;
            }

            @Override
            public void onSuccess(Object o) {
                // Logs the combined id in the same "event_dynamic" form that is stored.
                Log.i(BuriedPointUtils.class.getSimpleName(), eventId + "_" + dynamicId);
            }
        });

    }

    /**
     * 线程保存埋点数据
     */
    public static void saveBuriedPointWidthProperty(final String eventId,final Map<String, String> property) {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                synchronized (BuriedPointUtils.class) {
                    BatchAddLogInfoBody cache = GreenDaoUtils.getInstance().getJsonFromLocal(BatchAddLogInfoBody.class);
                    CurrentLocationCache locationCache = GwycUserUtils.getLocationCache();
                    setBuriedPointWidthProperty(eventId, property, cache, locationCache);
                }
                return null;
            }

            @Override
            public void onSuccess(Object o) {
                Log.i(BuriedPointUtils.class.getSimpleName(), eventId);
            }
        });

    }

    /**
     * 添加埋点记录，事件 id 带动态 id
     **/
    private static void setBuriedPointWidthDynamicId(String eventId, String dynamicId, BatchAddLogInfoBody ps, CurrentLocationCache cache) {
        if (ps == null) {
            ps = newBatchAddLogInfoBody();
        }
        BatchAddLogInfoBody.LogInfo logInfo = newLogInfo(cache, eventId, ps);
        // Overwrites the eventId that newLogInfo took from the event lookup. For eventId "A" and
        // dynamicId "7" the stored id is "A_7". eventName and eventType still come from the lookup
        // of plain "A".
        logInfo.eventId = eventId + "_" + dynamicId;
        ps.logInfos.add(0, logInfo);
        //保存到数据库
        GreenDaoUtils.getInstance().saveJsonToLocal(BatchAddLogInfoBody.class, new Gson().toJson(ps));
    }

    /**
     * 添加埋点记录，属性设置,包含 property数据
     **/
    private static void setBuriedPointWidthProperty(String eventId, Map<String, String> property, BatchAddLogInfoBody ps, CurrentLocationCache cache) {
        if (ps == null) {
            ps = newBatchAddLogInfoBody();
        }
        BatchAddLogInfoBody.LogInfo logInfo = newLogInfo(cache, eventId, ps);
        // Writes companyId into the caller's own map, which then becomes the entry's properties.
        // The caller's map therefore changes, and any existing companyId key is replaced.
        property.put("companyId", GwycUserUtils.getCompanyId());
        logInfo.properties = property;
        // Index 0 keeps the list newest-first.
        ps.logInfos.add(0, logInfo);
        //保存到数据库
        GreenDaoUtils.getInstance().saveJsonToLocal(BatchAddLogInfoBody.class, new Gson().toJson(ps));
    }

    /**
     * 添加埋点记录
     **/
    private static void setBuriedPoint(String eventId, BatchAddLogInfoBody ps, CurrentLocationCache cache) {
        if (ps == null) {
            ps = newBatchAddLogInfoBody();
        }
        BatchAddLogInfoBody.LogInfo logInfo = newLogInfo(cache, eventId, ps);
        ps.logInfos.add(0, logInfo);
        //保存到数据库
        GreenDaoUtils.getInstance().saveJsonToLocal(BatchAddLogInfoBody.class, new Gson().toJson(ps));
    }

    /**
     * 清空埋点数据
     */
    public static void clearBuriedPoint() {
        synchronized (BuriedPointUtils.class) {
            GreenDaoUtils.getInstance().deleteJsonLocal(BatchAddLogInfoBody.class);
        }
    }

    /**
     * 删除前 500 条埋点数据
     **/
    public static void removePartlyInfo() {
        synchronized (BuriedPointUtils.class) {
            BatchAddLogInfoBody cache = GreenDaoUtils.getInstance().getJsonFromLocal(BatchAddLogInfoBody.class);
            // Requires a stored batch with at least 500 entries; with fewer, subList throws
            // IndexOutOfBoundsException. Because new entries are inserted at index 0, these first
            // 500 are the most recently recorded ones.
            List<BatchAddLogInfoBody.LogInfo> currentUpLoad = cache.logInfos.subList(0,500);
            cache.logInfos.removeAll(currentUpLoad);
            GreenDaoUtils.getInstance().saveJsonToLocal(BatchAddLogInfoBody.class, new Gson().toJson(cache));
        }
    }

    /**
     * 创建新的数据
     */
    private static BatchAddLogInfoBody.LogInfo newLogInfo(CurrentLocationCache cache, String eventId, BatchAddLogInfoBody ps) {
        BatchAddLogInfoBody.LogInfo logInfo = new BatchAddLogInfoBody.LogInfo();
        // The true argument asks the library for an IPv4 address.
        logInfo.ip = NetworkUtils.getIPAddress(true);
        // staffId stays unset when no login company is available.
        if (UserHelper.getInstance().getLoginCompany() != null) {
            logInfo.staffId = UserHelper.getInstance().getLoginCompany().getStaffId();
        }
        logInfo.operationTime = TimeUtils.getNowMills();

        // 0:其他 1:wifi 2:2g 3:3g 4:4g 5:5g
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_2G:
                logInfo.networkType = 2;
                break;
            case NETWORK_3G:
                logInfo.networkType = 3;
                break;
            case NETWORK_4G:
                logInfo.networkType = 4;
                break;
            case NETWORK_5G:
                logInfo.networkType = 5;
                break;
            case NETWORK_WIFI:
                logInfo.networkType = 1;
                break;
            default:
                logInfo.networkType = 0;
                break;
        }

        // The lookup supplies the event's name and type from its id. The dynamic-id path later
        // overrides the id.
        BuriedPointEvent.Event event = BuriedPointEvent.getEventNameById(eventId);
        logInfo.eventId = event.eventId;
        logInfo.eventName = event.eventName;
        logInfo.eventType = event.eventType;

        // Location fields are filled only when a location is cached. The batch's country and
        // updateTime are also changed here, so updateTime moves forward only for events recorded
        // with a location.
        if (cache != null) {
            logInfo.province = cache.province;
            logInfo.city = cache.city;
            logInfo.area = cache.area;
            logInfo.region = cache.region;
            logInfo.latitude = cache.lat;
            logInfo.longitude = cache.lng;
            ps.country = cache.country;
            ps.updateTime = TimeUtils.getNowMills();
        }
        return logInfo;
    }

    /**
     * Builds the batch header used when nothing is stored. Because callers run it only then, later
     * changes to user, version or device are not reflected in an existing stored batch.
     */
    public static BatchAddLogInfoBody newBatchAddLogInfoBody() {
        BatchAddLogInfoBody ps = new BatchAddLogInfoBody();
        DataUserInfoBean.UserInfoBean userInfo = UserHelper.getInstance().getUserInfo();
        // With no logged-in user, the user fields stay at their defaults.
        if (userInfo != null) {
            ps.userId = userInfo.getId();
            ps.userOpenId = userInfo.getOpenId();
            ps.userName = userInfo.getUserName();
            ps.userPhoneNumber = userInfo.getPhoneNumber();
        }

        ps.deviceUuid = DeviceUtils.getUniqueDeviceId();
        ps.sourceName = 3;
        ps.versionName = AppUtils.getAppVersionName();
        ps.versionCode = AppUtils.getAppVersionCode();
        ps.channelName = "cuc_android";
        ps.deviceSystemVersion = DeviceUtils.getSDKVersionName();
        ps.deviceModel = DeviceUtils.getModel();
        ps.deviceManufacturer = DeviceUtils.getManufacturer();
        ps.deviceWidth = ScreenUtils.getScreenWidth();
        ps.deviceHeight = ScreenUtils.getScreenHeight();
        // Three operator names map to codes 1 to 3; any other name maps to 0.
        switch (NetworkUtils.getNetworkOperatorName()) {
            case "中国移动":
                ps.networkOperator = 1;
                break;
            case "中国电信":
                ps.networkOperator = 2;
                break;
            case "中国联通":
                ps.networkOperator = 3;
                break;
            default:
                ps.networkOperator = 0;
                break;
        }
        return ps;
    }

}
