/*
 * Downloads a PDF from pdfUrl into a "contractPdf" folder under the app's files directory and
 * renders each page with PdfiumCore into PNG files in that same folder. Both conversion methods
 * take the same path. They check the URL, optionally clear the folder, set up FileDownloader and
 * start a download whose listener drives a ContractDownloadDialog and pushes the finished file
 * into an Observable. Then, on an IO thread, they render every page to a bitmap, write it as a PNG
 * and emit the list on the main thread. convertImage fits pages inside the screen and emits bare
 * files; convertInfo fits the screen width, renders at double size and emits LocalFile entries.
 */
package com.telneria.xqy.util

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.telneria.xqy.ui.contract.details.download.ContractDownloadCancelDialog
import com.telneria.xqy.ui.contract.details.download.ContractDownloadDialog
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.shockwave.pdfium.PdfiumCore
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable

/**
 * When saveName is null or empty the download target is the folder itself, otherwise a file of
 * that name inside it; deleteTmp decides whether the folder is cleared before each conversion.
 */
class PDF2ImageHelper (val context: Context, private val pdfUrl: String?, private val saveName: String? = null, private val deleteTmp: Boolean = true) {
    fun deleteDir(pPath: String?) {
        deleteDirWithFile(File(pPath))
    }

    /**
     * PNG compression is lossless, so Bitmap.compress ignores this value in both methods.
     */
    private val quality: Int = 100
    @Deprecated(message = "---")
    fun convertImage(): Observable<List<File>?> {
        if (TextUtils.isEmpty(pdfUrl)) {
            return Observable.error(Exception("无法打开合同，请稍后再试~"))
        }
        // Clearing happens before the download, so PNGs and PDFs from earlier calls are removed
        // only when deleteTmp is true.
        val pdfDir = File(context.filesDir, "contractPdf")
        if (deleteTmp) {
            deleteDir(pdfDir.path)
        }
        pdfDir.mkdirs()
        // Precondition: context must be a FragmentActivity, otherwise this cast throws
        // ClassCastException.
        val activity = context as FragmentActivity
        FileDownloader.setup(activity.application)
        return Observable.create<File> { emitter ->
            val downloadListener = object : FileDownloadSampleListener() {
                val dialog: ContractDownloadDialog
                private var downloadTask: BaseDownloadTask? = null
                init {
                    // The first callback pauses the running task and shows a cancel dialog with
                    // the percentage done. Its first action dismisses both dialogs, which
                    // completes the emitter with no file; its second action starts a fresh
                    // download.
                    dialog = ContractDownloadDialog(activity, { dialog ->
                        downloadTask?.let { task ->
                            task.pause()
                            // Example: 300 of 1200 bytes gives 25.0.
                            val per =
                                task.smallFileSoFarBytes * 100.0f / task.smallFileTotalBytes
                            ContractDownloadCancelDialog(activity, per, {
                                it.dismiss()
                                dialog.dismiss()
                            }) {
                                it.dismiss()
                                startDownload()
                            }.show()
                        }
                    }, DialogInterface.OnDismissListener { emitter.onComplete() })
                }

                // pending can fire again after a restart, so the check keeps the dialog from being
                // shown twice.
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    if (!dialog.isShowing) {
                        dialog.show()
                    }
                }

                // Download errors never reach the emitter. The stream stays open, and the dialog's
                // error callback resets the dialog and creates a new task.
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    dialog.onError {
                        dialog.start()
                        startDownload()
                    }
                }

                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    // Example: 512 of 2048 bytes gives 25.0, shown as "25%".
                    val per = soFarBytes * 100.0f / totalBytes
                    dialog.progress("${per.toInt()}%", per)
                }

                // onNext must come before dismiss, because dismissing triggers onComplete and a
                // file emitted after that would be dropped.
                override fun completed(task: BaseDownloadTask) {
                    emitter.onNext(File(task.targetFilePath))
                    dialog.dismiss()
                }

                // Each call creates a new task and stores it so the cancel callback pauses the
                // current one. The boolean passed to setPath marks the path as a directory when no
                // saveName is given, leaving the file name to the downloader.
                fun startDownload() {
                    val path = if (saveName.isNullOrEmpty()) {
                        pdfDir.path
                    } else {
                        "${pdfDir.path}${File.separator}${saveName}"
                    }
                    downloadTask = FileDownloader.getImpl().create(pdfUrl)
                        .setPath(path, saveName.isNullOrEmpty())
                        .setListener(this)
                    downloadTask?.start()
                }
            }
            // There is no subscribeOn, so the listener and its dialog are built on the subscribing
            // thread.
            downloadListener.startDownload()
        }
            .observeOn(Schedulers.io())
            .flatMap { downloadFile ->
                val imgs: MutableList<File> = ArrayList()
                // From here on the work runs on the IO scheduler because of the preceding
                // observeOn.
                val options = context.resources.displayMetrics
                val reqWidth = options.widthPixels
                val reqHeight = options.heightPixels
                val core = PdfiumCore(context)
                // The file is opened read-only and no password is passed.
                val document = core.newDocument(
                    ParcelFileDescriptor.open(
                        downloadFile,
                        ParcelFileDescriptor.MODE_READ_ONLY
                    ),
                    null
                )
                val count = core.getPageCount(document)
                for (i in 0 until count) {
                    core.openPage(document, i)
                    val itemWidth = core.getPageWidth(document, i)
                    val itemHeight = core.getPageHeight(document, i)
                    val widthScale = 1.0 * reqWidth / itemWidth
                    val heightScale = 1.0 * reqHeight / itemHeight
                    // The smaller ratio keeps the whole page on screen. Example: a 1080x1920
                    // screen and a 595x842 page give 1.815 and 2.280; 1.815 wins, so the page
                    // becomes 1080x1528.
                    val scale = widthScale.coerceAtMost(heightScale)
                    val newWidth = (itemWidth * scale).toInt()
                    val newHeight = (itemHeight * scale).toInt()
                    // createBitmap throws IllegalArgumentException for a zero or negative size.
                    // The document is then closed and only the pages rendered so far are emitted.
                    val bitmap = try {
                        Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                        core.closeDocument(document)
                        return@flatMap Observable.just(imgs).observeOn(AndroidSchedulers.mainThread())
                    }
                    core.renderPageBitmap(
                        document,
                        bitmap,
                        i,
                        0,
                        0,
                        newWidth,
                        newHeight,
                        true
                    )
                    // Names come from the current time in milliseconds, and the files share the
                    // folder with the downloaded PDF.
                    val itemFile = File(pdfDir,"${System.currentTimeMillis()}.png")
                    val itemStream = FileOutputStream(itemFile)


                    bitmap.compress(Bitmap.CompressFormat.PNG, quality, itemStream)
                    itemStream.close()
                    bitmap.recycle()
                    // The list size equals i on each pass, so this appends in page order.
                    imgs.add(i, itemFile)
                }
                core.closeDocument(document)
                // The list reaches the subscriber on the main thread, where dismissing the dialog
                // is allowed.
                Observable.just(imgs).observeOn(AndroidSchedulers.mainThread())
            }
    }

    /**
     * Unlike convertImage, the dialog stays up through rendering in its loading state and is
     * dismissed only after the list is delivered. The dismissal completes the subject and so the
     * whole stream.
     */
    fun convertInfo(): Observable<List<LocalFile>?> {
        if (TextUtils.isEmpty(pdfUrl)) {
            return Observable.error(Exception("无法打开合同，请稍后再试~"))
        }
        val pdfDir = File(context.filesDir, "contractPdf")
        if (deleteTmp) {
            deleteDir(pdfDir.path)
        }
        pdfDir.mkdirs()
        val activity = context as FragmentActivity
        FileDownloader.setup(activity.application)
        // Held outside the listener so the cancel callback can pause whichever task startDownload
        // created last.
        var downloadTask: BaseDownloadTask? = null
        // A PublishSubject drops items sent before subscription, so the download is started only
        // in doOnSubscribe.
        val downloadObservable = PublishSubject.create<File>()
        val downloadListener = object : FileDownloadSampleListener() {
            val dialog: ContractDownloadDialog

            init {
                dialog = ContractDownloadDialog(activity, { dialog ->
                    downloadTask?.let { task ->
                        task.pause()
                        val per =
                            task.smallFileSoFarBytes * 100.0f / task.smallFileTotalBytes
                        ContractDownloadCancelDialog(activity, per, {
                            it.dismiss()
                            dialog.dismiss()
                            // On this cancel path the hosting activity is also finished, but only
                            // when deleteTmp is true.
                            if (deleteTmp) {
                                if (context is FragmentActivity) {
                                    context.finish()
                                }
                            }
                        }) {
                            it.dismiss()
                            startDownload()
                        }.show()
                    }
                }, DialogInterface.OnDismissListener { downloadObservable.onComplete() })
            }

            override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                if (!dialog.isShowing) {
                    dialog.show()
                }
            }

            override fun error(task: BaseDownloadTask, e: Throwable) {
                dialog.onError {
                    dialog.start()
                    startDownload()
                }
            }

            override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                val per = soFarBytes * 100.0f / totalBytes
                dialog.progress("${per.toInt()}%", per)
            }

            override fun completed(task: BaseDownloadTask) {
                task.isReusedOldFile
                // The dialog is not dismissed here, because that would complete the subject before
                // the pages are rendered.
                dialog.loading()
                downloadObservable.onNext(File(task.targetFilePath))
            }

            fun startDownload() {
                val path = if (saveName.isNullOrEmpty()) {
                    pdfDir.path
                } else {
                    "${pdfDir.path}${File.separator}${saveName}"
                }
                // The 500 passed here is the minimum interval in milliseconds between speed
                // updates.
                downloadTask = FileDownloader.getImpl().create(pdfUrl)
                    .setPath(path, saveName.isNullOrEmpty())
                    .setMinIntervalUpdateSpeed(500)
                    .setListener(this)
                downloadTask?.start()
            }
        }
        return downloadObservable
            .doOnSubscribe { downloadListener.startDownload() }
            .observeOn(Schedulers.io())
            .flatMap { downloadFile ->
                val imgs: MutableList<LocalFile> = ArrayList()
                val options = context.resources.displayMetrics
                val reqWidth = options.widthPixels
                val core = PdfiumCore(context)
                val document = core.newDocument(
                    ParcelFileDescriptor.open(
                        downloadFile,
                        ParcelFileDescriptor.MODE_READ_ONLY
                    ),
                    null
                )
                val count = core.getPageCount(document)
                for (i in 0 until count) {
                    core.openPage(document, i)
                    val pdfHeight = core.getPageHeight(document, i)
                    val pdfWidth = core.getPageWidth(document, i)
                    // Only the width is matched. Example: a 1080-pixel-wide screen and a 595x842
                    // page scale by 1.815 to 1080x1528, and the bitmap becomes 2160x3056 in
                    // RGB_565.
                    val widthScale = 1.0 * reqWidth / pdfWidth
                    val newWidth = (pdfWidth * widthScale).toInt()
                    val newHeight = (pdfHeight * widthScale).toInt()
                    // the bitmap is rendered at twice the reported size
                    val imgWidth = newWidth * 2
                    val imgHeight = newHeight * 2
                    val bitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.RGB_565)
                    core.renderPageBitmap(
                        document,
                        bitmap,
                        i,
                        0,
                        0,
                        imgWidth,
                        imgHeight,
                        true
                    )
                    val itemFile = File(pdfDir,"${System.currentTimeMillis()}.png")
                    val itemStream = FileOutputStream(itemFile)
                    bitmap.compress(Bitmap.CompressFormat.PNG, quality, itemStream)
                    itemStream.close()
                    bitmap.recycle()
                    // The LocalFile keeps the screen-fit size, which is half the PNG's pixel size
                    // on each side.
                    imgs.add(i, LocalFile(itemFile, newWidth, newHeight))
                }
                core.closeDocument(document)
                Observable.just(imgs)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        // Dismissing here fires the dismiss listener, which completes
                        // downloadObservable and ends the stream after this list.
                        downloadListener.dialog.dismiss()
                    }
            }
    }

    /**
     * width and height give the display size, not the pixel size of the stored image.
     */
    data class LocalFile(val file: File, val width: Int, val height: Int) : Serializable
}
