/*
 * Drives the AMap track service for a navigation route and shows an ongoing notification while it
 * runs. Start and stop are chained through the single onTrackListener. On start, startTrack leads
 * to onStartTrackCallback, which starts gathering. On stop, onDestroy stops gathering; that
 * callback stops the track, and the track callback hides the notification, unregisters the track
 * from AppHolder and, when isStop was set, posts SuspendRouteEvent. Failed starts of either step
 * are retried from the callbacks, and both steps share one counter.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.track;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.blankj.utilcode.util.LogUtils;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.entity.event.SuspendRouteEvent;
import com.telneria.gwyc.sdk.entity.event.TrackEvent;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.track.listener.SimpleOnTrackLifecycleListener;
import com.telneria.gwyc.sdk.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class GDTrack implements Itrack {
    private static final String TAG = "TrackServiceActivity";

    private static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";
    private static final int NOTIFICATIONID_LOCATION = 10056;
    /**
     * Retry limit shared by track and gather starts: startNum reaches 1000 on the thousandth
     * retry, and the next failure posts a TrackEvent instead of retrying.
     */
    private static final int MAX_START_NUM = 1000;

    private DataNaviBegin.DataBean dataBean;

    private AMapTrackClient aMapTrackClient;
    private TrackParam trackParam;
    private Activity activity;
    private Context context;
    private Notification notification;
    private NotificationManager notificationManager;


    /**
     * Set by onDestroy and read in onStopTrackCallback to decide whether SuspendRouteEvent is
     * posted.
     */
    private boolean isStop = false;
    // 轨迹服务是否已开启
    private boolean isServiceRunning;
    private boolean isGatherRunning = false;

    private int startNum = 0;

    public GDTrack(Activity activity, DataNaviBegin.DataBean dataBean) {
        this.dataBean = dataBean;
        this.activity = activity;
        LogUtil.writeTrack("已跳转到导航页面");
        this.context = AppHolder.getContext();
        // The client uses the application context. Cache size, the two intervals and the location
        // mode are fixed here and apply to every later start.
        aMapTrackClient = new AMapTrackClient(AppHolder.getContext());
        aMapTrackClient.setCacheSize(20);
        aMapTrackClient.setInterval(2, 20);
        aMapTrackClient.setLocationMode(1);

        // Built once and reused for every show, so the notification keeps one id and the same
        // content.
        notification = createNotification();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void startTrack() {
        LogUtil.writeTrack("开启轨迹服务...");
        // Service, terminal and track ids come from the route data as strings, and Long.valueOf
        // throws NumberFormatException if any of them is not numeric. The start callback calls
        // this method again on each retry, creating a new TrackParam each time.
        trackParam = new TrackParam(Long.valueOf(dataBean.getServiceId()), Long.valueOf(dataBean.getTid()));
        trackParam.setTrackId(Long.valueOf(dataBean.getTrid()));

        // 只在 Android O 上才有用，指定后可将应用保持在前台。
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            trackParam.setNotification(notification);
        }

        aMapTrackClient.startTrack(trackParam, onTrackListener);
    }

    @Override
    public DataNaviBegin.DataBean getDataBean() {
        return dataBean;
    }

    @Override
    public void onDestroy(boolean isStop) {
        this.isStop = isStop;
        //停止地图轨迹
        //判断之前服务是否开启过，开启才需要结束
        if (aMapTrackClient != null && isServiceRunning && trackParam != null) {
            // Only a service that reported a successful start is stopped. The rest of the shutdown
            // runs in onStopGatherCallback and onStopTrackCallback.
            aMapTrackClient.stopGather(onTrackListener);
        }
    }

    private void startGather(OnTrackLifecycleListener onTrackListener) {
        LogUtil.writeTrack("开启采集功能...");
        // The track id is set again before each gather start, including retries.
        aMapTrackClient.setTrackId(Long.valueOf(dataBean.getTrid()));
        /**
         * 开始采集轨迹
         * @param onTrackLifecycleListener
         */
        aMapTrackClient.startGather(onTrackListener);
    }

    private OnTrackLifecycleListener onTrackListener = new SimpleOnTrackLifecycleListener() {
        @Override
        public void onBindServiceCallback(int status, String message) {
            Log.i(TAG, "onBindServiceCallback, status: " + status + ", msg: " + message);
        }

        @Override
        public void onStartTrackCallback(int status, String message) {
            // 2005 and 2006 are handled as a started service and 2007 as one already running. All
            // three reset the retry counter, show the notification and start gathering with this
            // same listener.
            if (status == 2005 || status == 2006) {
                LogUtil.writeTrack("轨迹服务开启成功");
                LogUtils.dTag(TAG, "轨迹服务开启成功");
                isServiceRunning = true;
                startNum = 0;
                showNotification();
                /**
                 * 开始采集轨迹
                 * @param onTrackLifecycleListener
                 */
                startGather(this);
            } else if (status == 2007) {
                LogUtil.writeTrack("检测到轨迹服务已经开启");
                LogUtils.dTag(TAG, "检测到轨迹服务已经开启");
                isServiceRunning = true;
                startNum = 0;
                showNotification();
                /**
                 * 开始采集轨迹
                 * @param onTrackLifecycleListener
                 */
                startGather(this);
            } else {
                LogUtil.writeTrack("轨迹服务开启异常：" +status + ":" + message);
                LogUtils.dTag(TAG, "轨迹服务开启异常：" +status + ":" + message);
                // Any other status retries startTrack immediately, with no delay between attempts.
                startNum++;
                if (startNum <= MAX_START_NUM) {
                    startTrack();
                } else {
                    EventBus.getDefault().post(new TrackEvent("启动轨迹服务异常，请重试！"));
                }
            }
        }

        @Override
        public void onStopTrackCallback(int status, String message) {
            if (isStop) {
                LogUtils.dTag(TAG, "发送SuspenRouteEvnet");
                EventBus.getDefault().post(new SuspendRouteEvent());
            }
            //隐藏notification
            hideNotification();
            LogUtils.dTag(TAG, "停止服务");
            // Runs after a stop whatever the status: the notification is hidden and the track is
            // removed from AppHolder even on failure. Only status 2014 clears both running flags.
            AppHolder.removeTrack();
            if (status == 2014) {
                isServiceRunning = false;
                isGatherRunning = false;
            } else {
                Log.w(TAG, "error onStopTrackCallback, status: " + status + ", msg: " + message);
            }
        }

        @Override
        public void onStartGatherCallback(int status, String message) {
            // 2010 and 2009 mark gathering as running and reset the counter. Other statuses retry
            // startGather until the shared limit is passed.
            if (status == 2010) {
                LogUtil.writeTrack("定位采集开启成功");
                LogUtils.dTag(TAG, "定位采集开启成功");
                isGatherRunning = true;
                startNum = 0;
            } else if (status == 2009) {
                LogUtil.writeTrack("检测到定位采集已经开启");
                LogUtils.dTag(TAG, "检测到定位采集已经开启");
                isGatherRunning = true;
                startNum = 0;
            } else {
                LogUtil.writeTrack("定位采集开启异常：" + status + ":" + message);
                LogUtils.dTag(TAG, "定位采集开启异常：" + status + ":" + message);
                startNum++;
                if (startNum <= MAX_START_NUM) {
                    startGather(this);
                } else {
                    EventBus.getDefault().post(new TrackEvent("启动定位采集失败，请重试！"));
                }

            }
        }

        @Override
        public void onStopGatherCallback(int status, String message) {
            // The track is stopped whether or not gathering stopped cleanly, so a failed gather
            // stop does not block the track stop.
            aMapTrackClient.stopTrack(trackParam, onTrackListener);
            if (status == 2013) {
                isGatherRunning = false;
                LogUtil.writeTrack("停止定位采集成功");
            } else {
                LogUtil.writeTrack("停止定位采集失败！" + status + ":" + message);
                LogUtils.dTag(TAG, "停止定位采集失败！" + status + ":" + message);
            }
        }
    };

    /**
     * 获取服务通知
     */
    private Notification createNotification() {
        //获取一个Notification构造器
        Notification.Builder builder;
        Notification notification; // 获取通知
        // On Android O and later a notification needs a channel, so a low-importance channel is
        // created first. Creating an existing channel again does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(
                    CHANNEL_ID_SERVICE_RUNNING, "行程轨迹", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(context.getApplicationContext(), CHANNEL_ID_SERVICE_RUNNING)
                    .setAutoCancel(false);
        } else {
            builder = new Notification.Builder(context.getApplicationContext())
                    .setAutoCancel(false);
        }
        // Tapping the notification opens TrackServiceActivity, reusing an instance at the top of
        // its task rather than stacking a new one.
        Intent nfIntent = new Intent(context, TrackServiceActivity.class);
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        builder.setContentIntent(PendingIntent.getActivity(context, 0, nfIntent, 0)) // 设置PendingIntent
                .setSmallIcon(R.mipmap.gwycsdk_icon_app_logo) // 设置状态栏内的小图标
                .setContentTitle("薪公务用车") // 设置标题
                .setContentText("薪公务用车导航中"); // 设置上下文内容

        // The flags assignment below replaces every flag set by the builder with
        // FLAG_ONGOING_EVENT alone.
        notification = builder.build();
        //设置常驻通知栏（FLAG_ONGOING_EVENT 常驻+不可清除;FLAG_NO_CLEAR 不可清除）
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        return notification;
    }

    /**
     * 显示service Notification
     */
    public void showNotification() {
        // Uses the same id each time, so a repeated call updates the existing notification instead
        // of adding another.
        notificationManager.notify(NOTIFICATIONID_LOCATION, notification);
    }

    /**
     * 隐藏service Notification
     */
    public void hideNotification() {
        notificationManager.cancel(NOTIFICATIONID_LOCATION);
    }

    /**
     * Unregisters the track from AppHolder and posts SuspendRouteEvent directly, without going
     * through the AMap stop callbacks.
     */
    private void stop() {
        AppHolder.removeTrack();
        LogUtils.dTag("route-flow", "stop --> send SuspendRouteEvent");
        LogUtils.dTag("路线规划", "SuspendRouteEvent");
        EventBus.getDefault().post(new SuspendRouteEvent());
    }
}
