/*
 * Runs as a started foreground service whose ongoing notification opens TestTrackActivity when
 * tapped. All the work happens in onCreate. On Android O and later a notification channel is
 * created first. The notification is then built on that channel, and startForeground is called
 * with it.
 */
package com.telneria.gwyc.sdk.ui.usercar.navi.fore;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.track.TestTrackActivity;

public class GwycSdkForegroundService extends Service {

    private static final String TAG = "ForegroundService";

    /**
     * Notification id for startForeground; Android rejects 0 there, so it must stay nonzero.
     */
    private static final int RES_ID = 100010;

    @Override
    public IBinder onBind(Intent intent) {

        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "my_service";
            String description = "轨迹记录";
            createNotificationChannel(id, description);
        }
        // Empty fallback so startForeground still gets a notification if building throws below.
        Notification notification = new Notification();
        try {
            // This channel id must match the one created above on Android O and later.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "my_service");
            Intent nfIntent = new Intent(this, TestTrackActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    nfIntent, 0);

            notification = builder.setSmallIcon(R.mipmap.gwycsdk_icon_app_logo) // 设置状态栏内的小图标
                    .setTicker("正在导航") // 设置状态栏的显示的信息
                    .setWhen(System.currentTimeMillis()) // 设置时间发生时间
                    .setContentTitle("正在导航") // 设置通知栏标题
                    .setContentText("薪公务用车导航") // 设置通知栏显示内容
                    .setContentIntent(pendingIntent)
                    .build();
        } catch (Throwable th) {
            th.printStackTrace();
        }

        // Called from onCreate so the service becomes foreground as soon as it is created.
        startForeground(RES_ID, notification);
    }

    /**
     * 创建通知通道
     *
     * @param id   通道id
     * @param name 通道名称
     */
    private void createNotificationChannel(String id, String name) {
        // Creating a channel whose id already exists does not add a second one, so onCreate can
        // call this every time the service starts.
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_NONE);
        channel.setLightColor(Color.BLUE);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
    }
}
