/*
 * Shows a document given by URL. Once the permission check passes, it downloads the file into a
 * fixed folder on external storage, or reuses a file already at the derived path, and then opens
 * that local copy. Opening goes through an embedded TbsReaderView when one can be built and its
 * preOpen accepts the file type; otherwise it goes through QbSdk's reader, whose callback finishes
 * the activity. The download runs as a Runnable on ThreadPoolManager, and its listener shows a
 * PictureDialog while pending and dismisses it on completion or error. downLoadFile must set
 * localFileUrl before displayOfficeFile reads it, and onDestroy removes the runnable, cancels the
 * task and stops the reader view.
 */
package com.telneria.module_training.maue.ui.file

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.activity.BaseVMActivity
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.module_training.comm.basemodule.ext.OtherWise
import com.telneria.module_training.comm.basemodule.ext.Success
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.module_training.maue.action.viewmodel.TrainCourseModel
import com.telneria.module_training.util.PermissionsRequestUtils
import com.telneria.module_training.util.ThreadPoolManager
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
import java.io.File
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * desc   : 文档管理查看页面
 */
@Route(path = "/maue_library/FileCenterDisplayActivity")
class FileCenterDisplayActivity : BaseVMActivity(), TbsReaderView.ReaderCallback {
    /**
     * Stays null when the embedded reader cannot be constructed; displayFile then tries creation
     * once more and falls back to QbSdk's reader.
     */
    private var mTbsReaderView: TbsReaderView? = null
    private var isPermission: Boolean = false
    /**
     * Created on demand by showDialog and reset to null by dismissDialog, so each download gets a
     * new dialog instance.
     */
    var compressDialog: PictureDialog? = null
    private val mViewModel: TrainCourseModel by viewModel()

    override fun getLayoutId(): Int = R.layout.activity_local_file_display

    override fun getViewModel(): TrainBaseViewModel = mViewModel

    /**
     * Filled by the ARouter Autowired injector from the "fileUrl" extra. It is null when the extra
     * is missing, and permissionsRequest reports that case with a toast.
     */
    @JvmField
    var fileUrl: String? = ""

    /**
     * Used both as the page title and, through FileUtils.getFileName, to derive the local file
     * name.
     */
    @JvmField
    var fileName: String? = ""

    // 对应Intent参数"id"
    @JvmField
    var id_2: Int? = -1

    /**
     * Local path of the downloaded copy. downLoadFile assigns it before displayOfficeFile is
     * reached, and displayOfficeFile dereferences it with !!.
     */
    private var localFileUrl: String? = null

    override fun setTitle(): String = fileName ?: ""

    override fun initView() {
        mSuperFileView = findViewById<View>(R.id.m_SuperFileView) as FrameLayout
        createTbsReaderView()
        try {
            // When permission is already held this starts the download, or opens an existing file,
            // right away. Otherwise onRequestPermissionsResult starts it once the permission set
            // is granted.
            permissionsRequest()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    private fun createTbsReaderView() {
        // The served X5 SDK has no embedded reader (its constructor throws): the file then opens
        // in QbSdk's reader (openFileReader).
        mTbsReaderView = try { TbsReaderView(this, this) } catch (e: IllegalAccessError) { return }

        // Runs only when construction succeeded, so the reader fills the m_SuperFileView
        // container; on failure mTbsReaderView stays null.
        findViewById<FrameLayout>(R.id.m_SuperFileView)?.addView(mTbsReaderView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
    }

    /**
     * A path containing "http" is refused and the activity closes; any other path goes to
     * displayFile. For example, a file_documents path ending in "a.pdf" opens, while a path still
     * holding a URL finishes the page.
     */
    fun displayOfficeFile() {
        if (localFileUrl!!.contains("http")) {
            Toast.makeText(this, "目前只支持本地文件打开", Toast.LENGTH_LONG).show()
            finish()
        } else {
            displayFile(File(localFileUrl))
        }
    }

    private var mSuperFileView: FrameLayout? = null

    /**
     * Hands filePath and tempPath to the embedded reader in a Bundle, creating the TbsReaderTemp
     * folder first if it is missing. A null file or an empty path is only logged.
     */
    private fun displayFile(mFile: File?) {
        if (mFile == null || TextUtils.isEmpty(mFile.toString())) {
            TLog.e("文件路径无效！")
            return
        }
        // 确保TbsReaderTemp文件夹存在
        val bsReaderTemp = "/storage/emulated/0/TbsReaderTemp"
        val bsReaderTempFile = File(bsReaderTemp)

        if (!bsReaderTempFile.exists()) {
            TLog.d("准备创建/storage/emulated/0/TbsReaderTemp！！")
            // mkdir creates only the last folder level. A failure is logged, and opening still
            // continues.
            val mkdir = bsReaderTempFile.mkdir()
            if (!mkdir) {
                TLog.e("创建/storage/emulated/0/TbsReaderTemp失败！！！！！")
            }
        }
        val bundle = Bundle()
        bundle.putString("filePath", mFile.toString())
        bundle.putString(
            "tempPath",
            Environment.getExternalStorageDirectory().toString() + "/" + "TbsReaderTemp"
        )
        TLog.d(mFile.toString())
        try {
            if (mTbsReaderView == null) {
                createTbsReaderView()
            }
            // The view is asked with the type from FileUtils.getFileType. Both a null view and a
            // false answer lead to openFileReader.
            val preOpen = mTbsReaderView?.preOpen(FileUtils.getFileType(mFile.toString()), false) == true
            if (preOpen) {
                mTbsReaderView!!.openFile(bundle)
            } else {
                openFileReader(this@FileCenterDisplayActivity, mFile.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            TLog.e("displayFile(File mFile) error:" + e.message)
        }

    }

    /**
     * Walks every installed package name and returns true on the first one equal to
     * "com.tencent.mtt".
     */
    private fun isInstallQQMtt(): Boolean {
        val packageManager = this.packageManager
        val info: List<PackageInfo> = packageManager.getInstalledPackages(0)
        if (info != null) {
            for (i in info.indices) {
                val pn = info[i].packageName
                if (pn == "com.tencent.mtt") {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Stops the reader view and drops the reference, so a second call does nothing.
     */
    private fun clearReaderView() {
        if (mTbsReaderView != null) {
            mTbsReaderView!!.onStop()
            mTbsReaderView = null
        }
    }

    /**
     * Skipped while the activity is finishing. An existing dialog is reused rather than created
     * again.
     */
    fun showDialog() {
        if (!isFinishing) {
            if (compressDialog == null) {
                compressDialog = PictureDialog(this)
            }
            compressDialog?.show()
        }
    }

    /**
     * The reference is cleared even while finishing, so the next showDialog builds a fresh dialog.
     */
    fun dismissDialog() {
        if (!isFinishing) {
            compressDialog?.dismiss()
        }
        compressDialog = null
    }

    /**
     *调用sdk接口打开本地文件
     * @param context
     * @param pathName
     */
    fun openFileReader(context: Context, pathName: String?) {
        // Sends "local"="true" plus a menuData JSON holding this app's package name. The callback
        // finishes the activity whatever value it receives.
        val params = java.util.HashMap<String, String>()
        params["local"] = "true"
        val jsonObject = JSONObject()
        try {
            jsonObject.put("pkgName", context.applicationContext.packageName)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        params["menuData"] = jsonObject.toString()
        QbSdk.getMiniQBVersion(context)
        QbSdk.startQbOrMiniQBToLoadUrl(
            context,
            pathName,
            params,
            ValueCallback<String> {
                this@FileCenterDisplayActivity.finish()
            })
    }

    /**
     * Download folder under external storage. It ends in "/" so a file name can be appended
     * directly.
     */
    private val fileDir: String = Environment.getExternalStorageDirectory()
        .absolutePath + "/file_documents/"

    //文件下载
    private fun downLoadFile(mFileTitle: String?, mFileUrl: String) {
        // The name comes from the title and URL, so the same document maps to the same path and is
        // opened again without a new download.
        val fileName: String = FileUtils.getFileName(mFileTitle, mFileUrl)
        val localFilePath: String = fileDir + fileName
        // Rejects names that resolve outside fileDir. For example, a derived name of "../x.pdf"
        // canonicalizes outside the folder, so a toast is shown and nothing is downloaded.
        if (!isInsideFileDir(localFilePath)) {
            ToastUtils.showCenterToast("下载失败")
            return
        }
        this@FileCenterDisplayActivity.localFileUrl = localFilePath
        // Any existing file at the path is opened as it is, with no new download.
        if (isExists(localFilePath)) {
            displayOfficeFile()
        } else {
            runnable = object : Runnable {
                override fun run() { //下载代码

                    // The task writes to localFileUrl, which was set just above. It is kept in
                    // downloadTask so onDestroy can cancel it.
                    downloadTask = FileDownloader.getImpl()
                        .create(mFileUrl)
                        .setPath(localFileUrl)
                        .setListener(object : FileDownloadListener() {
                            override fun pending(
                                task: BaseDownloadTask,
                                soFarBytes: Int,
                                totalBytes: Int
                            ) {
                                showDialog()
                            }

                            override fun progress(
                                task: BaseDownloadTask,
                                soFarBytes: Int,
                                totalBytes: Int
                            ) {

                            }

                            // Closes the dialog first, then opens the file from localFileUrl.
                            override fun completed(task: BaseDownloadTask) {
                                dismissDialog()

                                Log.d("Dorin", "加载完成,正在努力打开中")
                                displayOfficeFile()
                            }

                            override fun paused(
                                task: BaseDownloadTask?,
                                soFarBytes: Int,
                                totalBytes: Int
                            ) {

                            }

                            // On failure the dialog is closed and a toast is shown; the activity
                            // stays open with nothing displayed.
                            override fun error(
                                task: BaseDownloadTask,
                                e: Throwable
                            ) {
                                dismissDialog()
                                e.printStackTrace()
                                ToastUtils.showCenterToast("下载失败")
                            }

                            override fun warn(task: BaseDownloadTask?) {

                            }
                        }) as DownloadTask
                    downloadTask?.start()
                }
            }
            ThreadPoolManager.getInstance().execute(runnable) //把这个下载请求加入到线程池中，并执行
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links, against fileDir plus a
     * separator, so a sibling folder such as "file_documents2" does not match. An IOException
     * while resolving yields false.
     */
    private fun isInsideFileDir(path: String): Boolean {
        return try {
            val base = File(fileDir).canonicalPath + File.separator
            File(path).canonicalPath.startsWith(base)
        } catch (e: java.io.IOException) {
            false
        }
    }

    private fun isExists(path: String): Boolean {
        var fp: File? = File(path)
        if (fp!!.exists()) {
            fp = null
            return true
        }
        return false
    }

    private var downloadTask: DownloadTask? = null

    private var runnable: Runnable? = null

    /**
     * Removal and cancellation run only when a download was scheduled. Reusing an existing file
     * leaves runnable null, so that step is skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(runnable != null){
            ThreadPoolManager.getInstance().remove(runnable)
            if(downloadTask != null){
                downloadTask?.cancel()
            }
        }
        compressDialog?.dismiss()
        compressDialog = null
        clearReaderView()
    }

    private fun permissionsRequest() {
        // Starts the download only when checkCameraReadPhoneStorage reports the permissions as
        // held. A null fileUrl only shows a toast.
        if (PermissionsRequestUtils(this).checkCameraReadPhoneStorage("如果不被允许，将无法正常使用文档课程阅读功能")) {
            isPermission = true
            if (fileUrl != null) {
                this@FileCenterDisplayActivity.downLoadFile(fileName, fileUrl!!)
            } else {
                ToastUtils.showCenterToast("文档地址为空")
            }
            Success(Unit)
        } else {
            OtherWise
        }
    }

    /**
     * 权限请求返回
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Rechecks the whole permission set instead of reading grantResults, so any request code
        // starts the download once all permissions are held.
        if (PermissionsRequestUtils.hasPermission(
                this,
                PermissionsRequestUtils.sPermissions_CAMERA_READ_WRITE_EXTERNALSTORAGE
            )
        ) {
            isPermission = true
            if (fileUrl != null) {
                downLoadFile(fileName, fileUrl!!)
            } else {
                ToastUtils.showCenterToast("文档地址为空")
            }
            Success(Unit)
        } else {
            OtherWise
        }
    }

    override fun onCallBackAction(actionType: Int?, args: Any?, result: Any?) {}
}
