/*
 * Queues file downloads through OkDownload, saving voice or general files to app directories
 * chosen by type, or to a directory the caller names. Single downloads are built and enqueued at
 * once. Batch downloads are gathered by addDownloadFile into a shared task list with one shared
 * listener, then started together by startDownload or cancelled by cancelAllTask. The default
 * listener removes a task from that list when a block fetch ends. addDownloadFile must run before
 * startDownload, because the listener is lateinit and startDownload reads it.
 */
package com.telneria.xinyoulib.network.download

import android.content.Context
import com.telneria.xinyoulib.common.utils.XYFileUtils
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher
import java.io.File

/**
 * @Description:下载
 */
object XYIMDownLoadManager : Any() {
    /**
     * 文件类型
     */
    enum class FileType {
        /**
         * 语音消息下载
         */
        VOICE,

        /**
         * 文件下载
         */
        FILE
    }

    /**
     * Used by the two-argument downloadFile; its only action is removing the task from
     * downloadTasks in fetchEnd.
     */
    private val defaultListener: DownloadListener = SimpleDownloadListener()
    /**
     * Each addDownloadFile call overwrites this, so the last listener passed serves the whole
     * batch; reading it before any add throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: DownloadListener

    /**
     * 文件下载任务列表
     */
    private val downloadTasks: MutableList<DownloadTask> by lazy {
        // Holds tasks added by addDownloadFile until fetchEnd removes them; startDownload and
        // cancelAllTask act on an array copy.
        mutableListOf()
    }

    /**
     * 默认监听器
     */
    open class SimpleDownloadListener : DownloadListener {

        override fun taskStart(task: DownloadTask) {
        }

        override fun connectTrialStart(
            task: DownloadTask,
            requestHeaderFields: Map<String, List<String>>
        ) {
        }

        override fun connectTrialEnd(
            task: DownloadTask,
            responseCode: Int,
            responseHeaderFields: Map<String, List<String>>
        ) {

        }

        override fun downloadFromBeginning(
            task: DownloadTask,
            info: BreakpointInfo,
            cause: ResumeFailedCause
        ) {

        }


        override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {

        }

        override fun connectStart(
            task: DownloadTask,
            blockIndex: Int,
            requestHeaderFields: Map<String, List<String>>
        ) {

        }

        override fun connectEnd(
            task: DownloadTask,
            blockIndex: Int,
            responseCode: Int,
            responseHeaderFields: Map<String, List<String>>
        ) {

        }


        override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {

        }

        override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {

        }

        /**
         * Runs once per block, so the first block to finish removes the task and later calls find
         * nothing to remove; subclasses that override without calling super keep tasks in the
         * list.
         */
        override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
            downloadTasks.remove(task)
        }

        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
        }

    }

    /**
     * 下载文件（单文件下载）
     */
    fun downloadFile(url: String, type: FileType) {
        // The caller gets no progress or completion callbacks here.
        downloadFile(url, type, defaultListener)
    }

    /**
     *  @param url 下载地址
     *  @param downloadDirPath 下载路径
     *  @param fileName 文件名
     *  @param listener 监听事件
     */
    fun downloadFileWithTarget(context: Context,
                               url: String,
                               downloadDirPath: String,
                               fileName: String,
                               listener: DownloadListener) {
        var fileDir = File(downloadDirPath)
        // Creates missing parent directories so OkDownload has a place to write the target file.
        if (!fileDir.exists()) fileDir.mkdirs()
        // Progress callbacks come at most once per 20 ms, and a file already fully downloaded ends
        // as completed without fetching again.
        val task: DownloadTask = DownloadTask.Builder(
            url,
            fileDir.absolutePath,
            fileName
        )
            .setMinIntervalMillisCallbackProcess(20)
            .setPassIfAlreadyCompleted(true)
            .build()
        // Enqueued asynchronously; the task is not returned, so the caller has no handle to pass
        // to cancelTask.
        task.enqueue(listener)
    }

    /**
     *  @param url 下载地址
     *  @param downloadDirPath 下载路径
     *  @param fileName 文件名
     *  @param listener 监听事件
     */
    fun downloadFileWithTarget(url: String,
                               downloadDirPath: String,
                               fileName: String,
                               listener: DownloadListener): DownloadTask {
        var fileDir = File(downloadDirPath)
        if (!fileDir.exists()) fileDir.mkdirs()
        val task: DownloadTask = DownloadTask.Builder(
            url,
            fileDir.absolutePath,
            fileName
        )
            .setMinIntervalMillisCallbackProcess(20)
            .setPassIfAlreadyCompleted(true)
            .build()
        task.enqueue(listener)
        // Returned so the caller can later pass it to cancelTask.
        return task
    }

    /**
     *  url ：下载地址
     *   type ：下载类型
     *   listener：下载监听
     */
    fun downloadFile(url: String, type: FileType, listener: DownloadListener) {
        val file: File = when (type) {
            FileType.VOICE -> XYFileUtils.getAppVoiceDir()
            FileType.FILE -> XYFileUtils.getAppFileDir()
        }
        // The name comes from the URL, so two URLs that give the same name and type share one
        // target path.
        val fileName: String = XYFileUtils.getFileName(url)

        DownloadTask.Builder(
            url,
            file.absolutePath,
            fileName
        )
            .setMinIntervalMillisCallbackProcess(20)
            .setPassIfAlreadyCompleted(true)
            .build()
            .enqueue(listener)
    }

    /**
     * 添加文件下载队列（多文件下载）
     */
    fun addDownloadFile(
        url: String,
        type: FileType,
        listener: DownloadListener
    ): XYIMDownLoadManager {
        val file: File = when (type) {
            FileType.VOICE -> XYFileUtils.getAppVoiceDir()
            FileType.FILE -> XYFileUtils.getAppFileDir()
        }
        val fileName: String = XYFileUtils.getFileName(url)

        val task: DownloadTask = DownloadTask.Builder(
            url,
            file.absolutePath,
            fileName
        )
            .setMinIntervalMillisCallbackProcess(20)
            .setPassIfAlreadyCompleted(true)
            .build()
        // Only stored here; nothing is downloaded until startDownload.
        downloadTasks.add(task)
        this.listener = listener
        // Returned for chaining, e.g. addDownloadFile(a, FILE, l).addDownloadFile(b, VOICE,
        // l).startDownload().
        return this
    }

    /**
     * 开始下载-多任务下载
     */
    fun startDownload() {
        // A copy, because fetchEnd removes entries from the list while the batch runs.
        val tasks: Array<DownloadTask> = downloadTasks.toTypedArray()
        // All queued tasks run under the single stored listener.
        DownloadTask.enqueue(tasks, listener)
    }

    /**
     * 取消下载-多任务下载
     */
    fun cancelAllTask() {
        val tasks: Array<DownloadTask> = downloadTasks.toTypedArray()
        // Only tasks still in the list are cancelled; those already removed by fetchEnd are not
        // touched, and the list is left as it is.
        DownloadTask.cancel(tasks)
    }

    /**
     * Works for any task, such as one returned by downloadFileWithTarget, and does not change
     * downloadTasks.
     */
    fun cancelTask(task: DownloadTask) {
        val downloadDispatcher: DownloadDispatcher = OkDownload.with().downloadDispatcher()
        //只能取消未完成的文件
        if (!StatusUtil.isCompleted(task)) downloadDispatcher.cancel(task)
    }
}
