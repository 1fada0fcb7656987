/*
 * Base activity that registers each instance with ActivityManagerUtil on create and removes it on
 * destroy, tints the status bar on Android 6.0 and later, and offers a lazily built progress
 * dialog. A night-mode configuration change reaches onConfigurationChanged, which stores the night
 * bits and, unless the activity has seen landscape, applies them through
 * toggleThemeBySystemConfig, which then recreates the activity. getBaseUrl picks a server root
 * from the running package name.
 */
package com.telneria.commonHrm.kt.base.activity

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.telneria.commonHrm.R
import com.telneria.commonHrm.base.BaseApplication
import com.telneria.commonHrm.config.Const
import com.telneria.commonHrm.utils.ActivityManagerUtil
import com.telneria.commonHrm.view.HrmProgressDialog

/**
 *    desc   : app其他页面的activityKotlin版本
 */
abstract class BaseOtherActivity : AppCompatActivity() {

    /**
     * Stays -1 until a configuration change arrives; after that it holds only the uiMode night
     * bits, such as UI_MODE_NIGHT_YES.
     */
    protected var mSysThemeConfig = -1

    var mActivity: Activity? = null

    /**
     * Reset to false on every onCreate and set true once a landscape configuration arrives, after
     * which theme changes are no longer applied for this instance.
     */
    var isUserTran = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with removeActivity in onDestroy.
        ActivityManagerUtil.getInstance().addActivity(this)
        mActivity = this
        isUserTran = false
        // statusBarColor resolves a color resource, so it is read here after super.onCreate rather
        // than during construction.
        setStatusBar(statusBarColor)
    }

    private var mProgressDialog: HrmProgressDialog? = null

    fun showProgressDialog() {
        showProgressDialog("")
    }

    fun showProgressDialog(msg: String) {
        if (mProgressDialog == null) {
            // The dialog is built once, with the first message; later calls only replace
            // contentText before showing it again.
            mProgressDialog = HrmProgressDialog.create(this, msg, false, null)
        }
        try {
            mProgressDialog?.contentText = if (TextUtils.isEmpty(msg)) "" else msg
            // An exception from show is printed and swallowed, so a failed show never crashes the
            // caller.
            mProgressDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Does nothing when no dialog was ever created or it is not showing; onDestroy relies on this.
     */
    fun dissProgressDialog() {
        mProgressDialog?.run {
            if (isShowing) {
                mProgressDialog?.dismiss()
            }
        }
    }

    /**
     * Android 6.0以上 状态栏颜色设置
     */
    protected fun setStatusBar(color: Int) {
        // Below API 23 the bar is left untouched, since the light status bar flag needs API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置状态栏背景色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // A translucent status bar would not use statusBarColor, so that flag is cleared
            // before the color is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = color
            //设置状态栏文字色
            if (isLightColor(color)) {
                // true 设置成深色的
                //23及以上直接设置
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                // Assigning systemUiVisibility replaces all flags, so this also clears a
                // light-status-bar flag set earlier.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
        }
    }

    //颜色是否是偏亮偏白
    private fun isLightColor(color: Int): Boolean {
        // Luminance runs from 0 to 1; white gives 1.0 and dark icons, black gives 0.0 and light
        // icons.
        return ColorUtils.calculateLuminance(color) >= 0.5
    }

    protected val statusBarColor: Int
        get() = ContextCompat.getColor(this, R.color.bg_gray_normal)


    /**
     * 切换主题
     */
    fun toggleThemeBySystemConfig() {
        Log.e("BaseView", "mSysThemeConfig  =  ${javaClass.simpleName}   " + mSysThemeConfig);
        // Only the two night values change localNightMode; any other value, including the initial
        // -1, leaves it as is, yet recreate still runs.
        when (mSysThemeConfig) {
            Configuration.UI_MODE_NIGHT_YES -> {
                //深色模式
                delegate.localNightMode =(AppCompatDelegate.MODE_NIGHT_YES)
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                //浅色模式
                delegate.localNightMode =(AppCompatDelegate.MODE_NIGHT_NO)
            }
            else -> {

            }
        }
        recreate()
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The mask keeps only the night bits of uiMode, dropping the device-type bits.
        mSysThemeConfig =
            newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏时为true
            isUserTran = true
        }
        if (!isUserTran){

            toggleThemeBySystemConfig()
        }
    }

    fun getBaseUrl(): String {
        // An unmatched package name falls back to the development server root; every root ends
        // with a slash for path joining.
        return when (BaseApplication.application.packageName) {
            Const.PACKAGENAME_DEV -> { // 开发
                "https://dev.hrm-portal.example/"
            }
            Const.PACKAGENAME_TEST -> { // 测试
                "https://test.hrm-portal.example/" // 提测服务器地址
            }

            Const.PACKAGENAME_BETA -> { // 预生产
                "https://beta.hrm-portal.example/"
            }

            Const.PACKAGENAME_ONLINE -> { // 生产
                "https://hrm-portal.example/"
            }

            else -> {
                "https://dev.hrm-portal.example/"
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed before the activity is unregistered.
        dissProgressDialog()
        ActivityManagerUtil.getInstance().removeActivity(this)
    }
}
