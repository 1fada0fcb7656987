/*
 * Keeps a started, unbound service in the foreground under one fixed notification id. A start
 * whose intent is non-null sets clazz from the KEY_CLASS extra, and clazz may come out null. Every
 * start then rebuilds the notification, whose tap opens clazz. On Android O and later the
 * "navi_service" channel is created first, because NotificationCompat on those versions posts to
 * an existing channel id.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.fore;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.telneria.gwyc.sdk.R;

/**
 * 轨迹纪录服务
 *
 * */
public class ForegroundService extends Service {
    private static final String TAG = "ForegroundService";
    public static final String KEY_CLASS ="class";

    /**
     * Fixed id passed to startForeground. Each start reposts under this id, so the notification is
     * replaced, not stacked.
     */
    private static final int RES_ID = 100010;
    /**
     * Activity class opened when the notification is tapped. A start with a null intent leaves the
     * previous value in place.
     */
    private  Class<?> clazz;


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            clazz = (Class<?>) intent.getSerializableExtra(KEY_CLASS);
        }
        // Runs on every start command, not only the first, so each start rebuilds and reposts the
        // foreground notification.
        showNotification();

        // The default Service result asks the system to restart the service after it is killed,
        // and that restart delivers a null intent, which is why the null check above is needed.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; the service is only driven through start commands.
        return null;
    }

    private void showNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("navi_service", "轨迹记录");
        }
        // If building the real one throws, a plain one on the same channel is built instead, so
        // startForeground still gets a valid notification.
        Notification notification = new Notification();

        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "navi_service");
            Intent nfIntent = new Intent(this, clazz);
            // FLAG_IMMUTABLE exists only from API 23, and Android 12 rejects PendingIntents that
            // have no mutability flag, so the version check covers both ends.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, nfIntent,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
            notification = builder.setSmallIcon(R.mipmap.gwycsdk_icon_app_logo) // 设置状态栏内的小图标
                    .setTicker("导航服务")
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle("导航服务").setContentIntent(pendingIntent).build(); // 获取构建通知对象

        } catch (Throwable e) {
            e.printStackTrace();
            notification = new NotificationCompat.Builder(this, "navi_service")
                    .setSmallIcon(R.mipmap.gwycsdk_icon_app_logo)
                    .setTicker("导航服务")
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle("导航服务").build();
        }

        startForeground(RES_ID, notification);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName) {
        // Re-creating a channel with an id that already exists does not change its importance, so
        // the repeated calls from showNotification keep the first settings.
        int importance = NotificationManager.IMPORTANCE_NONE;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setLightColor(Color.BLUE);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager service = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        service.createNotificationChannel(channel);
    }

}
