/*
 * Posts one notification per call through the system NotificationManager, first creating its
 * channel on Android 8.0 and later. The same id keys both the PendingIntent and the notification,
 * so a second call with that id replaces the earlier one.
 */
package com.telneria.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Posts a notification that opens the given screen when tapped.
 */
public class NotificationUtils {

    private final Context context;

    private NotificationUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static NotificationUtils with(Context context) {
        return new NotificationUtils(context);
    }

    /** ongoing keeps the notification until the app removes it. */
    public void showNotification(Intent click, int id, String channelId, String channelName, String title, String content, boolean ongoing) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists adds no second channel; at most its name
            // is updated.
            manager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Required because the activity is started from a notification, outside any existing task.
        click.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT lets a repeat id carry the new Intent's extras; FLAG_IMMUTABLE is
        // required when targeting Android 12 and above.
        PendingIntent pending = PendingIntent.getActivity(context, id, click, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pending)
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing)
                .build());
    }
}
