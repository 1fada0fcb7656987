/*
 * Shows the app update's download as one notification: a plain message, then an ongoing progress
 * bar, then a finished notice whose tap opens the package installer for the downloaded APK. Every
 * call posts under the same id, so each one replaces the previous and cancelNotification clears
 * whichever is shown.
 */
package com.telneria.common.utils.update

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import java.io.File

/** The download notification of the app update: start, progress, done (tap to install). */
internal object NotificationUtil {

    private const val CHANNEL_ID = "app_update"
    /**
     * One shared id is what makes each progress update overwrite the last notice instead of
     * stacking new ones.
     */
    private const val NOTIFY_ID = 1011

    fun notificationEnable(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    private fun builder(context: Context, icon: Int, title: String, content: String): NotificationCompat.Builder {
        // From Android O a notification needs a channel, so the channel is created before each
        // build, with low importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW))
        }
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(content)
    }

    fun showNotification(context: Context, icon: Int, title: String, content: String) {
        NotificationManagerCompat.from(context).notify(NOTIFY_ID, builder(context, icon, title, content).build())
    }

    /** max -1: the size is unknown, the bar runs indeterminate. */
    fun showProgressNotification(context: Context, icon: Int, title: String, content: String, max: Int, progress: Int) {
        // For example, max 100 and progress 40 shows a 40% bar; max -1 becomes setProgress(0,
        // progress, true), an indeterminate bar.
        val notification = builder(context, icon, title, content)
            .setOngoing(true)
            .setProgress(if (max == -1) 0 else max, progress, max == -1)
            .build()
        NotificationManagerCompat.from(context).notify(NOTIFY_ID, notification)
    }

    fun showDoneNotification(context: Context, icon: Int, title: String, content: String, authorities: String?, apk: File) {
        // From Android N with authorities given, the APK goes out as a FileProvider content URI;
        // otherwise a file URI is used.
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && authorities != null)
            FileProvider.getUriForFile(context, authorities, apk) else android.net.Uri.fromFile(apk)
        // The read grant lets the installer open the content URI; NEW_TASK is needed to start an
        // activity from a notification.
        val install = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val pending = PendingIntent.getActivity(context, 0, install, PendingIntent.FLAG_IMMUTABLE)
        // Auto cancel removes the done notice once tapped.
        val notification = builder(context, icon, title, content)
            .setContentIntent(pending)
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(context).notify(NOTIFY_ID, notification)
    }

    fun cancelNotification(context: Context) {
        NotificationManagerCompat.from(context).cancel(NOTIFY_ID)
    }
}
