/*
 * Downloads a remote file to external storage with FileDownloader and opens it in the office file
 * viewer once the download finishes. A single shared instance holds one optional completion
 * listener, so the listener set last is notified for every later download. showFile builds the
 * local path, then registers callbacks that drive the shared progress dialog, and starts the task.
 * The dialog is dismissed on completion or on error.
 */
package com.telneria.module_training.maue.ui.file.util

import android.content.Context
import android.os.Environment
import android.util.Log

import com.telneria.module_training.comm.basemodule.utils.ProgressDialogUtils
import com.telneria.commonHrm.utils.ToastUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.platform.h5.pulgin.ui.officefile.FileDisplayActivity
import com.platform.h5.pulgin.utils.FileUtils

/**
 * 文件下载工具类
 */
class FileShowUtils private constructor() {

    companion object {
        /**
         * Created on first access under a lock, so concurrent callers get the same object.
         */
        val instance: FileShowUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { FileShowUtils() }
    }

    private var completeListener: OnCompleteListener? = null


    fun setOnCompleteListener(completeListener: OnCompleteListener) {
        this.completeListener = completeListener
    }


    fun showFile(mFileTitle: String, mFileUrl: String, context: Context){
        // Every file is saved in file_documents under the external storage root, with a name that
        // FileUtils.getFileName builds from the title and URL.
        val path: String = Environment.getExternalStorageDirectory().absolutePath + "/file_documents/"
        val localUrl = path + FileUtils.getFileName(mFileTitle, mFileUrl)
        Log.d("Ming", "localUrl:" + localUrl)

        FileDownloader.getImpl().create(mFileUrl).setPath(localUrl)
            .setListener(object : FileDownloadListener() {

                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    ProgressDialogUtils.instance.showPDialog(context)
                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    if (totalBytes > 0 && soFarBytes > 0) {
                        // The percentage is a float that is truncated for display: 512 of 2048
                        // bytes gives 25.0, shown as 25%. The guard skips totals of zero or less,
                        // which give no usable ratio.
                        var percent = soFarBytes / totalBytes.toFloat() * 100
                        ProgressDialogUtils.instance.showPDialog(
                            percent.toInt().toString() + "%",
                            context
                        )
                    }
                }


                override fun error(task: BaseDownloadTask, e: Throwable) {
                    ProgressDialogUtils.instance.dismiss()
                    e.printStackTrace()
                    ToastUtils.showCenterToast("下载失败")
                }

                override fun warn(task: BaseDownloadTask) {
                }

                override fun completed(task: BaseDownloadTask) {
                    ProgressDialogUtils.instance.dismiss()
                    // The listener runs before the viewer opens, and the viewer gets the same
                    // local path the download was written to.
                    completeListener?.onComplete()
                    FileDisplayActivity.show(context, localUrl, mFileTitle)
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                }
            }).start()
    }


    interface OnCompleteListener {
        fun onComplete()
    }
}
