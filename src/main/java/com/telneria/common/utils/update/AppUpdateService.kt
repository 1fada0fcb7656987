/*
 * Runs an app update download as a started Android service: each start command copies its settings
 * from the UpdateManager singleton, then either reuses a local file whose MD5 already matches or
 * downloads the file through HttpDownloadManager. A finished file whose name ends in .apk goes
 * straight to completion. A file ending in .diff is first merged with the installed APK on an IO
 * thread, and its result is handled on the main thread. Progress, errors and cancellation are
 * passed both to notifications and to the caller's OnDownloadListener. The isDownloading flag
 * blocks duplicate downloads, and completion, download error, cancel and merge failure each end in
 * release(), which stops the service and frees the managers.
 */
package com.telneria.common.utils.update

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import com.telneria.core.ext.no

internal class AppUpdateService : Service() {
    private val TAG = "DownloadManager"

    /**
     * APP更新用的下载管理器实例
     */
    private val downloadManager by lazy {
        UpdateManager.getInstance()
    }

    private var downloadUrl: String = ""

    /**
     * 通知图标
     */
    private var smallIcon = 0

    /**
     * 下载文件的存放路径
     */
    private var downloadPath: String = ""

    /**
     * 下载文件在本地的名称
     */
    private var downloadFileName: String = ""

    /**
     * 下载文件的MD5值（用于确认下载的是否完整）
     */
    private var downloadFileMD5: String? = null

    /**
     * 下载监听器
     */
    private var downloadListener: OnDownloadListener? = null

    /**
     * 是否正在下载中
     */
    private var isDownloading = false

    /**
     * 是否弹出通知
     */
    private var showNotification = false

    /**
     * 是否支持差分包
     */
    private var isPatch = false

    /**
     * Created on the first download and reused by later start commands; release() tells it to
     * release its resources.
     */
    private var httpManager: HttpDownloadManager? = null

    /**
     * 补丁合并任务
     */
    private var patchDisposable: Disposable? = null

    @SuppressLint("CheckResult")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, as on a sticky restart, skips init entirely, so no settings are re-read
        // and nothing is downloaded for that command.
        if (intent == null) {
            return START_STICKY
        }
        init()
        return super.onStartCommand(intent, flags, startId)
    }

    @SuppressLint("CheckResult")
    private fun init() {
        // The lazy value can be null here, so without this check every field below would keep its
        // default.
        if (downloadManager == null) {
            LogUtils.dTag(TAG, "请先实例化DownloadManager")
            return
        }
        downloadManager?.let {
            downloadUrl = it.url
            smallIcon = it.smallIcon
            downloadPath = it.downloadPath
            downloadFileName = it.fileName
            downloadFileMD5 = it.fileMD5
            showNotification = it.showNotification
            downloadListener = it.listener
            // The OR keeps the flag true once this instance has started a download, so a repeated
            // start command cannot launch a second transfer.
            isDownloading = isDownloading || it.isDownloading()
        }
        LogUtils.dTag(TAG, "init downloadPath :$downloadPath ,downloadFileName:$downloadFileName")
        //检查应用的通知栏开关状态
        val enabled = NotificationUtil.notificationEnable(this)
        LogUtils.dTag(TAG, "应用的通知栏开关状态:" + if (enabled) "已打开" else "已关闭")
        // A complete earlier download, such as one left by a previous run, is reused without going
        // to the network.
        if (checkFileMD5()) {
            LogUtils.dTag(TAG, "文件已下载")
            handleDownload(FileUtils.getFileByPath(downloadPath + "/" + downloadFileName))
        } else {
            LogUtils.dTag(TAG, "文件不存在，开始下载")
            download()
        }
    }

    /**
     * APP更新工具库下载APP
     */
    private fun download(){
        if (isDownloading) {
            LogUtils.dTag(TAG, "当前正在下载，请务重复下载！")
            return
        }
        // The manager is bound to downloadPath when it is created, so later commands reuse that
        // first path.
        if(httpManager == null) {
            httpManager = HttpDownloadManager(downloadPath)
        }
        httpManager?.download(downloadUrl,downloadFileName, object :OnDownloadListener{
            // Holds the last percentage drawn, for this one download only, so the notification is
            // redrawn only when the percentage changes.
            var lastProgress: Int = 0

            override fun start() {
                if (showNotification) {
                    NotificationUtil.showNotification(this@AppUpdateService, smallIcon, "开始下载", "稍后查看下载进度")
                }
                downloadListener?.start()
            }

            override fun error(msg: String?) {
                isDownloading = false
                @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
                if (showNotification) {
                    NotificationUtil.cancelNotification(this@AppUpdateService)
                }
                downloadListener?.error(msg)
                release()
            }

            override fun downloading(max: Int, progress: Int) {
                if (showNotification) {
                    val text: String
                    // For example, 512 of 2048 gives 25. Further byte updates that still round to
                    // 25 skip the redraw. With max of -1 the value is negative, so the text is
                    // empty and -1 is passed as the bar maximum.
                    val curr = (progress.toDouble() / max * 100).toInt()
                    if (curr != lastProgress) {
                        lastProgress = curr
                        text = if (curr < 0) {
                            ""
                        } else {
                            "$curr%"
                        }
                        NotificationUtil.showProgressNotification(
                            this@AppUpdateService,
                            smallIcon,
                            "正在下载新版本",
                            text,
                            if (max == -1) -1 else 100,
                            curr
                        )
                    }
                }
                // The caller always gets the raw values, even when the notification is not
                // redrawn.
                downloadListener?.downloading(max, progress)
            }

            override fun done(file: File?) {
                // With no expected MD5, any finished file is accepted unchecked.
                val expectedMD5 = downloadFileMD5
                if (!expectedMD5.isNullOrEmpty()) {
                    val fileMD5ToString = FileUtils.getFileMD5ToString(file)
                    LogUtils.dTag(TAG, "下载包MD5: $fileMD5ToString ,服务器下发MD5: $expectedMD5")
                    if (!fileMD5ToString.equals(expectedMD5, ignoreCase = true)) {
                        FileUtils.delete(file)
                        // This calls the listener's own error(), so a mismatched file is deleted
                        // and then follows the normal error path: the flag is reset, the
                        // notification is cancelled, the caller is told and resources are
                        // released.
                        error("文件校验失败")
                        return
                    }
                }
                handleDownload(file)
            }

            override fun merging() {

            }

            override fun cancel() {
                isDownloading = false
                if (showNotification) {
                    NotificationUtil.cancelNotification(this@AppUpdateService)
                }
                downloadListener?.cancel()
                release()
            }
        })
        isDownloading = true
    }

    /**
     * 下载完成后，对下载的文件进行分类处理：apk文件、diff补丁文件
     */
    private fun handleDownload(apk: File?) {
        LogUtils.dTag(TAG, "文件已下载至:" + apk?.name)
        // A missing file is reported to the caller, but this path does not call release().
        if (null == apk) {
            LogUtils.dTag(TAG, "未找到下载文件")
            downloadListener?.error("未找到下载文件")
            return
        }
        val fileName = apk.name
        // The .apk match is case-sensitive, while the .diff match ignores case.
        when {
            fileName.endsWith(".apk") -> {
                complete(apk)
            }
            fileName.endsWith(".diff", true) -> {
                patch(apk)
            }
        }
    }

    /**
     * 合并补丁文件
     *
     * @param patchFile
     */
    private fun patch(patchFile: File) {
        LogUtils.dTag(TAG, "这是补丁包,需要进行合并...")
        // The installed APK of this app serves as the base the patch is applied to.
        val oldApkPath = applicationInfo.sourceDir
        LogUtils.dTag(TAG, "old apk path:$oldApkPath ,patch file path:" + patchFile.path)
        NotificationUtil.showProgressNotification(this, smallIcon, "正在下载新版本", "合成中", 100, 100)
        val patchFilePath = patchFile.path
        // For example, a patch named app.diff produces app.apk, with app.temp as the scratch file,
        // all in downloadPath.
        val newFileName = downloadFileName.replace(".diff", ".apk")
        val newApkPath = "$downloadPath/$newFileName"
        if (FileUtils.isFileExists(newApkPath)) {
            FileUtils.delete(newApkPath)
        }
        // Any merge still running is disposed first, so two merges never write the same output.
        patchDisposable?.let {
            it.isDisposed.no {
                it.dispose()
                patchDisposable = null
            }
        }
        downloadListener?.merging()
        // ApkPatchHelper.patch runs on the IO scheduler and its result code arrives on the main
        // thread. A code of 0 counts as success.
        patchDisposable = Observable.create(ObservableOnSubscribe<Int> { emitter ->
            emitter.onNext(ApkPatchHelper.patch(oldApkPath, patchFilePath, newApkPath, (1024 * 512).toLong(), //512k
                "$downloadPath/${downloadFileName.replace(".diff", ".temp")}",
                3)
            )
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { integer ->
                if (null == integer || integer != 0) {
                    // A failed merge is handled like a download error: the flag is reset, the
                    // notification is removed, the code is passed to the caller and resources are
                    // released.
                    isDownloading = false
                    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
                    NotificationUtil.cancelNotification(this@AppUpdateService)
                    downloadListener?.error("合成失败,code:$integer")
                    release()
                } else {
                    complete(FileUtils.getFileByPath(newApkPath))
                }
            }
    }

    /**
     * 下载完成后，调用该方法进行通知或APK的安装
     * @param apk
     */
    private fun complete(apk: File) {
        isDownloading = false
        // From Android 10 (API level 29), the done notification is shown even when notifications
        // were not requested.
        if (showNotification || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            NotificationUtil.showDoneNotification(
                this,
                smallIcon,
                "下载完成",
                "点击进行安装",
                downloadManager?.getAuthorities(),
                apk
            )
        }
        downloadListener?.done(apk)
        release()
    }

    /**
     * 检查下载完成的文件是否是完整文件
     *
     * @return
     */
    private fun checkFileMD5(): Boolean {
        // Returns true only if the file exists and its MD5 equals the expected one, ignoring case.
        // A null expected MD5 gives false, so the file is downloaded again.
        val apkPath = "$downloadPath/$downloadFileName"
        if (FileUtils.isFileExists(apkPath)) {
            val fileMD5ToString = FileUtils.getFileMD5ToString(FileUtils.getFileByPath(apkPath))
            LogUtils.dTag(TAG, "已下载包MD5: $fileMD5ToString ,服务器下发MD5: $downloadFileMD5")
            return fileMD5ToString.equals(downloadFileMD5, ignoreCase = true)
        }
        return false
    }

    /**
     * The service only works through start commands; binding yields no interface.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * 清除资源
     */
    private fun release() {
        // Stops the HTTP transfer, stops this service, releases the UpdateManager singleton and
        // cancels any pending merge.
        if (httpManager != null) {
            httpManager?.release()
        }
        stopSelf()
        downloadManager?.release()
        dispose()
    }

    private fun dispose() {
        if (patchDisposable != null && !patchDisposable!!.isDisposed) {
            patchDisposable?.dispose()
            patchDisposable = null
        }
    }

}
