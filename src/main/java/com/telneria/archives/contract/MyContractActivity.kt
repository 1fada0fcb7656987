/*
 * Fetches the signed-in employee's labor contract record from the attendance service, then
 * downloads the contract file to external storage and previews it. initData posts employeeCode and
 * companyCode. On a 200 reply it stores the file URL and name, then calls downloadFile if storage
 * permission is held; otherwise it asks for permission and onRequestPermissionsResult resumes the
 * download. The downloaded path goes through displayOfficeFile to displayFile, which shows it in
 * the embedded TbsReaderView when it can or hands it to the QbSdk reader. A failed request, a
 * rejected path, a download error or a display exception each hide the contract frame and show the
 * empty view instead.
 */
package com.telneria.archives.contract

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.telneria.archives.bean.LaborContract
import com.telneria.archives.personal.IPersonalArchivesContract
import com.telneria.attendance.R
import com.telneria.attendance.net.AttendanceHttpConfig
import com.telneria.commonHrm.base.mvp.BaseMvpActivity
import com.telneria.commonHrm.cache.ApplicationCache
import com.telneria.commonHrm.network.rx.ResultExceptionUtils
import com.telneria.commonHrm.network.rx.RetrofitClient
import com.telneria.commonHrm.network.rx.RxCallBack
import com.telneria.commonHrm.network.rx.RxMapBuild
import com.telneria.commonHrm.network.rx.RxUtils
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.download.DownLoadManager
import com.telneria.download.ProgressCallBack
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.luck.picture.lib.permissions.PermissionChecker
import com.platform.h5.pulgin.ui.officefile.TLog
import com.platform.h5.pulgin.utils.FileUtils
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsReaderView

import java.io.File

import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

/***
 * 类说明:我的合同
*/
class MyContractActivity:BaseMvpActivity<IPersonalArchivesContract.IPresenter>(), TbsReaderView.ReaderCallback {

    /**
     * Remote contract URL from the query reply; it is set only in onSucessed, so any read outside
     * that flow must check isInitialized first.
     */
    lateinit var mFileUrl:String

    /**
     * File name from the reply, appended to the external storage root to form the download path.
     */
    lateinit var mFileName:String

    /**
     * Path reported by the downloader when a download completes; displayOfficeFile decides how to
     * open the file based on its contents.
     */
    lateinit var mLocalFileUrl:String

    /**
     * Embedded reader; null when the SDK constructor fails or after clearReaderView, in which case
     * displayFile falls back to openFileReader.
     */
    private var mTbsReaderView: TbsReaderView? = null

    /**
     * Cache folder for files fetched by downLoadFromNet; it ends with a separator so a file name
     * can be appended directly.
     */
    private val destFileDir:String=Environment.getExternalStorageDirectory().absolutePath+"/office_documents/"

    override fun createPresenter(): IPersonalArchivesContract.IPresenter? {
        // No presenter is created; the screen makes its own network call in initData.
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_contract
    }

    override fun configToolBar(mBack: LinearLayout?, toolbar: Toolbar?, title: TextView?) {
        title!!.text = "我的合同"
    }

    override fun initData(savedInstanceState: Bundle?, intent: Intent?) {
        // The reader view is created first so it is already in the frame when the download
        // finishes.
        createTbsReaderView()
        // The request body is built from the cached user info under the queryLaborContract method
        // name.
        val body: RequestBody = RxMapBuild.created()
            .put("employeeCode", ApplicationCache.getUserCenterInfo().employeeCode)
            .put("companyCode", ApplicationCache.getUserCenterInfo().companyCode)
            .buildRequestBody("queryLaborContract")
        // The dialog stays up through the permission, download and display steps and is dismissed
        // by whichever step ends the flow.
        showProgressDialog()
        RetrofitClient.getInstance().postAsync(LaborContract::class.java,AttendanceHttpConfig.queryLaborContract, body)
            .subscribe(
                RxUtils.getDefaultSubscriber(object : RxCallBack<LaborContract>() {
                    override fun onSucessed(t: LaborContract?) {
                        // Skips all view work once the activity is destroyed or the reply is null.
                        if (isDestroyed || t == null) {
                            return
                        }
                        // Only code 200 counts as success; any other code shows the server
                        // message, if there is one, and leaves the views as they are.
                        if (t.code == 200) {
                            mFileUrl=t.data.fileUrl
                            mFileName=t.data.fileName
                            // An empty URL means there is no contract on file, so the empty view
                            // replaces the reader frame.
                            if(TextUtils.isEmpty(mFileUrl)){
                                findViewById<View>(R.id.empty).visibility = View.VISIBLE
                                findViewById<FrameLayout>(R.id.fl_contract).visibility = View.GONE
                            }else{
                                // Both read and write storage must be granted; otherwise request
                                // code 1 is used so onRequestPermissionsResult can resume the
                                // download.
                                if (PermissionChecker.checkSelfPermission(this@MyContractActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    && PermissionChecker.checkSelfPermission(this@MyContractActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    downloadFile(mFileUrl,mFileName)
                                } else {
                                    // 没有权限, 请求权限.
                                    PermissionChecker.requestPermissions(
                                        this@MyContractActivity, arrayOf(
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                        1
                                    )
                                }
                            }
                        }
                        else{
                            dissProgressDialog()
                            if (!t.message.isNullOrEmpty()) {
                                ToastUtils.showCenterToast(t.message)
                            }
                        }
                    }

                    // A network or parse failure is not retried; it only switches to the empty
                    // view.
                    override fun onFailed(e: ResultExceptionUtils.ResponseThrowable?) {
                        dissProgressDialog()
                        findViewById<View>(R.id.empty).visibility = View.VISIBLE
                        findViewById<FrameLayout>(R.id.fl_contract).visibility = View.GONE
                    }
                })
            )

    }

    private fun createTbsReaderView() {
        // The served X5 SDK has no embedded reader (its constructor throws): the file then opens
        // in QbSdk's reader (openFileReader).
        mTbsReaderView = try { TbsReaderView(this, this) } catch (e: IllegalAccessError) { return }
        // The reader fills the contract frame in both dimensions.
        findViewById<FrameLayout>(R.id.fl_contract).addView(
            mTbsReaderView, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Request code 1 matches the one passed to requestPermissions in onSucessed. mFileUrl
            // and mFileName are lateinit and are only set there, so this branch downloads only
            // once they are set and every permission was granted.
            1 -> {
                if (::mFileUrl.isInitialized && ::mFileName.isInitialized) {
                    // all() on an empty array would return true, so the isNotEmpty check makes a
                    // cancelled request with no results count as denied.
                    if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                        downloadFile(mFileUrl,mFileName)
                    } else {
                        dissProgressDialog()
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Reader callback actions are ignored.
     */
    override fun onCallBackAction(action: Int?, arg1: Any?, arg2: Any?) {}


    /***
     * 下载文件
     * **/
    fun downloadFile(url: String,fileName: String) {
        showProgressDialog()
        // Initialises FileDownloader with this context before the task is created.
        FileDownloader.setup(this)
        val baseDir = Environment.getExternalStorageDirectory()
        // For example, the name "a.pdf" gives the storage root path plus "/a.pdf".
        val pathName=baseDir.absolutePath + "/"+fileName
        // Names that resolve outside the storage root, such as "../a.pdf", are refused; no
        // download starts and the empty view shows.
        if (!isInsideDir(baseDir, File(pathName))) {
            dissProgressDialog()
            findViewById<View>(R.id.empty).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.fl_contract).visibility = View.GONE
            return
        }
        FileDownloader.getImpl().create(url)
            .setPath(pathName)
            .setListener(object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask,soFarBytes: Int, totalBytes: Int) {}

                override fun progress(
                    task: BaseDownloadTask,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {}

                // targetFilePath is the path set above; the views are left untouched if the
                // activity has already been destroyed.
                override fun completed(task: BaseDownloadTask) {
                    if (isDestroyed) return
                    mLocalFileUrl=task.targetFilePath
                    displayOfficeFile()
                }
                override fun paused(
                    task: BaseDownloadTask,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {}
                // A download error ends the flow with the empty view; the retry and pause
                // callbacks do nothing.
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    dissProgressDialog()
                    findViewById<View>(R.id.empty).visibility = View.VISIBLE
                    findViewById<FrameLayout>(R.id.fl_contract).visibility = View.GONE
                }

                override fun warn(task: BaseDownloadTask) {}
                override fun connected(
                    task: BaseDownloadTask?,
                    etag: String?,
                    isContinue: Boolean,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {}

                override fun retry(task: BaseDownloadTask?, ex: Throwable?, retryingTimes: Int, soFarBytes: Int) {}

                override fun blockComplete(task: BaseDownloadTask?) {}
            }).start()
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved before the prefix test.
     * Appending the separator stops a sibling such as "/sdcard2" from matching "/sdcard". An
     * IOException while resolving a path counts as outside.
     */
    private fun isInsideDir(dir: File, file: File): Boolean {
        return try {
            file.canonicalPath.startsWith(dir.canonicalPath + File.separator)
        } catch (e: java.io.IOException) {
            false
        }
    }

    /***
     * 预览文件
     * **/
    private fun displayOfficeFile() {
        // A path containing "http" is treated as remote: a copy already in destFileDir is reused,
        // otherwise the file is fetched by downLoadFromNet. Any other path is opened directly.
        if (mLocalFileUrl.contains("http")) {
            // The name comes from the same FileUtils.getFileName call that downLoadFromNet uses,
            // so a cached copy is found under the name it was saved as.
            val fileName: String=FileUtils.getFileName("", mLocalFileUrl)
            val pathName=destFileDir + fileName
            val file:File=File(pathName)
            if (file.exists()) { displayFile(file) } else { downLoadFromNet() }
        }
        else { displayFile(File(mLocalFileUrl)) }
    }


    /***
     * 显示文件
     * **/
    internal fun displayFile(mFile: File?) {
        // A null file or an empty path string skips the reader and shows the empty view; both
        // branches end by dismissing the dialog.
        if (mFile != null && !TextUtils.isEmpty(mFile.toString())) {
            // 确保TbsReaderTemp文件夹存在
            val bsReaderTemp = "/storage/emulated/0/TbsReaderTemp/"
            val tbsReaderTemp=File(bsReaderTemp)
            if (!tbsReaderTemp.exists()) {
                TLog.d("准备创建/storage/emulated/0/TbsReaderTemp！！")
                val mkdir = tbsReaderTemp.mkdir()
                if (!mkdir) { TLog.e("创建/storage/emulated/0/TbsReaderTemp失败！！！！！") }
            }
            val bundle = Bundle()
            TLog.d(mFile.toString())
            // filePath and tempPath are the bundle keys passed to TbsReaderView.openFile.
            bundle.putString("filePath", mFile.toString())
            bundle.putString("tempPath", Environment.getExternalStorageDirectory().toString() + "/" + "TbsReaderTemp")
            try {
                // The view may have been cleared by clearReaderView, so creation is tried again
                // here; if it fails again the field stays null and the external reader is used.
                if (mTbsReaderView == null) { createTbsReaderView() }
                // The embedded view is used only when the SDK has one, it can pre-open this file type and
                // "com.tencent.mtt" is absent. Otherwise the file goes to the QbSdk external
                // reader.
                if (mTbsReaderView?.preOpen(FileUtils.getFileType(mFile.toString()), false) == true && !isInstallQQMtt()) {
                    mTbsReaderView!!.openFile(bundle)
                } else { openFileReader(this, mFile.toString()) }
            } catch (e: Exception) {
                // Any exception from either reader falls back to the empty view rather than
                // crashing the screen.
                e.printStackTrace()
                findViewById<View>(R.id.empty).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.fl_contract).visibility = View.GONE
                TLog.e("displayFile(File mFile) error:" + e.message)
            }

        } else {
            findViewById<View>(R.id.empty).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.fl_contract).visibility = View.GONE
            TLog.e("文件路径无效！")
        }
        dissProgressDialog()
    }

    /**
     * Scans every installed package for the exact name "com.tencent.mtt" and returns true on the
     * first match.
     */
    fun isInstallQQMtt(): Boolean {
        val packageManager = this.packageManager
        val packageInfos: List<PackageInfo?> = packageManager.getInstalledPackages(0)
        for (i in packageInfos.indices) {
            if ((packageInfos[i] as PackageInfo).packageName == "com.tencent.mtt") { return true }
        }
        return false
    }


    override fun onDestroy() {
        super.onDestroy()
        // The reader is stopped after the base teardown so it releases its resources.
        clearReaderView()
    }

    override fun onBackPressed() {
        // The reader is stopped before back navigation; clearReaderView nulls the field, so
        // onDestroy does not stop it a second time.
        clearReaderView()
        super.onBackPressed()
    }

    private fun clearReaderView() {
        if (mTbsReaderView != null) {
            mTbsReaderView!!.onStop()
            mTbsReaderView = null
        }
    }

    /***下载文件**/
    private fun downLoadFromNet() {
        val fileName=FileUtils.getFileName("", mLocalFileUrl)
        // pathName uses the same folder and name that are passed to ProgressCallBack, so onSuccess
        // opens that same path.
        val pathName=destFileDir + fileName
        val dl = DownLoadManager.getInstance()
        dl.load(mLocalFileUrl, object : ProgressCallBack<ResponseBody>(destFileDir, fileName) {
            override fun onStart() {}
            // A failed fetch only dismisses the dialog; the views stay as they were.
            override fun onError(e: Throwable) {dissProgressDialog() }
            override fun onSuccess(o: ResponseBody?) {
                if(isDestroyed) return
                displayFile(File(pathName))
            }
            override fun progress(progress: Long, total: Long) {}
            override fun onCompleted() {}
        })
    }

    /**
     * 调用此方法打开文件
     *
     * @param context  activity
     * @param pathName 文件的路径
     */
    fun openFileReader(context: Context, pathName: String?) {
        // local=true and a menuData JSON holding this app's package name are passed to the loader
        // as its extra parameters.
        val bundle = HashMap<String, String>()
        bundle["local"] = "true"

        val jsonObject = JSONObject()
        try {
            jsonObject.put("pkgName", context.applicationContext.packageName)
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
        bundle["menuData"] = jsonObject.toString()
        QbSdk.getMiniQBVersion(context)

        // The served X5 SDK has no openFileReader; its QB / mini-QB loader opens the file instead.
        QbSdk.startQbOrMiniQBToLoadUrl(context, pathName, bundle
        ) { s -> }
    }
}
