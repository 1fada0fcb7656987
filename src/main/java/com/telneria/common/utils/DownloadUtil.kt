/*
 * Downloads a package to one fixed file, apk/xinQiCheng.apk inside a folder named after the app's
 * package on external storage, and reports through OnDownloadListener. There are two independent
 * paths. The first, download, streams an OkHttp response body into the file itself and calls the
 * listener from OkHttp's callback thread, with no progress reports. The second, downLoadFile,
 * hands the work to FileDownloader, deletes any earlier file first, and posts progress, success
 * and failure onto the main thread. Both resolve the same path, so each download replaces the
 * previous file.
 */
package com.telneria.common.utils

import android.content.Context
import android.os.Environment
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object DownloadUtil {

    /**
     * One client is shared by every call to download, so its connection pool and dispatcher are
     * reused.
     */
    private val okHttpClient = OkHttpClient()
    private var context: Context? = null


    fun download(
        context: Context?,
        url: String,
        listener: OnDownloadListener
    ) {
        this.context = context?.applicationContext
        val request = Request.Builder().url(url).build()
        // The request runs asynchronously, and both callbacks below run on an OkHttp worker
        // thread, not the main thread.
        okHttpClient.newCall(request).enqueue(object: Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                e.printStackTrace()
                listener.onDownloadFailed(e.message)
            }

            override fun onResponse(call: okhttp3.Call, response: Response) {
                var `is`: InputStream? = null
                val buf = ByteArray(2048)
                var len = 0
                var fos: FileOutputStream? = null

                // A non-2xx response is closed and reported as, for example, "HTTP 404", without
                // touching the file.
                if (!response.isSuccessful) {
                    response.close()
                    listener.onDownloadFailed("HTTP " + response.code())
                    return
                }

                try {
                    `is` = response.body()?.byteStream()
                    val total = response.body()?.contentLength()!!
                    // The directory resolves to external storage / package name / apk, the same
                    // location used by downLoadFile.
                    val file =
                        File(
                            Environment.getExternalStorageDirectory().toString() + File.separator + AppUtils.getAppPackageName() + File.separator,
                            "apk/"
                        )
                    // mkdirs returns false when the directory already exists as well as when it
                    // cannot be created; in both cases createNewFile is tried on the same path.
                    if (!file.mkdirs()) {
                        file.createNewFile()
                    }
                    val apkFile = File(file.absoluteFile, "xinQiCheng.apk")
                    // Opening a FileOutputStream without append truncates any earlier file of the
                    // same name.
                    fos = FileOutputStream(apkFile)
                    // The body is copied in 2048-byte chunks until read returns -1 at end of
                    // stream.
                    while ((`is`!!.read(buf).also { len = it }) != -1){
                        fos.write(buf, 0, len)
                    }
                    fos.flush()
                    // Success is reported after flushing but before the streams are closed in the
                    // finally block.
                    listener.onDownloadSuccess(apkFile)
                }catch (e: Exception){
                    listener.onDownloadFailed(e.message)
                }finally {
                    // Each stream is closed in its own try, so a failure closing the input still
                    // lets the output be closed.
                    try {
                        `is`?.close()
                    }catch (e: IOException){
                        e.printStackTrace()
                    }
                    try {
                        fos?.close()
                    }catch (e: IOException){
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * A missing file is left alone, and errors are printed rather than thrown.
     */
    private fun deleteFile(downloadPath: String) {
        try {
            val file = File(downloadPath)
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the started task, or null if setting up the path or the task throws.
     */
    fun downLoadFile(url: String, listener: OnDownloadListener): BaseDownloadTask?{
        try {
            Log.d("fyyy", "开始下载获取文件路径++++")
            val file =
                File(
                    Environment.getExternalStorageDirectory().toString() + File.separator + AppUtils.getAppPackageName() + File.separator,
                    "apk/"
                )
            Log.d("fyyy", "开始获取文件路径++++$file")
            if (!file.mkdirs()) {
                file.createNewFile()
            }
            val apkFile = File(file.absoluteFile, "xinQiCheng.apk")
            val downloadPath = apkFile.path
            // Any earlier copy at the target path is removed before the new task is created.
            deleteFile(downloadPath)
            Log.d("fyyy", "下载文件路径++++${apkFile.path}")
            val task = FileDownloader.getImpl()
                .create(url)
                .setPath(apkFile.path) //下载到的路径
                .setCallbackProgressTimes(300) //进度回调次数
                .setMinIntervalUpdateSpeed(400) //进度间隔
                .setListener(object : FileDownloadSampleListener() {
                    override fun error(
                        task: BaseDownloadTask,
                        e: Throwable?
                    ) {
                        super.error(task, e)
                        // Listener calls are posted to the main thread, because FileDownloader
                        // invokes these overrides on its own thread.
                        ThreadUtils.runOnUiThread { listener.onDownloadFailed(e?.message) }
                    }

                    override fun progress(
                        task: BaseDownloadTask,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {
                        super.progress(task, soFarBytes, totalBytes)
                        // An unknown or zero total would divide by zero, so no progress is sent
                        // then. For example, 512 of 2048 bytes gives 25.
                        if (totalBytes <= 0) return
                        val p =
                            (soFarBytes.toFloat() * 100 / totalBytes).toInt()
                        ThreadUtils.runOnUiThread{
                            listener.onDownloading(p)
                        }
                    }

                    override fun blockComplete(task: BaseDownloadTask) {
                        super.blockComplete(task)

                    }

                    override fun paused(
                        task: BaseDownloadTask?,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {
                        super.paused(task, soFarBytes, totalBytes)
                    }


                    override fun completed(task: BaseDownloadTask) {
                        super.completed(task)
                        Log.d("fyyy","下载完成")
                        // The file handed over is the fixed target path computed above, not one
                        // read back from the task.
                        ThreadUtils.runOnUiThread{ listener.onDownloadSuccess(apkFile) }
                    }



                    override fun warn(task: BaseDownloadTask) {
                        super.warn(task)

                    }
                })
            // The task is returned after starting, so the caller keeps a handle on the running
            // download.
            task.start()
            return  task
        }catch (e: java.lang.Exception){
         return null
        }
    }

    /**
     * In downLoadFile all three callbacks arrive on the main thread. In download only success and
     * failure are used, and they arrive on an OkHttp thread.
     */
    interface OnDownloadListener {
        /**
         * 下载成功
         */
        fun onDownloadSuccess(file: File?)

        /**
         * @param progress 下载进度
         */
        fun onDownloading(progress: Int)

        /**
         * 下载失败
         */
        fun onDownloadFailed(error: String?)
    }
}
