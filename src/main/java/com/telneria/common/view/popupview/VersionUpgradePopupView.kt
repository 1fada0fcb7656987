/*
 * Shows a centered upgrade popup for a VersionModel and drives the download that follows. When the
 * popup content is built, it picks the download source. That is either the full package or the
 * incremental patch whose versionCode equals the running app's version code, unless that patch's
 * MD5 was saved earlier as a failed merge. Clicking the upgrade button checks the network flag and
 * storage permission, then passes downloadUrl and downloadMD5 to UpdateManager. The download
 * listener updates the progress bar and installs the finished APK. A separate UpdateService
 * binding path reports progress into the same progress bar.
 */
package com.telneria.common.view.popupview

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.telneria.common.R
import com.telneria.common.db.data.PatchInfo
import com.telneria.common.db.data.VersionModel
import com.telneria.common.getMApplication
import com.telneria.common.serveice.UpdateService
import com.telneria.common.utils.ToastUtils
import com.telneria.common.utils.permission.OnPermissionListener
import com.telneria.common.utils.permission.PermissionHelper
import com.telneria.common.utils.update.OnDownloadListener
import com.telneria.common.utils.update.UpdateManager
import com.telneria.xpopup.core.CenterPopupView
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.version_upgrade_layout.view.*

import java.io.File

/** 更新版本 */
class VersionUpgradePopupView constructor(activity: AppCompatActivity, var version: VersionModel?) :
    CenterPopupView(activity) {
    private var listener: OnUpgradeVersionListener? = null
    internal var mActivity: AppCompatActivity = activity
    /**
     * Starts true so the button works before any "h_c_next" event arrives; the observer below
     * keeps it current and the click handler reads it.
     */
    internal var netConnect = true
    override fun getImplLayoutId(): Int = R.layout.version_upgrade_layout

    /**
     * The bus registration made while the popup is shown is undone in onDismiss.
     */
    override fun onShow() {
        super.onShow()
        BusUtils.register(this)
    }

    override fun onDismiss() {
        super.onDismiss()
        BusUtils.unregister(this)
    }

    private val ACTION_DATA = "actionData"
    private val ACTION_BUTTON_TYPE = "actionButtonType"
    private val ACTION_BUTTON_GO_ON = 1
    private var ACTION_BUTTON_PAUSE = 0
    private val ACTION_BUTTON_CANCEL = 2
    /**
     * Both values are chosen in initPopupContent and read by download(); on a merge failure
     * downloadMD5 is also saved to preferences.
     */
    internal var downloadMD5 = ""
    private var downloadUrl = ""

    override fun initPopupContent() {
        super.initPopupContent()
        BusUtils.register(this)
        //强制更新隐藏右上角关闭按钮
        if (version?.updateType == 1) {
            ll_close_icon_layout.visibility = visibility
        } else {
            // Any updateType other than 1, including a null version, hides the close-icon row.
            ll_close_icon_layout.visibility = View.GONE
        }
        // UpdateManager is released before dismissing so an ongoing download does not keep
        // reporting to a closed popup.
        iv_close_upgrade.setOnClickListener {
            unregisters()
            dismiss()
        }
        tv_upgrade_content.text = version?.updateContent

        // The observer is bound to the activity's lifecycle; a false value swaps the progress area
        // back to the upgrade button.
        LiveEventBus.get("h_c_next", Boolean::class.java).observe(mActivity) { b: Boolean? ->
            netConnect = b!!
            if (!netConnect) {
                rl_upgrade_layout.visibility = View.GONE
                tv_upgrade.visibility = View.VISIBLE
            }
        }

        // 全量才会走下面即全量zip包md5，增量下面会重新赋值
        downloadMD5 = version?.fullMd5 ?: ""
        // These full-package values stay in place unless a usable patch is found below.
        downloadUrl = version?.packageUrl ?: ""


        // 1.先从升级接口获取增量包列表
        val patchList: List<PatchInfo>? = version?.incrVersionDetailList
        // A null or empty patch list keeps the full-package URL and MD5.
        if (patchList.isNullOrEmpty()) {
            // 2.没有增量包 直接执行全量更新,可能接口异常也
            tv_upgrade.text = "立即升级"
        } else {
            // 3.有增量比较 哪个包的大版本号与当前app版本号相同则为最终使用的增量包
            var targetPatchInfo = patchList.find { it.versionCode == AppUtils.getAppVersionCode().toString() }
            // With no matching patch, the full-package values and the layout's own button text
            // remain; for example, an app at version code 105 only matches a patch whose
            // versionCode is "105".
            if (targetPatchInfo != null) {
                // 4.查看本地已合成的增量包md5是否有错误的记录
                val errorMd5 = SPUtils.getInstance().getString("md5_apk_patch_error")
                // The stored value is the MD5 that error() saves when a patch merge fails, so a
                // match means this exact patch already failed once.
                if (errorMd5 == targetPatchInfo.md5) {
                    // 5.有记录说明合成失败，重新直接执行全量更新
                    tv_upgrade.text = "立即升级"
                    downloadMD5 = version?.fullMd5 ?: ""
                    downloadUrl = version?.packageUrl ?: ""
                } else {
                    // 6.走增量更新
                    downloadMD5 = targetPatchInfo.md5
                    downloadUrl = targetPatchInfo.packageUrl
                    // The button label shows the patch size so the user can see it is an
                    // incremental download.
                    tv_upgrade.text = "增量更新(${targetPatchInfo.packageVolume})"
                }
            }
        }

        tv_upgrade.setOnClickListener {
            if (netConnect) {
                rl_upgrade_layout.visibility = View.VISIBLE
                tv_upgrade.visibility = View.GONE
                // The saved timestamp limits the system permission prompt to once per calendar
                // day; 0 means the prompt has never been shown.
                val startTime =
                    SPUtils.getInstance().getLong("xqc_permission_examine_storage_last_time_millis", 0L)
                if (startTime == 0L || !TimeUtils.isToday(startTime)) {
                    PermissionHelper.instance.requestStorage(object : OnPermissionListener {
                        override fun granted(permissionName: String, flag: Boolean) {
                            download()
                            // The timestamp is stored on grant and on denial, so a second click on
                            // the same day takes the else branch instead of prompting again.
                            SPUtils.getInstance()
                                .put("xqc_permission_examine_storage_last_time_millis", System.currentTimeMillis())
                        }

                        override fun denied(permissionName: String, flag: Boolean) {
                            ToastUtils.shortToast("请开启相关权限，否则App无法正常更新")
                            rl_upgrade_layout.visibility = View.GONE
                            tv_upgrade.visibility = View.VISIBLE
                            SPUtils.getInstance()
                                .put("xqc_permission_examine_storage_last_time_millis", System.currentTimeMillis())
                        }

                        override fun explain(code: Int, title: String, content: String) {}
                    })
                } else {
                    // On a day when the prompt was already shown, only the current grant state is
                    // checked, and the UI falls back to the button if permission is missing.
                    if (PermissionHelper.instance.isGrantedStorage()) {
                        download()
                    } else {
                        rl_upgrade_layout.visibility = View.GONE
                        tv_upgrade.visibility = View.VISIBLE
                        ToastUtils.shortToast("请开启相关权限，否则App无法正常更新")
                    }
                }


            } else {
                ToastUtils.shortToast("当前网络不可用!")
            }
        }


    }


    /**
     * Uses version.packageUrl, which is the full package and not the chosen downloadUrl. It starts
     * the service in the foreground on API 26 and above, then binds with sconnection so progress
     * callbacks reach this popup.
     */
    private fun startDownService() {
        if (version != null && version!!.packageUrl != null) {
            val intent = Intent(mActivity, UpdateService::class.java)
            intent.action = "com.telneria.common.serveice.UpdateService"
            intent.putExtra("download", version?.packageUrl)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getMApplication().startForegroundService(intent)
                Log.d("fyyy", "开启服务")
            } else {
                getMApplication().startService(intent)
            }
            mActivity.bindService(intent, sconnection, Context.BIND_AUTO_CREATE)

        } else {
            ToastUtils.shortToast("下载更新链接异常，请稍后再更新")
        }
    }


    internal fun unregisters() {
        BusUtils.unregister(this)
        val manager = UpdateManager.getInstance()
        manager?.release()
    }


    var sconnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Log.d("fyyy", "服务回调++++")
            // The binder is cast to UpdateService.UpdateBinder so its service can receive this
            // popup's callback.
            service as UpdateService.UpdateBinder
            service.getService().setCallBack(object : UpdateService.Callback {
                override fun onDataChange(progress: Int) {
                    // 更新ui 进度
                    if (findViewById<ProgressBar>(R.id.upgrade_progress_now) != null) {
                        findViewById<ProgressBar>(R.id.upgrade_progress_now).progress = progress
                    }
                    // Progress of 99 or 100 counts as finished and closes the popup.
                    if (progress == 99 || progress == 100) {
                        dismiss()
                        unregisters()
                    }
                }


                // For updateType 1 the popup closes. For other types the progress resets to 0 and
                // the upgrade button returns so the user can retry.
                override fun onCancelDialog() {
                    if (version?.updateType == 1) {
                        dismiss()
                    } else {
                        // 重置进度
                        if (findViewById<ProgressBar>(R.id.upgrade_progress_now) != null) {
                            findViewById<ProgressBar>(R.id.upgrade_progress_now).progress = 0
                        }
                        rl_upgrade_layout.visibility = View.GONE
                        tv_upgrade.visibility = View.VISIBLE
                    }

                    unregisters()
                }
            })
        }

        override fun onServiceDisconnected(name: ComponentName) {

        }
    }

    /**
     * Unbinds the connection made in startDownService.
     */
    fun closeService(type: Int) {
        mActivity.unbindService(sconnection)
    }

    fun setOnUpgradeVersionListener(listener: OnUpgradeVersionListener?) {
        this.listener = listener
    }

    interface OnUpgradeVersionListener {
        fun onCommitListener(url: String)
    }

    private fun stopKnowService() {
        mActivity.unbindService(sconnection)
    }

    /**
     * Builds UpdateManager from the URL and MD5 picked in initPopupContent; downloadListener below
     * receives its callbacks.
     */
    internal fun download() {
        UpdateManager.getInstance(mActivity)
            .setUrl(downloadUrl)
            .setFileMD5(downloadMD5)
            .setSmallIcon(R.mipmap.icon_logo)
            .setOnDownloadListener(downloadListener)
            .download()
    }

    private fun downloadApk(url: String) {
    }
    /**
     * 下载监听类
     */
    private val downloadListener = object : OnDownloadListener {
        override fun start() {}

        // Progress is converted to a percentage on the UI thread; for example, progress 512 of max
        // 2048 gives 25.
        override fun downloading(max: Int, progress: Int) {
            mActivity?.runOnUiThread {
                val num = (progress.toDouble() / max * 100).toInt()
                if (findViewById<ProgressBar>(R.id.upgrade_progress_now) != null) {
                    findViewById<ProgressBar>(R.id.upgrade_progress_now)?.progress = num
                }
            }
        }

        // The popup closes and UpdateManager is released before installation begins; a null file
        // skips the install.
        override fun done(apk: File?) {
            mActivity.runOnUiThread {
                dismiss()
                unregisters()
                if (apk != null) {
                    AppUtils.installApp(apk)
                }
            }
        }

        override fun cancel() {

        }

        // A message containing the merge-failure text saves downloadMD5, so the next popup for the
        // same patch falls back to the full package. Other messages restore the upgrade button. A
        // null message leaves the UI unchanged.
        override fun error(msg: String?) {
            mActivity.runOnUiThread {
                if (msg != null) {
                    if (msg.contains("合成失败")) {
                        SPUtils.getInstance().put("md5_apk_patch_error", downloadMD5)

                        findViewById<AppCompatTextView>(R.id.tv_progress).text = "合成失败,请重启应用"
                    } else {
                        ToastUtils.shortToast("下载失败")
                        rl_upgrade_layout.visibility = View.GONE
                        tv_upgrade.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Shows a merging status while the downloaded patch is being combined into a full APK.
        override fun merging() {
            mActivity.runOnUiThread {
                findViewById<AppCompatTextView>(R.id.tv_progress).text = "合成中"
            }
        }
    }


}
