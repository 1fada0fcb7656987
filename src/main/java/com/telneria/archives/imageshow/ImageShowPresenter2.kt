/*
 * Saves an image from a URL into the external storage root, under a file name given by the caller,
 * using the FileDownloader library. downLoadImg builds the target path, sets up the library with
 * the stored context and starts one download task. The task's listener forwards only the completed
 * and error events to the view and ignores every other event.
 */
package com.telneria.archives.imageshow

import android.content.Context
import android.os.Environment

import com.telneria.commonHrm.base.BasePresenter
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader

class ImageShowPresenter2(var context: Context, baseView: IImageShowContract2.IView) :
    BasePresenter<IImageShowContract2.IView>(baseView), IImageShowContract2.IPresenter {
    override fun downLoadImg(url: String, fileName: String) {
        val externalStorageDirectory = Environment.getExternalStorageDirectory()
        // The file name is appended to the storage root as given. For example, a root of
        // /storage/emulated/0 and the name a.jpg give /storage/emulated/0/a.jpg.
        val path = externalStorageDirectory.absolutePath + "/" + fileName
        // Runs on every download so the library is set up before getImpl is used.
        FileDownloader.setup(context)
        FileDownloader.getImpl()
            .create(url)
            .setPath(path)
            .setListener(object : FileDownloadListener() {
                override fun completed(task: BaseDownloadTask) {
                    // The text passed here is not shown, because the activity's downLoadSucc
                    // displays its own fixed message.
                    view.downLoadSucc("保存成功")
                }

                // This and the other empty events send nothing to the view, so the user hears back
                // only on completion or error.
                override fun warn(task: BaseDownloadTask) {
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    // The Throwable is dropped, and the view gets only a fixed failure message.
                    view.downLoadFail("保存失败")
                }

                override fun pending(
                    task: BaseDownloadTask,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                }

                override fun paused(
                    task: BaseDownloadTask,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                }

                override fun connected(
                    task: BaseDownloadTask?,
                    etag: String?,
                    isContinue: Boolean,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                }

                override fun progress(
                    task: BaseDownloadTask,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                }

                override fun blockComplete(task: BaseDownloadTask?) {
                }

                override fun retry(
                    task: BaseDownloadTask?,
                    ex: Throwable?,
                    retryingTimes: Int,
                    soFarBytes: Int
                ) {
                }
            }).start()
    }

}
