/*
 * Keeps the settings for one file download in a process-wide singleton and hands the actual work
 * to AppUpdateService. Callers get the instance through getInstance(context), chain the setters,
 * then call download(). download() starts the service only when the url and the external cache
 * path are both non-blank. The context lives in the companion as a SoftReference shared by every
 * instance, so once it is cleared downloadPath becomes empty and download() stops early. release()
 * drops the context and the instance together, and the next getInstance(context) builds a new one
 * with default settings.
 */
package com.telneria.common.utils.update

import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.LogUtils

import java.lang.ref.SoftReference

/**
 * @purpose: 下载文件管理
 */
class UpdateManager private constructor() {
    /**
     * 文件名, 默认从url中截取
     */
    var fileName: String = ""
        get() {
            if (url.contains("/")) {
                try {
                    val lastIndexOf = url.lastIndexOf("/")
                    field = url.substring(lastIndexOf + 1, url.length)
                } catch (e: Exception) {
                    LogUtils.dTag(TAG, "从url获取文件名失败")
                }
            }
            return field
        }
        private set

    /**
     * 下载地址
     */
    var url: String = ""
        private set

    /**
     * 文件下载地址
     * 下载地址, 默认在应用的外部cache目录下
     */
    val downloadPath: String
        get() = context?.get()?.externalCacheDir?.path ?: ""

    /**
     * 描述
     */
    private var apkName: String = ""

    /**
     * md5校验
     */
    var fileMD5: String? = null
        private set

    /**
     * 是否显示消息
     */
    var showNotification = true
        private set

    var smallIcon = 0
        private set

    /**
     * 下载状态
     */
    var downloadState = false

    /**
     * 下载状态回调
     */
    var listener: OnDownloadListener? = null
        private set

    fun getAuthorities(): String {
        return "${context?.get()?.packageName}.fileProvider"
    }

    fun setApkName(apkName: String): UpdateManager {
        this.apkName = apkName
        return this
    }

    fun setUrl(url: String): UpdateManager {
        this.url = url
        return this
    }

    fun setFileMD5(md5: String): UpdateManager {
        fileMD5 = md5
        return this
    }

    /**
     *
     * @param showNotification Boolean 是否显示消息
     * @return UpdateManager
     */
    fun setShowNotification(showNotification: Boolean): UpdateManager {
        this.showNotification = showNotification
        return this
    }

    fun setSmallIcon(smallIcon: Int): UpdateManager {
        this.smallIcon = smallIcon
        return this
    }

    /**
     * 状态监听
     * @param listener OnDownloadListener
     * @return UpdateManager
     */
    fun setOnDownloadListener(listener: OnDownloadListener): UpdateManager {
        this.listener = listener;
        return this
    }

    /**
     * 正在下载
     * @return Boolean
     */
    fun isDownloading(): Boolean {
        return downloadState
    }

    /**
     * 下载
     */
    fun download() {
        if (!checkParams()) {
            LogUtils.dTag(TAG, "参数出错")
            return
        }
        context?.get()?.let {
            it.startService(Intent(it, AppUpdateService::class.java))
        }
    }

    /**
     * 检查参数
     * @return Boolean
     */
    private fun checkParams(): Boolean {
        // downloadPath is blank when the context has been cleared or the external cache directory
        // is unavailable, so a released manager never starts the service.
        if (url.isBlank() || downloadPath.isBlank()) {
            return false
        }
        return true
    }

    /**
     * 释放单例
     */
    fun release() {
        context?.clear()
        context = null
        manager = null
    }

    companion object {
        /**
         * 用于防止内存泄漏
         */
        private var context: SoftReference<Context>? = null

        /**
         * 日志tag
         */
        private const val TAG = "DownloadManager"

        private var manager: UpdateManager? = null
        fun getInstance(context: Context): UpdateManager {
            // The context is stored only while no instance exists; later calls with a different
            // context keep the first one until release().
            if (manager == null) {
                synchronized(this) {
                    UpdateManager.context = SoftReference(context)
                    if (manager == null) {
                        manager = UpdateManager()
                    }
                }
            }
            return manager!!
        }

        fun getInstance(): UpdateManager? {
            return manager
        }
    }
}
