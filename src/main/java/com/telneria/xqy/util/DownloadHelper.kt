/*
 * Requests storage read and write permissions, then downloads all the given tasks together and
 * reports through the returned string stream. For each permission result a new PublishSubject is
 * built. It carries a single start message, a single message when a file is reused from disk, a
 * single error, and completion once completions reach the task count. If permission is denied, the
 * stream errors with the given hint instead.
 */
package com.telneria.xqy.util

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadQueueSet
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

fun download(
    activity: FragmentActivity,
    tasks: List<BaseDownloadTask>,
    permissionsHint: String? = null
): Observable<String> {


    return RxPermissions(activity).request(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    ).flatMap {
        // PublishSubject passes a terminal error to a subscriber that attaches later, so flatMap
        // still receives the denied-permission error raised before the lambda returns.
        val  publishSubject: PublishSubject<String> = PublishSubject.create()
        if (it) {
            val queueSet = FileDownloadQueueSet(object : FileDownloadSampleListener() {
                // These flags limit each kind of event to one emission, since the callbacks fire
                // once per task.
                var showStarted = false
                var showErrored = false
                var showCompleted = false
                var showOldCompleted = false
                var finishedCount = 0
                override fun started(task: BaseDownloadTask?) {
                    if (!showStarted) {
                        publishSubject.onNext("文件正在下载中...")
                        showStarted = true
                    }
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    if (!showErrored) {
                        publishSubject.onError(Throwable("文件下载失败，请重新下载~"))
                        showErrored = true
                    }
                }

                override fun completed(task: BaseDownloadTask) {
                    finishedCount++

                    // Files reused from disk also emit a message.
                    if (task.isReusedOldFile) {
                        if (!showOldCompleted) {
                            publishSubject.onNext("文件已存在，去打开手机文件夹查看~")
                            showOldCompleted = true
                        }
                    }
                    // Reused and freshly downloaded files both count, so with three tasks the
                    // stream completes on the third completion.
                    if (finishedCount >= tasks.size && !showCompleted) {
                        // The stream completes once every task in the queue has finished.
                        publishSubject.onComplete()
                        showCompleted = true
                    }
                }
            })
            // Progress callbacks are turned off because the listener only handles start, error and
            // completion.
            queueSet.disableCallbackProgressTimes()
                .downloadTogether(tasks).start()
        } else {
            publishSubject.onError(Throwable(permissionsHint))
        }
       publishSubject
    }
}
