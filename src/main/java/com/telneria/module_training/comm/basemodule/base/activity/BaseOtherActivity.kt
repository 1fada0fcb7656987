/*
 * Base activity that registers itself with ActivityManagerUtil, runs ARouter injection, colors the
 * status bar and offers one shared progress dialog. On configuration changes it follows the system
 * dark mode by setting the delegate's local night mode and recreating, unless landscape has been
 * seen. It also wraps LiveBus subscribe and post calls. Keys registered through registerObserver
 * are collected in eventKeys and cleared from LiveBus in finish, which also unregisters the
 * activity.
 */
package com.telneria.module_training.comm.basemodule.base.activity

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
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.utils.ActivityManagerUtil
import com.telneria.common.dialog.XqfProgressDialog
import com.telneria.module_training.util.data.LiveBus

/**
 * 基础activity类,主要处理一些界面的基本配置
 */
abstract class BaseOtherActivity : AppCompatActivity() {

    var mActivity: AppCompatActivity?=null
    private var mProgressDialog: XqfProgressDialog? = null
    private val eventKeys: MutableList<Any> = ArrayList()

    var isUserTran: Boolean = false // 是否要绕过暗黑模式 : 横屏时为 true
    protected var mSysThemeConfig = -1 // 系统暗黑模式

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityManagerUtil.getInstance().addActivity(this)
        ARouter.getInstance().inject(this)

        mActivity=this
        isUserTran = false

        // getStatusBarColor is open, so a subclass override picks the color here during onCreate.
        setStatusBar(getStatusBarColor())
    }

    fun showProgressDialog() {
        showProgressDialog("")
    }

    fun showProgressDialog(msg: String) {
        // The dialog is created once with the first message; later calls only update its text.
        if (mProgressDialog == null) {
            mProgressDialog = XqfProgressDialog.create(this, msg, false, false, null)
        }

        // Exceptions from updating or showing the dialog are printed, not rethrown.
        try {
            mProgressDialog?.setContentText(if(TextUtils.isEmpty(msg))"" else msg)
            if (!mProgressDialog?.isShowing!!) {
                mProgressDialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun dissProgressDialog() {
        mProgressDialog?.apply {
            if (this.isShowing) {
                this.dismiss()
            }
        }


    }

    val baseUrl:String
        get() {
            return "https://dev.training.example/"
        }


    protected fun setStatusBar(i: Int) {
        if (Build.VERSION.SDK_INT >= 23) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = i
            // Light colors get dark status bar icons; assigning systemUiVisibility replaces any
            // other flags on the decor view.
            if (isLightColor(i)) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                window.decorView.systemUiVisibility = 0
            }
        }
    }

    private fun isLightColor(i: Int): Boolean {
        // Luminance runs from 0 to 1, and 0.5 or more counts as light, so white (1.0) gets dark
        // icons and black (0.0) light ones.
        return ColorUtils.calculateLuminance(i) >= 0.5
    }

    open fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.bg_gray_normal)
    }



    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Keeps only the night bits of uiMode, giving UI_MODE_NIGHT_NO, UI_MODE_NIGHT_YES or an
        // undefined value.
        mSysThemeConfig = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // isUserTran is reset only in onCreate, so after one landscape change, theme toggling
        // stays off for this instance.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) isUserTran = true

        // 暗黑模式
        if (!isUserTran) toggleThemeBySystemConfig()

    }

    // 根据系统深浅色模式设置本地夜间模式并重建页面
    fun toggleThemeBySystemConfig() {
        Log.e("BaseView", "mSysThemeConfig  =  " + this.javaClass.simpleName + "   " + mSysThemeConfig)
        // Any other value leaves the night mode unchanged, but the activity is still recreated.
        when (mSysThemeConfig) {
            Configuration.UI_MODE_NIGHT_NO -> delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
            Configuration.UI_MODE_NIGHT_YES -> delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
            else -> {
            }
        }

        recreate() // 重建Activity
    }

    override fun onDestroy() {

        super.onDestroy()
        // Dismisses the dialog so it is not left showing after destruction.
        dissProgressDialog()
    }


    protected open fun <T> registerObserver(
        eventKey: Any,
        tClass: Class<T>
    ): MutableLiveData<T> {
        return registerObserver(eventKey, null, tClass)
    }

    protected open fun <T> registerObserver(
        eventKey: Any, tag: String?,
        tClass: Class<T>
    ): MutableLiveData<T> {
        // Without a tag, eventKey must be a String or the cast throws; with a tag, the recorded
        // key is eventKey's text followed by the tag.
        val key = if (TextUtils.isEmpty(tag)) {
            eventKey as String
        } else {
            eventKey.toString() + tag
        }
        eventKeys.add(key)
        // The subscription itself receives the raw eventKey and tag, not the combined key.
        return LiveBus.getDefault().subscribe(eventKey, tag, tClass)
    }


    protected open fun sendData(eventKey: Any?, t: Any?) {
        sendData(eventKey, null, t)
    }

    protected open fun showPageState(eventKey: Any?, state: String?) {
        sendData(eventKey, state)
    }

    protected open fun showPageState(eventKey: Any?, tag: String?, state: String?) {
        sendData(eventKey, tag, state)
    }

    protected open fun sendData(eventKey: Any?, tag: String?, t: Any?) {
        LiveBus.getDefault().postEvent(eventKey, tag, t)
    }

    override fun finish() {
        super.finish()
        // Each recorded key is passed to LiveBus.clear after super.finish; a key registered twice
        // is cleared twice.
        if (eventKeys.isNotEmpty()) {
            var i = 0

            val size = eventKeys.size
            while (i < size) {
                LiveBus.getDefault().clear(eventKeys[i])
                i++
            }
        }
        ActivityManagerUtil.getInstance().removeActivity(this)

    }


}
