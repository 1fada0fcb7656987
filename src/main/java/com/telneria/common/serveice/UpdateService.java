/*
 * Foreground Android service that downloads an APK from the start intent's "download" extra, shows
 * progress in a custom notification and hands the finished file to the installer. onStartCommand
 * builds the notification and starts a download unless one is already running. The DownloadUtil
 * listener then drives progress updates, installation and shutdown. The notification's pause,
 * resume and cancel buttons send broadcasts to an inner receiver registered when the notification
 * is first built. A bound client gets the instance through UpdateBinder and can set a Callback for
 * progress and cancel events.
 */
package com.telneria.common.serveice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.telneria.common.R;
import com.telneria.common.utils.DownloadUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * 更新apk的服务
 */
public class UpdateService extends Service {


    /**
     * Current download task; null until downloadApk runs, and reset to null by closeDownload.
     */
    private BaseDownloadTask fileDownloader;
    /**
     * Content view of the posted notification; progress updates change it and then re-post build,
     * which was created with it through setContent.
     */
    private RemoteViews remoteViews;
    private Notification build;
    private NotificationManagerCompat notificationManager;
    /**
     * Channel id; createNotificationChannel always creates the channel under this constant,
     * whatever id it is given.
     */
    private static final String CHANNEL = "XQCChannel";
    /**
     * The button codes serve both as extra values and as PendingIntent request codes. The three
     * intents share one action and differ only in extras, which Intent.filterEquals ignores, so
     * distinct request codes keep FLAG_UPDATE_CURRENT from merging them into one PendingIntent.
     */
    private static final String ACTION_BUTTON_TYPE = "actionButtonType";
    private static final String ACTION_DATA = "actionData";
    private static final int ACTION_BUTTON_PAUSE = 0;
    private static final int ACTION_BUTTON_GO_ON = 1;
    private static final int ACTION_BUTTON_CANCEL = 2;
    /**
     * Kept so that the resume button can restart the download with the same URL.
     */
    public String loadUrl;
    private UpdateBroadcastReceivers updateBroadcastReceiver;
    /**
     * Null until a bound client calls setCallBack; while null, progress and cancel are not
     * reported.
     */
    private Callback mCallback;


    @Override
    public IBinder onBind(Intent intent) {
        return new UpdateBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("fyyy", "onCreate服务++++");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // With START_STICKY the system recreates a killed service and passes a null intent, which
        // this check skips, so no download restarts. A repeat start while a download runs rebuilds
        // the notification and updates loadUrl but starts no second task.
        if (intent != null) {
            loadUrl = intent.getStringExtra("download");
            showDownLoadNotification();
            if (fileDownloader == null || !fileDownloader.isRunning()) {
                downloadApk(loadUrl);
            }
        }
        return START_STICKY;
    }

    /**
     * 下载
     */
    public void downloadApk(String loadUrl) {
        // Initializes the FileDownloader library with this context before DownloadUtil creates the
        // task.
        FileDownloader.setup(this);
        // Replaces any earlier task reference with the new one.
        fileDownloader = DownloadUtil.INSTANCE.downLoadFile(loadUrl, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {

                AppUtils.installApp(file);
                // One second after installation is triggered, the service stops itself on the main
                // thread and removes its foreground notification.
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        stopSelf();
                        stopKnowService();
                        stopNotification();
                    }
                }, 1000, TimeUnit.MILLISECONDS);
            }

            @Override
            public void onDownloading(int progress) {
                // The bar's maximum is 100, so progress is drawn as a percentage; e.g. a value of
                // 37 fills 37% of the bar.
                if (remoteViews != null) {
                    remoteViews.setProgressBar(R.id.upgrade_progress, 100, progress, false);
                }
                if (mCallback != null) {
                    mCallback.onDataChange(progress);
                }
                if (notificationManager != null) {
                    // RemoteViews changes show only after the notification is posted again under
                    // the same id.
                    notificationManager.notify(4321, build);
                }
            }

            @Override
            public void onDownloadFailed(String msg) {
                // Stopping here leads to onDestroy, which clears the task and its files.
                stopSelf();
            }
        });

    }


    /**
     * 停止本服务
     */
    private void stopKnowService() {
        Intent intent = new Intent("com.telneria.common.serveice.UpdateService");
        // Since Android 5, stopService rejects an implicit intent, so the package is set
        // explicitly.
        intent.setPackage(getPackageName());
        stopService(intent);
    }

    /**
     * 升级通知栏
     */
    public void showDownLoadNotification() {
        String channelId = createNotificationChannel(CHANNEL);
        // Below Android O the channel id is null, so no notification, receiver or foreground state
        // is set up, and onDownloading skips both the view and the notify call.
        if (channelId != null) {
            //兼容8.0推送
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
            remoteViews = new RemoteViews(getPackageName(), R.layout.notification_update_app);
            //注册广播
            if (updateBroadcastReceiver == null) {
                updateBroadcastReceiver = new UpdateBroadcastReceivers();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ACTION_DATA);
                registerReceiver(updateBroadcastReceiver, intentFilter);
            }

            // Despite the variable names, tv_pause sends PAUSE, tv_go_on sends GO_ON and tv_cancel
            // sends CANCEL.
            Intent goOn = new Intent(ACTION_DATA);
            goOn.putExtra(ACTION_BUTTON_TYPE, ACTION_BUTTON_PAUSE);
            Intent pause = new Intent(ACTION_DATA);
            pause.putExtra(ACTION_BUTTON_TYPE, ACTION_BUTTON_GO_ON);
            Intent cancel = new Intent(ACTION_DATA);
            cancel.putExtra(ACTION_BUTTON_TYPE, ACTION_BUTTON_CANCEL);

            PendingIntent goOnPendingIntent = PendingIntent.getBroadcast(this, ACTION_BUTTON_PAUSE, goOn, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pausePendingIntent = PendingIntent.getBroadcast(this, ACTION_BUTTON_GO_ON, pause, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(this, ACTION_BUTTON_CANCEL, cancel, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.tv_pause, goOnPendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.tv_go_on, pausePendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.tv_cancel, cancelPendingIntent);
            remoteViews.setTextViewText(R.id.tv_title, "薪起程");
            // If getApplicationIcon throws NameNotFoundException, the notification is never built
            // and startForeground is not called.
            try {
                Bitmap appBitmap = ImageUtils.drawable2Bitmap(getPackageManager().getApplicationIcon(getPackageName()));
                builder.setLargeIcon(appBitmap)
                        .setSmallIcon(R.mipmap.icon_logo)
                        .setContent(remoteViews)
                        .setContentTitle("更新App")
                        .setAutoCancel(false);

                build = builder.build();
                notificationManager = NotificationManagerCompat.from(this);
                notificationManager.notify(4321, build);
                // Reusing id 4321 lets progress updates replace this same foreground notification.
                startForeground(4321, build);

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            Log.d("fyyy", "channelId为空++++");
        }

    }


    /**
     * 获取 NotificationManager 的 channelId
     */
    private String createNotificationChannel(String channelID) {

        // Creating a channel that already exists does not duplicate it, so repeated calls are
        // harmless. The returned id matches the created channel only because the sole caller
        // passes CHANNEL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String NOTIFICATION_CHANNEL_NAME = "APP更新";

            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL,
                    NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);

            notificationManager.createNotificationChannel(notificationChannel);
            return channelID;
        } else {
            return null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A task exists only if a download was started; its record and files are cleared before
        // the service goes away.
        if (fileDownloader != null) {
            closeDownload();
        }
        stopSelf();
        stopKnowService();
        stopNotification();
        if (updateBroadcastReceiver != null) {
            unregisterReceiver(updateBroadcastReceiver);
        }
    }

    private void closeDownload() {
        // Target directory is <external storage>/<package name>/apk, which matches the directory
        // closeDownload clears.
        File creatDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + AppUtils.getAppPackageName() + File.separator, "apk/");
        // Removes FileDownloader's stored record and data for this task id at the given path.
        FileDownloader.getImpl().clear(fileDownloader.getId(), creatDir.getPath());
        // File.delete removes the path only if it is a file or an empty directory.
        deleteFiles(creatDir.getPath());
        // Cleared so that onDestroy and the cancel button skip a second cleanup.
        fileDownloader = null;
    }

    private void deleteFiles(String path) {
        try {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止前台服务
     */
    public void stopNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
    }

    private class UpdateBroadcastReceivers extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action) && action.equals(ACTION_DATA)) {
                // A missing extra defaults to 0, which is treated as PAUSE.
                int actionType = intent.getIntExtra(ACTION_BUTTON_TYPE, 0);
                switch (actionType) {
                    case ACTION_BUTTON_PAUSE:
                        fileDownloader.pause();
                        break;
                    case ACTION_BUTTON_GO_ON:
                        // A running task is left alone; otherwise downloadApk starts a new task
                        // for the saved URL.
                        if (fileDownloader.isRunning()) {
                            Log.d("fyyy", "正在更新中");
                            return;
                        }
                        downloadApk(loadUrl);
                        break;
                    case ACTION_BUTTON_CANCEL:
                        // Cancel stops and deletes the download, notifies a bound client through
                        // the bus event and callback, then stops the service and its foreground
                        // notification.
                        if (fileDownloader != null) {
                            fileDownloader.pause();
                            closeDownload();
                        }
                        // The bus event is posted only when a callback is set, alongside
                        // onCancelDialog.
                        if (mCallback != null) {
                            BusUtils.post("update_cancel", 1);
                            mCallback.onCancelDialog();
                        }
                        stopSelf();
                        stopKnowService();
                        stopNotification();
                        break;
                    default:
                        break;
                }


            }
        }
    }

    /**
     * Set by a client after binding through UpdateBinder; passing null turns off progress and
     * cancel reporting.
     */
    public void setCallBack(Callback callback) {
        mCallback = callback;
    }


    /**
     * Local binder: it returns the service object itself, so it only works for clients in the same
     * process.
     */
    public class UpdateBinder extends Binder {

        public UpdateService getService() {
            return UpdateService.this;
        }
    }


    /**
     * onDataChange receives each progress value from the download listener; onCancelDialog fires
     * when the cancel button is pressed.
     */
    public interface Callback {

        void onDataChange(int data);

        void onCancelDialog();
    }

}
