/*
 * Shows the About screen with the installed version and a display name picked by package, opens
 * two web pages, and asks the server whether a newer version exists. The observer in getVersion
 * stores the returned VersionModel and shows the upgrade marker. The check row's click handler
 * treats that marker, the isDownloading flag and a running-service lookup as gates before
 * handleDownload picks a patch or full package and asks the user to confirm. After confirmation
 * and storage permission, download passes the chosen URL and MD5 to UpdateManager. The callbacks
 * in downloadListener then update isDownloading, record a failed patch MD5, or install the
 * finished file.
 */
package com.telneria.module_mine.activity

import android.app.ActivityManager
import android.app.ActivityManager.RunningServiceInfo
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.telneria.common.mApplication
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.db.data.VersionModel
import com.telneria.common.dialog.BaseDialog
import com.telneria.common.dialog.help.ConfirmClick
import com.telneria.common.dialog.help.DialogBuilder
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.network.HttpResponse
import com.telneria.common.network.config.HttpConfig
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.serveice.UpdateService
import com.telneria.common.utils.DialogUtil
import com.telneria.common.utils.PackageUtils
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.common.utils.permission.OnPermissionListener
import com.telneria.common.utils.permission.PermissionHelper
import com.telneria.common.utils.update.OnDownloadListener
import com.telneria.common.utils.update.UpdateManager
import com.telneria.module_mine.R
import com.telneria.module_mine.viewmodel.AboutUsViewModel

import java.io.File

import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutUsActivity : BaseVMActivity() {

    /**
     * Set to true by the downloading and done callbacks and back to false only in error; the check
     * handler refuses a second download while it is true.
     */
    var isDownloading = false

    /**
     * Stays null until getVersion receives status 200 with data, so handleDownload falls back to
     * empty strings before then.
     */
    private var versionModel: VersionModel? = null

    private val aboutUsViewModel: AboutUsViewModel by viewModel()

    override fun getViewModel(): BaseViewModel = aboutUsViewModel

    override fun getLayoutId(): Int = R.layout.mine_activity_about_us

    /**
     * getVersion runs last, after the listeners exist, so its result can update views that are
     * already bound.
     */
    override fun initialize(savedInstanceState: Bundle?) {

        StatusBarUtils.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.bg_gray_normal))
        StatusBarUtils.setLightMode(this)

        initToolbar(findViewById(R.id.toolbar_about))
        initView()
        initListener()

        getVersion()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_version_code).text =
            "版本号 V" + PackageUtils.getVersionName(this)

        // Shows the installed version until getVersion replaces it with the server's version
        // string.
        findViewById<TextView>(R.id.tv_check_version).text = "V" + PackageUtils.getVersionName(this)

        // Each known build variant gets its own display name; any other package falls back to the
        // same name as the release package.
        findViewById<TextView>(R.id.tv_name).text = when (packageName) {
            "com.telneria.xxp" -> "薪起程"
            "com.telneria.xxp.beta" -> "薪起程体验"
            "com.telneria.xxp.test" -> "薪起程测试"
            "com.telneria.xxp.dev" -> "薪起程开发"
            else -> "薪起程"
        }
    }

    private fun initListener() {
        findViewById<RelativeLayout>(R.id.rl_service).setOnClickListener {
            ARouterLauncher.launcherWebView(
                DynamicsAppSample.Builder()
                    .setUrl(HttpConfig.LAW_ABOUT_URL + "aboutUs.html")
                    .setStyle(4)
                    .setTitle(getString(com.telneria.common.R.string.aboutUs))
                    .builder(), 1
            )
        }

        findViewById<RelativeLayout>(R.id.rl_secret).setOnClickListener {
            ARouterLauncher.launcherWebView(
                DynamicsAppSample.Builder()
                    .setUrl(HttpConfig.LAW_ABOUT_URL + "law.html")
                    .setStyle(4)
                    .setTitle(getString(com.telneria.common.R.string.law))
                    .builder(), 1
            )
        }

        findViewById<RelativeLayout>(R.id.rl_check).setOnClickListener {
            // The marker is made visible only when the server returned version data, so its
            // visibility serves as the "update available" flag. The three checks run in order: no
            // update, a download already running in this activity, then a running update service.
            if (findViewById<ImageView>(R.id.iv_show_upgrade_tip).visibility == View.GONE) {
                ToastUtils.shortToast("当前已是最新版本")
                return@setOnClickListener
            }
            if (isDownloading){
                ToastUtils.longToast("正在更新，请稍候...")
                return@setOnClickListener
            }
            // Matches the service by its exact fully qualified class name.
            if (isServiceRunning("com.telneria.common.utils.update.AppUpdateService")) {
                ToastUtils.longToast("正在更新中，请勿重复操作")
                return@setOnClickListener
            }
            handleDownload()
        }

    }

    /**
     * These three are recomputed on each handleDownload; downloadMD5 is also read by the error
     * callback to remember a failed patch.
     */
    private var downloadMD5 = ""
    private var downloadUrl = ""
    private var patchSize = ""

    private fun handleDownload() {
        // Starts from the full package; a matching patch below may replace it.
        downloadMD5 = versionModel?.fullMd5 ?: ""
        downloadUrl = versionModel?.packageUrl ?: ""
        // Prefer the incremental patch built against the installed version, unless it failed before
        versionModel?.incrVersionDetailList?.run {
            // Only the patch entry whose versionCode equals the installed version code is used. With no match,
            // the full package chosen above stays in place and patchSize keeps its previous value.
            find { AppUtils.getAppVersionCode().toString() == it.versionCode }?.run {
                // Holds the MD5 written by the error callback after a merge failure. If a patch
                // with md5 "abc" failed to merge, "abc" is stored, and the next attempt finds the
                // same md5 here and falls back to the full package.
                if (SPUtils.getInstance().getString("md5_apk_patch_error") == md5) {
                    downloadMD5 = versionModel?.fullMd5 ?: ""
                    downloadUrl = versionModel?.packageUrl ?: ""
                } else {
                    downloadMD5 = md5
                    downloadUrl = packageUrl
                    patchSize = packageVolume
                }
            }
        }
        // A blank URL means there is no model, or it has no package URL and no usable patch; the
        // dialog is not shown.
        if (downloadUrl.isBlank()) {
            ToastUtils.shortToast("下载更新链接异常，请稍后再更新")
            return
        }
        // A patch URL ends in ".diff", so the confirm button reads e.g. "增量更新(5M)" when
        // packageVolume is "5M"; a full package gets "现在更新".
        val fullOk = if (downloadUrl.endsWith(".diff")) "增量更新(${patchSize})" else "现在更新"
        DialogUtil().Builder()
            .showOKCancelDialog(
                "",
                "检查到版本更新，是否更新?",
                fullOk,
                "以后再说"
            )
            .callbackOnConfirm {
                // The download starts only after both confirmation and a granted storage
                // permission; a denial only shows a toast.
                PermissionHelper.instance.requestStorage(object : OnPermissionListener {
                    override fun granted(permissionName: String, now: Boolean) {
                        download()
                    }

                    override fun denied(permissionName: String, forever: Boolean) {
                        ToastUtils.shortToast("请开启相关权限，否则App无法正常更新")
                    }

                    override fun explain(drawableRes: Int, title: String, content: String) {

                    }
                })
            }
            .callbackOnCancel {}
            .showDialog()
    }

    /**
     * Receives UpdateManager's progress callbacks; only error, downloading and done act. Error and
     * done post their UI work through runOnUiThread.
     */
    private val downloadListener = object : OnDownloadListener {
        override fun start() {

        }

        override fun merging() {

        }

        override fun error(msg: String?) {
            runOnUiThread {
                msg?.run {
                    // A message containing "合成失败" is treated as a patch merge failure, and the
                    // current downloadMD5 is stored so the next attempt uses the full package. Any
                    // other message is a plain download failure. A null message shows no toast.
                    if (contains("合成失败")) {
                        ToastUtils.shortToast("数据异常,请重试进行全量更新")
                        SPUtils.getInstance().put("md5_apk_patch_error", downloadMD5)
                    } else {
                        ToastUtils.shortToast("下载失败")
                    }
                }
            }
            // Reset on the calling thread, outside the posted block, so a retry is allowed as soon
            // as the error is reported.
            isDownloading=false
        }

        override fun cancel() {


        }

        override fun downloading(max: Int, progress: Int) {
            isDownloading=true
        }

        override fun done(file: File?) {
            // The flag stays true after completion, so further taps are refused while installation
            // is pending. A null file releases the manager without installing.
            isDownloading=true
            runOnUiThread {
                UpdateManager.getInstance()?.release()
                file?.let { AppUtils.installApp(it) }
            }
        }


    }

    /**
     * Starts UpdateService with the full package URL as the "download" extra. From Android O on it
     * uses startForegroundService, otherwise plain startService.
     */
    private fun startDownService() {
        if (versionModel?.packageUrl.isNullOrEmpty()) {
            ToastUtils.shortToast("下载更新链接异常，请稍后再更新")
            return
        }

        ToastUtils.longToast("正在更新，请稍候...")

        val intentService = Intent(this, UpdateService::class.java)
        intentService.action = "com.telneria.common.serveice.UpdateService"
        intentService.putExtra("download", versionModel?.packageUrl)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mApplication.startForegroundService(intentService)
        } else {
            mApplication.startService(intentService)
        }
    }

    /**
     * Depends on downloadUrl and downloadMD5 set by handleDownload, so it must run after it; if
     * getInstance returns null, the safe calls skip everything.
     */
    internal fun download() {
        UpdateManager.getInstance(this)
            ?.setUrl(downloadUrl)
            ?.setFileMD5(downloadMD5)
            ?.setSmallIcon(com.telneria.common.R.mipmap.icon_logo)
            ?.setOnDownloadListener(downloadListener)
            ?.download()
    }

    private var mProgress: Int = 0

    private fun getVersion() {

        // Sends the installed version name; the observer is bound to this activity's lifecycle.
        aboutUsViewModel.getVersionUpgrade(AppUtils.getAppVersionName()).observe(
            this,
            Observer<HttpResponse<VersionModel>> {
                // Only status 200 with non-null data counts as an available update. Any other
                // outcome hides the marker and leaves versionModel unchanged.
                if (it.status == 200) {
                    if (it.data != null) {
                        findViewById<TextView>(R.id.tv_check_version)
                            .text = "V" + it.data?.version

                        findViewById<ImageView>(R.id.iv_show_upgrade_tip)
                            .visibility = View.VISIBLE
                        versionModel = it.data
                    } else {
                        findViewById<ImageView>(R.id.iv_show_upgrade_tip)
                            .visibility = View.GONE
                    }
                } else {
                    findViewById<ImageView>(R.id.iv_show_upgrade_tip)
                        .visibility = View.GONE
                }
            }
        )
    }

    override fun initViewObserver() {

    }

    private fun showUpdateDialog() {

        // Confirming only shows the already-latest toast and dismisses the dialog; nothing is
        // downloaded from here.
        val dialogBuilder = DialogBuilder.newBuilder()
            .setButton("现在更新", "以后再说")
            .setContent("检查到版本更新，是否更新?")
            .confirmClick(object : ConfirmClick {
                override fun onConfirmClick(result: String, dia: BaseDialog) {
                    ToastUtils.shortToast("当前已是最新版本")
                    dia.dismiss()
                }

            })
            .build()
        BaseDialog.newInstance().run {
            setBuilder(dialogBuilder)
            show(
                this@AboutUsActivity.supportFragmentManager,
                "BaseDialog"
            )
        }


    }

    override fun onBackClick() {
        finish()
    }

    /**
     * Returns false for a null or empty name. Otherwise it asks ActivityManager for up to 1000
     * running services and logs each class name while comparing it.
     */
    private fun isServiceRunning(serviceName: String?): Boolean {
        if (TextUtils.isEmpty(serviceName)) {
            return false
        }

        val myManager =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningService = myManager.getRunningServices(1000) as ArrayList<RunningServiceInfo>

        for (j in runningService.indices) {
            Log.i("服务运行1：", "" + runningService[j].service.className)
            if (runningService[j].service.className == (serviceName)) {
                return true
            }
        }
        return false
    }

}
