/*
 * Runs an app update download as a foreground service. Each start reads a URL from the "download"
 * extra, posts a custom notification with pause, continue and cancel buttons, and begins the
 * download through DownloadUtil. Progress redraws the notification's progress bar, re-posts it and
 * is passed to the registered Callback. Success installs the file and stops the service, and
 * failure shows a toast and stops it. Bound clients reach the instance through UpdateBinder to
 * call pause, goOn and setCallback, and setCallback starts downloadApk again whenever a URL has
 * been received.
 */
package com.telneria.common.serveice

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.BitmapDrawable
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.telneria.common.R
import com.telneria.common.utils.DownloadUtil
import com.telneria.common.utils.ToastUtils
import com.telneria.common.view.broadcast.UpdateBroadcastReceiver
import com.liulishuo.filedownloader.BaseDownloadTask
import java.io.File

class UpdateAppService : Service() {

    companion object{
        private const val CHANNEL = "XQCChannel"
        private const val ACTION_DATA = "actionData"
        private const val ACTION_BUTTON_TYPE = "actionButtonType"
        /**
         * These values are both the button-type extra and the PendingIntent request codes, so the
         * three broadcasts stay distinct even though they share one action.
         */
        private const val ACTION_BUTTON_PAUSE = 0
        private const val ACTION_BUTTON_GO_ON = 1
        private const val ACTION_BUTTON_CANCEL = 2
        /**
         * The same ID is used for notify and startForeground, so each progress update replaces the
         * foreground notification instead of adding another.
         */
        private const val NOTIFICATION_ID = 4321
    }

    /**
     * Holds the URL from the most recent start intent and is null when the extra is absent.
     */
    private var loadUrl:String ? = null
    /**
     * Task handle returned by DownloadUtil, which pause and goOn act on; it is null until
     * downloadApk has run.
     */
    private var fileDownloader:BaseDownloadTask? = null
    private var notificationManager: NotificationManagerCompat? = null
    /**
     * onDownloading changes remoteViews and re-posts this notification, which was built with those
     * same views.
     */
    private var build: Notification? = null
    private var remoteViews: RemoteViews? = null

    /**
     * Registered in showDownLoadNotification, replaced on each new notification and unregistered
     * in onDestroy.
     */
    private var broadcastReceiver:UpdateBroadcastReceiver? = null

    override fun onBind(intent: Intent?): IBinder {
        return UpdateBinder()
    }

    /**
     * The notification is built before the download starts, so remoteViews and build already exist
     * when progress arrives. If a sticky restart delivers a null intent, loadUrl becomes null and
     * only the notification is shown.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        loadUrl = intent?.getStringExtra("download")
        Log.d("fyyy", "获取下载链接++++$loadUrl")
        showDownLoadNotification("开始更新App")
        loadUrl?.let {
            downloadApk(it)
        }

        return START_STICKY
    }


    inner class UpdateBinder: Binder() {

        fun getService(): UpdateAppService{
            Log.d("fyyy", "创建服务++++")
            return this@UpdateAppService
        }

    }

    override fun onCreate() {
        super.onCreate()
        // Paired with the unregister in onDestroy.
        BusUtils.register(this)
        Log.d("fyyy", "onCreate服务++++")

    }

    fun cancel(){

    }

    /**
     * Both calls do nothing until downloadApk has stored a task.
     */
    fun pause(){
        fileDownloader?.pause()
    }

    fun goOn(){
        fileDownloader?.start()
    }

    /**
     * Only one listener is kept, so each setCallback call replaces the previous one.
     */
    private var callbacks: Callback? = null

    private  fun downloadApk(url: String) {

        if (callbacks != null){
            Log.d("fyyy", "downloadApk===服务回调++++不为空")

        }else{
            Log.d("fyyy", "downloadApk===服务回调++++为空")

        }

        fileDownloader = DownloadUtil.downLoadFile(url,object :DownloadUtil.OnDownloadListener{

            override fun onDownloadSuccess(file: File?) {
                AppUtils.installApp(file)
                stopSelf()
                // Passing true removes the foreground notification as the service stops.
                stopForeground(true)
            }

            override fun onDownloading(progress: Int) {
                Log.d("fyyy", "更新下载进度++++$progress")
                // The maximum is 100, so progress is treated as a percentage: a value of 42 fills
                // 42% of the bar.
                remoteViews?.setProgressBar(R.id.upgrade_progress, 100, progress, false)
                if (callbacks != null){
                    Log.d("fyyy", "服务回调++++不为空")

                }else{
                    Log.d("fyyy", "服务回调++++为空")

                }
                callbacks?.onDataChange(progress)
                // Re-posting under the same ID pushes the changed RemoteViews to the visible
                // notification.
                if (build != null && notificationManager != null){
                    notificationManager?.notify(NOTIFICATION_ID, build!!)
                }

            }

            override fun onDownloadFailed(error: String?) {
                error?.let { ToastUtils.shortToast(it) }
                stopSelf()
            }
        })
    }


    @SuppressLint("RemoteViewLayout")
    private fun showDownLoadNotification( title: String) {

        // Below Android O this returns null, and the builder falls back to the CHANNEL string.
        val channelId = createNotificationChannel(CHANNEL)

        var builder: NotificationCompat.Builder? = null

        if (channelId != null){
            builder = NotificationCompat.Builder(this, channelId)
        } else {
            builder = NotificationCompat.Builder(this, CHANNEL)
        }

        try {

            remoteViews = RemoteViews(packageName, R.layout.notification_update_app)

            // Unregistering the earlier receiver first stops repeated starts from stacking
            // receivers.
            broadcastReceiver?.let { unregisterReceiver(it) }
            broadcastReceiver = UpdateBroadcastReceiver()
            val intentFilter = IntentFilter()
            intentFilter.addAction(ACTION_DATA)
            registerReceiver(broadcastReceiver, intentFilter)

            val button1Intent = Intent(ACTION_DATA)
            button1Intent .putExtra(ACTION_BUTTON_TYPE, ACTION_BUTTON_PAUSE)

            val button2Intent = Intent(ACTION_DATA)
            button2Intent .putExtra(ACTION_BUTTON_TYPE, ACTION_BUTTON_GO_ON)

            val button3Intent = Intent(ACTION_DATA)
            button3Intent .putExtra(ACTION_BUTTON_TYPE, ACTION_BUTTON_CANCEL)


            val button1PendingIntent = PendingIntent.getBroadcast(this, ACTION_BUTTON_PAUSE, button1Intent, PendingIntent.FLAG_UPDATE_CURRENT)
            val button2PendingIntent = PendingIntent.getBroadcast(this, ACTION_BUTTON_GO_ON, button2Intent, PendingIntent.FLAG_UPDATE_CURRENT)
            val button3PendingIntent = PendingIntent.getBroadcast(this, ACTION_BUTTON_CANCEL, button3Intent, PendingIntent.FLAG_UPDATE_CURRENT)

            remoteViews?.apply {
                setOnClickPendingIntent(R.id.tv_pause,button1PendingIntent)
                setOnClickPendingIntent(R.id.tv_go_on,button2PendingIntent)
                setOnClickPendingIntent(R.id.tv_cancel,button3PendingIntent)
                setTextViewText(R.id.tv_title,packageName)
            }

            //获取icon
            val drawable = packageManager.getApplicationIcon(packageName) as? BitmapDrawable

            builder?.apply {
                drawable?.let { setLargeIcon(it.bitmap) }
                setSmallIcon(R.mipmap.icon_logo)
                setContentTitle("更新App")
                setContent(remoteViews)
                setAutoCancel(false)
            }

            build = builder?.build()

            notificationManager = NotificationManagerCompat.from(this)

            if (build != null && notificationManager != null){
                notificationManager?.notify(NOTIFICATION_ID, build!!)
            }

            startForeground(NOTIFICATION_ID, build)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * On O and above it creates a channel whose ID is always CHANNEL and returns the argument
     * unchanged; on older versions it returns null.
     */
    private fun createNotificationChannel(channelID:String):String?{

        var channelId: String? = channelID

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = "APP更新"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(CHANNEL, channelName, importance)
            notificationManager.createNotificationChannel(channel)
        } else {
            channelId = null
        }

        return  channelId
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
        broadcastReceiver?.let {
            unregisterReceiver(it)

        }
    }

    /**
     * Receives each progress value that onDownloading reports.
     */
    interface Callback {
        fun onDataChange(data:Int)
    }

    fun setCallback(callback: Callback) {
        this.callbacks = callback
        if (this.callbacks != null){
            Log.d("fyyy", "setCallback---服务回调++++不为空")

        }else{
            Log.d("fyyy", "setCallback---服务回调++++为空")

        }

        // Once a URL is known, registering a callback starts downloadApk again.
        loadUrl?.let {
            downloadApk(it)
        }

        Log.d("fyyy", "设置服务回调++++")


    }

}
