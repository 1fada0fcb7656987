/*
 * Keeps one shared, continuous, high-accuracy AMap location client with a 2-second, GPS-first
 * interval and fans each successful fix out to registered listeners. It caches both the latest fix
 * and the latest fix with a POI name, so addLocationListener can answer at once from a fix that is
 * recent enough. One-shot listeners are dropped after their first delivery. getInstance creates
 * the singleton lazily and rebuilds the client after onDestory clears it; updates flow only after
 * start.
 */
package com.telneria.gwyc.sdk.utils.navi;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.opensdk.GWYCManager;

import java.util.ArrayList;
import java.util.List;

public class Location implements AMapLocationListener {
    private AMapLocationClientOption mLocationOption;
    private com.amap.api.location.AMapLocationClient mlocationClient;
    /**
     * Updated on every successful fix; lastLocation4Adress and lastTime4Adress below are updated
     * only for fixes with a non-empty POI name. Both times are wall-clock milliseconds.
     */
    private AMapLocation lastLocation = null;
    private long lastTime = 0;
    private AMapLocation lastLocation4Adress = null;
    private long lastTime4Adress = 0;
    /**
     * In seconds, compared against a millisecond difference divided by 1000 in isLocationUse.
     */
    private static final int TIME_BETWEEN = 5;//间隔秒数

    private static Location location = null;
    private static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";

    private NotificationManager notificationManager = null;
    /**
     * Set once the notification channel has been created, so buildNotification creates it only on
     * its first call.
     */
    boolean isCreateChannel = false;


    private List<ListenCls> listenClses = null;

    class ListenCls {
        public LocationListen listen = null;
        /**
         * With these defaults, the one-argument addLocationListener registers a one-shot listener
         * that accepts any fix.
         */
        public boolean isOnce = true, isMustAdress = false;//是否必须返回地址
    }

    public interface LocationListen {
        //定位返回结果
        public void location(AMapLocation locationResult);
    }

    private Location() {
        listenClses = new ArrayList<>();
        init();
    }

    private void init() {
        //初始化定位
        mlocationClient = new com.amap.api.location.AMapLocationClient(GWYCManager.getApplication());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //连续定位，高精度模式
        mLocationOption.setOnceLocation(false);
        mLocationOption.setInterval(2000);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //定位时是否允许使用wifi扫描模块，禁用后会导致定位速度、精度降低
        mLocationOption.setWifiScan(true);
        mLocationOption.setKillProcess(false);
        // 设置定位缓存模式
        mLocationOption.setLocationCacheEnable(false);
        // GPS优先
        mLocationOption.setGpsFirst(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
    }

    /**
     * Unlike the three-argument overload, this does no cache lookup and no duplicate check, so
     * adding the same listener twice makes it receive each fix twice.
     */
    public Location addLocationListener(LocationListen listen) {
        ListenCls cls = new ListenCls();
        cls.listen = listen;
        listenClses.add(cls);
        return this;
    }

    public void start() {
        if (mlocationClient != null) {
            // The isStarted check makes repeated start calls harmless while updates are already
            // running.
            if (!mlocationClient.isStarted()) {
                mlocationClient.startLocation();
            }
        }
    }

    /**
     * A recent cached fix is delivered immediately, and for a one-shot listener that is the whole
     * job. For example, with isOnce true, a fix from 3 s ago is delivered and nothing is
     * registered, while a fix from 8 s ago delivers nothing and the listener waits for the next
     * fix. Continuous listeners are registered either way.
     */
    public Location addLocationListener(LocationListen listen, boolean isOnce, boolean isMustAdress) {
        AMapLocation location = getLocationUse(isMustAdress);
        if (location != null) {
            listen.location(location);
            if (isOnce) {
                return this;
            }
        }
        // Duplicates are matched by reference, and an existing registration keeps its original
        // isOnce and isMustAdress flags.
        if (getListenCls(listen) != null) {
            return this;
        }
        ListenCls cls = new ListenCls();
        cls.listen = listen;
        cls.isMustAdress = isMustAdress;
        cls.isOnce = isOnce;
        listenClses.add(cls);
        return this;
    }

    private ListenCls getListenCls(LocationListen listen) {
        if (listenClses != null) {
            for (ListenCls cls : listenClses) {
                if (cls.listen == listen) {
                    return cls;
                }
            }
        }
        return null;
    }

    public void removeLocationListener(LocationListen listen) {
        ListenCls cls = getListenCls(listen);
        if (cls != null) {
            remove(cls);
        }
    }

    private void remove(ListenCls cls) {
        if (listenClses != null) {
            listenClses.remove(cls);
        }
        if (null == listenClses || listenClses.size() <= 0) {
        }
    }

    public static Location getInstance() {
        if (location == null) {
            location = new Location();
        }
        // Rebuilds the client after onDestory has nulled it; registered listeners and cached fixes
        // survive that reset.
        if (location.mlocationClient == null) {
            location.init();
        }
        return location;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Failed fixes update no cache and reach no listener.
            if (aMapLocation.getErrorCode() == 0) {
                lastLocation = aMapLocation;
                lastTime = System.currentTimeMillis();
                if (!TextUtils.isEmpty(aMapLocation.getPoiName())) {
                    lastLocation4Adress = aMapLocation;
                    lastTime4Adress = System.currentTimeMillis();
                }
                if (listenClses != null) {
                    // 遍历副本，单次监听回调后会从列表中移除
                    for (ListenCls cls : new ArrayList<>(listenClses)) {
                        // Listeners that require an address skip fixes without a POI name, and
                        // one-shot ones stay registered until a fix with a POI name arrives.
                        if (cls.isMustAdress) {
                            if (!TextUtils.isEmpty(aMapLocation.getPoiName())) {
                                listen(cls, aMapLocation);
                            }
                        } else {
                            listen(cls, aMapLocation);
                        }
                    }
                }
            }
        }
    }

    private void listen(ListenCls cls, AMapLocation aMapLocation) {
        if (cls.listen != null) {
            cls.listen.location(aMapLocation);
            // A one-shot listener is removed only after an actual delivery.
            if (cls.isOnce) {
                remove(cls);
            }
        }
    }

    /**
     * Picks the cache matching isMustAdress and returns it only when it is recent enough; before
     * any fix, the time is 0, so the gap is huge and null is returned.
     */
    private AMapLocation getLocationUse(boolean isMustAdress) {
        long time = System.currentTimeMillis();
        if (isMustAdress) {
            if (!isLocationUse(time, lastTime4Adress)) {
                return lastLocation4Adress;
            }
        } else {
            if (!isLocationUse(time, lastTime)) {
                return lastLocation;
            }
        }
        return null;
    }

    /**
     * 距上次定位超过设定的秒数时返回true
     *
     * @param time
     * @param lastTime
     * @return
     */
    private boolean isLocationUse(long time, long lastTime) {
        // Integer division truncates, so a 5999 ms gap gives 5 and still counts as fresh, while
        // 6000 ms gives 6 and counts as stale.
        if ((time - lastTime) / 1000 <= TIME_BETWEEN) {
            return false;
        } else {
            return true;
        }
    }

    public void onDestory() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient.disableBackgroundLocation(true);
        }
        // With the client null, start does nothing until getInstance builds a new one.
        mlocationClient = null;
    }

    /**
     * 构建Notification，用于提高后台定位的优先级
     */
    private Notification buildNotification() {
        Context context = GWYCManager.getApplication();
        Notification.Builder builder = null;
        Notification notification = null;
        if (Build.VERSION.SDK_INT >= 26) {
            if (null == notificationManager) {
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            // The channel id is the app's package name, and the channel is created only on the
            // first call (API 26 and above).
            String channelId = context.getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);//开启通知指示灯
                notificationChannel.setLightColor(Color.BLUE);//指示灯颜色
                notificationChannel.setShowBadge(true); //显示桌面角标
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.mipmap.gwycsdk_icon_app_logo)
                .setContentTitle("薪公务用车")
                .setContentText("正在定位")
                .setWhen(System.currentTimeMillis());
        // From API 16 on, build() produces the notification; older levels fall back to
        // getNotification.
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            notification = builder.build();
        } else {
            return builder.getNotification();
        }
        return notification;
    }
}
