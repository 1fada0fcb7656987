/*
 * Shows a training document and tracks study time for it. Once storage permissions are confirmed,
 * it requests the knowledge detail and downloads the remote file into a folder on external
 * storage. It then opens the file in an embedded X5 reader view, or falls back to the SDK's own
 * reader when that view cannot preview it. The detail response either fills a rich-text panel or
 * drives a remaining-study-time hint, and it also fills a CourseSavePost record. A one-second
 * timer adds elapsed seconds to that record, and finish() posts it.
 */
package com.telneria.module_training.maue.ui.course

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.GsonUtils
import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.activity.BaseVMActivity
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.module_training.comm.basemodule.ext.OtherWise
import com.telneria.module_training.comm.basemodule.ext.Success
import com.telneria.core.utils.LALog as LGary
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.module_training.entity.course.post.CourseSavePost
import com.telneria.module_training.maue.action.viewmodel.TrainCourseModel
import com.telneria.module_training.util.PermissionsRequestUtils
import com.telneria.module_training.util.ThreadPoolManager
import com.telneria.commonHrm.utils.TvUtils
import com.telneria.module_training.util.cusview.RichTextView
import com.telneria.module_training.util.pop.SlideDataPop4
import com.telneria.xpopup.XPopup as XPopup2
import com.telneria.xpopup.enums.PopupPosition as PopupPosition2
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.DownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.platform.h5.pulgin.ui.officefile.TLog
import com.platform.h5.pulgin.utils.FileUtils
import com.platform.h5.pulgin.view.PictureDialog
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsReaderView
import com.tencent.smtt.sdk.ValueCallback

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the reader callback for the embedded TbsReaderView and keeps the download task, timers
 * and dialog alive until onDestroy releases them.
 */
class LocalFileDisplayActivity : BaseVMActivity(), TbsReaderView.ReaderCallback {

    private var mSuperFileView: FrameLayout? = null
    private var bar_submit_text: TextView? = null
    private var timeText: TextView? = null
    /**
     * Popup shown from the header button; getFileDetail loads the detail data into it when it
     * exists.
     */
    var slideDataPop: SlideDataPop4? = null

    @JvmField
    var fileUrl: String? = "" //远端文件地址

    @JvmField
    var fileName: String? = "" //文件名称

    @JvmField
    var learnId: Int? = -1 //学习id

    @JvmField
    var id_2: Int? = -1 //单元id

    @JvmField
    var knowledgeId: Int? = -1

    @JvmField
    var sectionId: Int? = -1


    /**
     * A value of -1 stops finish() from posting the study record; null or any other value lets it
     * post.
     */
    @JvmField
    var learnType: Int? = 0

    /**
     * Study record built here, filled by getFileDetail and loadTimer, and posted by submitRecord
     * when the screen finishes.
     */
    private var knowledgeSavePost: CourseSavePost? = null
    private var mTbsReaderView: TbsReaderView? = null
    /**
     * Every download is written under this folder, and isInsideFileDir rejects any target path
     * that resolves outside it.
     */
    private val fileDir =
        Environment.getExternalStorageDirectory().absolutePath + File.separator + "file_documents" + File.separator
    /**
     * Set by downLoadFile before displayOfficeFile runs, which relies on it being non-null.
     */
    internal var localFileUrl: String? = null

    var compressDialog: PictureDialog? = null
    /**
     * Holds the subscription from countdown, which hides the study hint; onDestroy disposes it.
     */
    var disposable: Disposable? = null//时间
    internal var downloadTask: DownloadTask? = null
    /**
     * Becomes true only after the permission check passes; it gates the study-time hint, the
     * record fields and record submission.
     */
    private var isPermission = false

    private val mViewModel: TrainCourseModel by viewModel()
    override fun getLayoutId(): Int {
        return R.layout.activity_local_file_display
    }

    override fun initView() {
        knowledgeSavePost = CourseSavePost()

        mSuperFileView = findViewById<View>(R.id.m_SuperFileView) as FrameLayout
        bar_submit_text = findViewById<View>(R.id.bar_submit_text) as TextView
        timeText = findViewById<View>(R.id.time_tv) as TextView
        bar_submit_text?.text = "简介"
        createTbsReaderView()
        LGary.e("Acheng", "fileName:$fileName")
        LGary.e("Acheng", "id:$id_2")
        LGary.e("Acheng", "learnId:$learnId")
        LGary.e("Acheng", "sectionId:$sectionId")
        LGary.e("Acheng", "learnType:$learnType")
        // An NPE thrown anywhere in the permission, detail or download start path is only printed,
        // so resume() below still wires the popup button.
        try {
            permissionsRequest()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }



        resume()
    }
    private fun resume() {
        slideDataPop = mActivity?.let { SlideDataPop4(it) }
        bar_submit_text?.setOnClickListener {
            XPopup2.Builder(mActivity)
                .atView(findViewById<TextView>(R.id.under_view))
                .popupPosition(PopupPosition2.Top)
                .asCustom(slideDataPop).show()
        }

    }
    private fun countdown() {
        // 2000 ticks spaced 1 ms apart, starting at once, complete after roughly two seconds, so
        // the hint disappears about two seconds after it is shown. Completion arrives on a new
        // thread, hence the runOnUiThread.
        disposable = Flowable
            .intervalRange(0, 2000, 0, 1, TimeUnit.MILLISECONDS)
            .onBackpressureDrop()
            .observeOn(Schedulers.newThread())
            .doOnNext { aLong ->

            }
            .doOnComplete {

                    runOnUiThread {
                        timeText?.visibility = View.GONE
                    }
            }.subscribe()
    }
    override fun getViewModel(): TrainBaseViewModel {
        return mViewModel
    }

    override fun onCallBackAction(action: Int?, arg1: Any?, arg2: Any?) {
    }

    override fun setTitle(): String {
        return fileName ?: ""
    }

    /**
     * The record is posted before super.finish(), which covers the back key and the fallback
     * reader's callback alike.
     */
    override fun finish() {
        if (isPermission) {
            if (learnType == null || learnType != -1)
            submitRecord()
        }
        super.finish()
    }

    private fun submitRecord() {

        knowledgeSavePost?.let {
            LGary.e("Acheng","postSaveKnowledgeLearningAsync ${GsonUtils.toJson(it)}")
            mViewModel.postSaveKnowledgeLearningAsync(it).observe(this, Observer {
                LGary.e("Acheng","BaseDataModel ${GsonUtils.toJson(it)}")
                // Code 200 counts as success and is silent; any other code, or a null body, shows
                // the server message if there is one.
                when (if (it != null && it!!.code == 200) Success(Unit) else OtherWise) {
                    is Success -> {

                    }
                    OtherWise -> {
                        it?.let {
                            it.msg?.let {
                                showInfoToast(it)
                            }
                        }
                    }
                }
            })
        }
    }

    private fun getFileDetail() {
        // Nothing is requested when knowledgeId is null; the default of -1 is still sent.
        knowledgeId?.let { appId ->
            mViewModel.getCourseDetails(appId,sectionId).observe(this, Observer {
                it?.run {
                    data?.run {
                        // Only type 5 shows the rich-text panel with title, time and counts, and
                        // it also starts the study timer.
                        if (type == 5) {
                            findViewById<NestedScrollView>(R.id.mRichTextView_layout).visibility = View.VISIBLE
                            picAndText?.let { picAndText ->
                                findViewById<RichTextView>(R.id.mRichTextView).setHtml(picAndText)
                            }

                            name?.let { name->
                                findViewById<TextView>(R.id.title_text).text = name
                            }
                            createTime?.let { createTime->
                                findViewById<TextView>(R.id.create_time_text).text = createTime
                            }

                            if (wordCount != null && wordCount != 0) {
                                if (readCount != null && readCount != 0 ) {
                                    findViewById<TextView>(R.id.number_text).text = "字数  $wordCount  .  阅读数  $readCount"
                                }
                            }
                            if (wordCount != null && wordCount != 0 && readCount == null || readCount == 0){
                                findViewById<TextView>(R.id.number_text).text = "字数  $wordCount"
                            }
                            if (wordCount == null || wordCount == 0 && readCount != null && readCount != 0){
                                findViewById<TextView>(R.id.number_text).text = "阅读数  $readCount"
                            }
                            // When neither a word count nor a read count is present, the count
                            // line is cleared.
                            if (wordCount == null || wordCount == 0){
                                if (readCount == null || readCount == 0){
                                    findViewById<TextView>(R.id.number_text).text = ""
                                }
                            }
                            loadTimer()
                        }
                        if (slideDataPop != null) {
                            slideDataPop!!.loadData(this)
                        }
                        //实时学习检验
                        if (isPermission){

                            // A missing finished flag is treated as 0, so the hint always becomes
                            // visible once permission is granted.
                            if (learningFinished==null){learningFinished = 0}

                            learningFinished?.let {
                                timeText?.visibility = View.VISIBLE
                                //学习结束
                                if (it == 1) {
                                    timeText?.text = "恭喜！你已经完成该知识的学习！加油！"
                                } else {
                                    // Duration is in minutes, with 3 used when it is missing or 0;
                                    // learnedDuration is in seconds. For example, 3 minutes with
                                    // 100 s learned leaves 180 - 100 = 80 s.
                                    if (duration == null || duration == 0) {duration = 3}
                                    if (learnedDuration == null) {learnedDuration = 0}
                                    val seconds = duration!! * 60
                                    val isfinish = seconds-learnedDuration!!
                                    // A result of 0 or less means the time is done; 1 to 59
                                    // seconds shows a seconds hint; anything larger shows whole
                                    // minutes.
                                    if (isfinish <= 0
                                    ) {
                                        timeText?.text = "恭喜！你已经完成该知识的学习！加油！"
                                    } else if (isfinish !in 1..59) {
                                        // Integer division already truncates, so 80 s shows 1
                                        // minute and 119 s also shows 1 minute.
                                        val l =  Math.floor((isfinish/60).toDouble()).toInt()
                                        TvUtils.create().addSsb("本知识还需要学习",
                                            resources.getDimension(R.dimen.m_size_14).toInt(), resources.getColor(R.color.white))
                                            .addSsb(" $l"+"分钟 ",
                                                resources.getDimension(R.dimen.m_size_14).toInt(), resources.getColor(R.color.color_FF12BDAC))
                                            .addSsb("方可完成学习",
                                                resources.getDimension(R.dimen.m_size_14).toInt(), resources.getColor(R.color.white))
                                            .showIn(timeText)
                                    } else {
                                        // Reached only for 1 to 59 remaining seconds, which are
                                        // shown as they are.
                                        TvUtils.create().addSsb("本知识还需要学习",
                                            resources.getDimension(R.dimen.m_size_14).toInt(), resources.getColor(R.color.white))
                                            .addSsb(" $isfinish"+"秒 ",
                                                resources.getDimension(R.dimen.m_size_14).toInt(), resources.getColor(R.color.color_FF12BDAC))
                                            .addSsb("方可完成学习",
                                                resources.getDimension(R.dimen.m_size_14).toInt(), resources.getColor(R.color.white))
                                            .showIn(timeText)
                                    }
                                }
                                // Starts the two-second countdown that hides the hint again,
                                // whichever message was shown.
                                countdown()
                            }
                            // These fields are sent with the learned seconds when finish() calls
                            // submitRecord; sectionDetailIdType reuses learnType.
                            knowledgeSavePost?.contentTitle = fileName
                            if (learningFinished==null){learningFinished = 0}
                            knowledgeSavePost?.isFinishLearning = learningFinished
                            knowledgeSavePost?.learnType = learnType
                            knowledgeSavePost?.learnId = learnId
                            knowledgeSavePost?.sectionDetailId = id_2
                            knowledgeSavePost?.sectionDetailIdType = learnType
                            knowledgeSavePost?.isNewLearning = false
                        }

                    }
                }
            })
        }
    }

    /**
     * Set only when a download is scheduled; onDestroy uses it to remove the pending job and
     * cancel the task.
     */
    private var runnable: Runnable? = null


    /**
     * 创建x5文件预览控件
     */
    private fun createTbsReaderView() {
        // This activity is the reader callback. displayFile recreates the view if clearReaderView
        // has dropped it.
        // The served X5 SDK has no embedded reader (its constructor throws): the file then opens
        // in QbSdk's reader (openFileReader).
        mTbsReaderView = try { TbsReaderView(this, this) } catch (e: IllegalAccessError) { return }
        mSuperFileView?.let {
            it.addView(
                mTbsReaderView,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
    }


    /**
     * office文件展示
     */
    internal fun displayOfficeFile() {
        // Any path containing "http" is refused and the screen closes, so only downloaded local
        // files reach the reader.
        if (localFileUrl!!.contains("http")) {
            Toast.makeText(this, "目前只支持本地文件打开", Toast.LENGTH_LONG).show()
            finish()
        } else {
            displayFile(File(localFileUrl!!))
        }
    }

    /**
     * 展示Office 类的文件
     *
     * @param mFile xx.format 文件地址
     */
    private fun displayFile(mFile: File?) {
        // A null file or an empty path string is only logged, and nothing opens.
        if (mFile == null || TextUtils.isEmpty(mFile!!.toString())) {
            TLog.e("文件路径无效！")
            return
        }
        // Ensures the reader's temp folder exists; a failed mkdir is logged and opening still
        // proceeds.
        val temp = File("/storage/emulated/0/TbsReaderTemp")
        if (!temp.exists()) {
            TLog.d("准备创建/storage/emulated/0/TbsReaderTemp！！")
            val b = temp.mkdir()
            if (!b) {
                TLog.e("创建/storage/emulated/0/TbsReaderTemp失败！！！！！")
            }
        }

        val bundle = Bundle()
        TLog.d(mFile!!.toString())
        bundle.putString("filePath", mFile!!.toString())
        bundle.putString(
            "tempPath",
            Environment.getExternalStorageDirectory().toString() + "/" + "TbsReaderTemp"
        )
        try {
            // If the view could not be created, mTbsReaderView stays null, preOpen yields null,
            // the comparison with true fails, and the file goes to openFileReader.
            if (mTbsReaderView == null) {
                createTbsReaderView()
            }
            val result = mTbsReaderView?.preOpen(FileUtils.getFileType(mFile!!.toString()), false) == true
            // The study timer starts only when the embedded reader accepts the file type; the
            // fallback reader does not start it here.
            if (result) {
                loadTimer()
                mTbsReaderView!!.openFile(bundle)
            } else {
                openFileReader(this, mFile!!.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            TLog.e("displayFile(File mFile) error:" + e.message)
        }

    }

    private fun isInstallQQMtt(): Boolean {

        val packageList = packageManager.getInstalledPackages(0)
        if (packageList != null) {
            for (i in packageList.indices) {
                val pak = packageList[i] as PackageInfo
                //判断是否为QQ浏览器
                if (pak.packageName == "com.tencent.mtt") {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Stops the reader and drops the reference, so a later displayFile would build a new view.
     */
    private fun clearReaderView() {
        if (mTbsReaderView != null) {
            mTbsReaderView!!.onStop()
            mTbsReaderView = null
        }
    }


    /**
     * The dialog is created lazily and reused, and it is not shown while the activity is
     * finishing.
     */
    fun showDialog() {
        if (!isFinishing) {
            if (compressDialog == null) {
                compressDialog = PictureDialog(this)
            }
            compressDialog!!.show()
        }
    }

    /**
     * The reference is cleared even while finishing, so the next showDialog creates a fresh
     * dialog.
     */
    fun dismissDialog() {
        if (!isFinishing) {
            if (compressDialog != null) compressDialog!!.dismiss()
        }
        compressDialog = null

    }

    /**
     * Stops both timers, the reader, the dialog and any scheduled or running download. The pool
     * job is removed and the task cancelled only when a download was actually scheduled.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (disposable != null)
            disposable!!.dispose()
        if (runnable !=null){
            ThreadPoolManager.getInstance().remove(runnable)
            if (downloadTask!=null){
                downloadTask!!.cancel()
            }
        }
        if (compressDialog != null) compressDialog!!.dismiss()
        compressDialog = null
        clearReaderView()
        stopTimer()
    }

    /**
     * sdk启动内置浏览器打开文档。
     *
     * @param context    上下文Activity
     * @param pathName   文件存储的绝对路径
     */
    fun openFileReader(context: Context, pathName: String) {
        // "local" marks the path as a local file, and menuData carries this app's package name as
        // JSON for the reader.
        val param = HashMap<String, String>()
        param["local"] = "true"
        val btnObject = JSONObject()
        try {
            btnObject.put("pkgName", context.getApplicationContext().getPackageName())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        param["menuData"] = btnObject.toString()
        QbSdk.getMiniQBVersion(context)
        // The callback closes this screen when the reader reports back, which runs finish() and
        // posts the study record.
        QbSdk.startQbOrMiniQBToLoadUrl(context, pathName, param, ValueCallback<String> { finish() })

    }


    private fun downLoadFile(mFileTitle: String?, mFileUrl: String) {

        // Overall flow: validate the path, reuse a file already downloaded, or download it on the
        // thread pool and then display it.
        var fileName = FileUtils.getFileName(mFileTitle, mFileUrl)
        localFileUrl = this.fileDir + fileName
        // Stops names such as "../x.pdf" from writing outside the download folder.
        if (!isInsideFileDir(localFileUrl!!)) {
            ToastUtils.showCenterToast("下载失败")
            return
        }
        // A file already present at the target path is opened directly without downloading it
        // again.
        if (isExists(localFileUrl!!)) {
            displayOfficeFile()
        } else {
            // The task is created and started on a pool thread. Its callbacks show the dialog
            // while pending, and on completion dismiss it and open the file; on error they dismiss
            // it and show a failure toast.
            runnable =  Runnable {
                downloadTask = FileDownloader.getImpl().create(mFileUrl)
                    .setPath(localFileUrl)
                    .setListener(object : FileDownloadListener() {
                        override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                            showDialog()
                        }

                        override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                        }

                        override fun completed(task: BaseDownloadTask) {
                            dismissDialog()
                            Log.d("Acheng","加载完成,正在努力打开中")
                            displayOfficeFile()
                        }

                        override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                        }

                        override fun error(task: BaseDownloadTask, e: Throwable) {
                            dismissDialog()
                            e.printStackTrace()
                            ToastUtils.showCenterToast("下载失败")
                        }

                        override fun warn(task: BaseDownloadTask) {

                        }
                    }) as DownloadTask
                downloadTask?.start()
            }
            ThreadPoolManager.getInstance().execute(runnable!!)
        }
    }


    private fun isInsideFileDir(path: String): Boolean {
        // The trailing separator stops a sibling folder such as "file_documents2" from passing the
        // prefix check.
        val base = File(fileDir).canonicalPath + File.separator
        return File(path).canonicalPath.startsWith(base)
    }

    private fun isExists(path: String): Boolean {
        val file = File(path)
        return if (file.exists()) {
            true
        } else false
    }



    /**
     *    更新时间
     */
    private var subscribe: Disposable? = null
    /**
     * Counts timer ticks in seconds and is never reset, so it keeps growing across loadTimer
     * restarts.
     */
    private var brushTimes = 0L //学习时长初始值0
    /***
     *         开启计时器刷新播放时长
     */
    fun loadTimer(){

        // Disposing first ensures that calls from both getFileDetail and displayFile leave only
        // one ticking timer.
        subscribe?.dispose()
        subscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The first tick fires at once, so about t seconds after start the record holds t
                // + 1; learnTime and sectionDetailProgress get the same count.
                brushTimes++
                knowledgeSavePost?.learnTime = brushTimes
                knowledgeSavePost?.sectionDetailProgress = brushTimes.toInt()

            }, {}, {})

    }

    /**
     * 结束计时器
     */
    fun stopTimer(){

        subscribe?.dispose()
    }
    /**
     * 权限申请
     */
    private fun permissionsRequest() {
        // When the check passes, the detail request and the download start at once. Otherwise
        // nothing happens here, and onRequestPermissionsResult repeats the same sequence after a
        // grant.
        if (PermissionsRequestUtils(this).checkCameraReadPhoneStorage("如果不被允许，将无法正常使用文档课程阅读功能")){
            isPermission = true
            getFileDetail()
            if (fileUrl!=null){
                downLoadFile(fileName, fileUrl!!)
            }else ToastUtils.showCenterToast("文档地址为空")

        }
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Runs on any permission result, but proceeds only if the whole camera, phone and storage
        // set is now granted.
        if (PermissionsRequestUtils.hasPermission(this, PermissionsRequestUtils.sPermissions_CAMERA_READ_WRITE_EXTERNALSTORAGE)) {
            isPermission = true
            getFileDetail()
            if (fileUrl!=null){
                downLoadFile(fileName, fileUrl!!)
            }else ToastUtils.showCenterToast("文档地址为空")
        }
    }

}
