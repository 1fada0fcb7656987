/*
 * Settings screen that sets a grey status bar with light-mode icons and wires each row to a router
 * launcher. Logout and cache clearing each ask for confirmation first. A confirmed logout posts to
 * the "restart_login" LiveEventBus channel and closes the screen. A confirmed cache clear empties
 * the cache and refreshes the size label. A hidden button opens TestUpdateActivity after ten quick
 * taps. Activity results are forwarded to UMShareAPI, and the UMShareAPI instance is released on
 * destroy.
 */
package com.telneria.module_mine.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.utils.DialogUtil
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.common.view.ToolBarView
import com.telneria.module_mine.R
import com.telneria.module_mine.viewmodel.SettingViewModel
import com.telneria.xinyou.uikit.ui.im.util.ShareUtils
import com.telneria.xxf.utils.CRMCacheDataManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.UMShareAPI

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.clickDelay

class SettingActivity: BaseVMActivity() {

    private val TAG = "SettingActivity"
    /**
     * Injected by Koin and handed to the base class through getViewModel, so the base activity
     * works with this instance.
     */
    private val mViewModel: SettingViewModel by viewModel()
    private var shareUtils: ShareUtils? = null

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_setting
    }

    override fun initialize(savedInstanceState: Bundle?) {
        StatusBarUtils.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.bg_gray_normal))
        StatusBarUtils.setLightMode(this)
        initToolbar(findViewById<ToolBarView>(R.id.toolbar))
        initListener()

        val clearCache = findViewById<TextView>(R.id.bt_clear_cache)
        // Shows the cache size read once at startup; the label changes again only after a
        // confirmed clear.
        clearCache.text = CRMCacheDataManager.getTotalCacheSize()
    }

    private fun initListener() {

        findViewById<Button>(R.id.btn_logout).clickDelay {
            DialogUtil().Builder().showOKCancelDialog("", "确定退出当前账号?", "确定", "取消")
                .callbackOnConfirm {
                    // Posts 1 on the "restart_login" channel so any observer can react, then
                    // closes this screen.
                    LiveEventBus.get<Int>("restart_login").post(1)
                    finish()
                }.callbackOnCancel {  }.showDialog()
        }

        findViewById<ConstraintLayout>(R.id.cl_user_info).setOnClickListener {
            ARouterLauncher.launcherUserInfoActivity()
        }

        findViewById<ConstraintLayout>(R.id.cl_account).setOnClickListener {
            ARouterLauncher.launcherAccountSafeActivity()
        }

        findViewById<ConstraintLayout>(R.id.cl_message).setOnClickListener {
            ARouterLauncher.launcherNotifyActivity()
        }

        findViewById<LinearLayout>(R.id.cl_clear_cache).clickDelay {
            DialogUtil().Builder().showOKCancelDialog("", "确定要清除缓存吗", "清除", "取消")
                .callbackOnConfirm {
                    CRMCacheDataManager.clearAllCache()
                    // Re-reads the size after clearAllCache so the label shows what remains.
                    val clearCache = findViewById<TextView>(R.id.bt_clear_cache)
                    clearCache.text = CRMCacheDataManager.getTotalCacheSize()
                }.callbackOnCancel {  }.showDialog()
        }

        findViewById<ConstraintLayout>(R.id.cl_about).setOnClickListener {
            ARouterLauncher.launcherAboutUsActivity()
        }
        findViewById<View>(R.id.btnTest).setOnClickListener {
            goTest()
        }
    }

    // Timestamps of the last ten taps on the hidden test button
    private val hits = LongArray(10)

    // Opens the update test page after ten taps within two seconds
    private fun goTest() {
        // Shifts every timestamp one slot left, dropping the oldest, so the newest tap can go in
        // the last slot.
        System.arraycopy(hits, 1, hits, 0, hits.size - 1)
        hits[hits.size - 1] = SystemClock.uptimeMillis()
        // hits[0] now holds the tap made nine taps earlier. For example, ten taps from 5000 ms to
        // 6350 ms give 6350 - 5000 = 1350, which is under 2000, so the page opens.
        if (hits[hits.size - 1] - hits[0] < 2000) {
            // hits is not reset after a launch, so one more quick tap would pass the check again.
            // Disabling the button for 1000 ms blocks that repeat launch.
            findViewById<View>(R.id.btnTest)?.isClickable = false
            findViewById<View>(R.id.btnTest)?.postDelayed({
                findViewById<View>(R.id.btnTest)?.isClickable = true
            },1000)
            startActivity(Intent(this, TestUpdateActivity::class.java))
        }
    }

    override fun initViewObserver() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to UMShareAPI so pending share or login callbacks receive it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        UMShareAPI.get(this).release()
    }

    override fun onBackClick() {
        finish()
    }

    override fun showToast(msg: String?) {
        super.showToast(msg)
        // Shows the image toast only for a non-null message.
        msg?.let { ToastUtils.shortImageToast(it) }
    }

    override fun showLoadingUI(isShow: Boolean) {
        super.showLoadingUI(isShow)
        // Maps the flag to showing or dismissing the base class's loading dialog, which has an
        // empty message.
        if (isShow) {
            showLoadingDialog("")
        } else {
            dismissLoadingDialog()
        }
    }
}
