/*
 * Base activity that locks the screen to portrait, registers each instance with
 * ActivityManagerUtil, injects ARouter arguments and sets the navigation bar colour on creation.
 * One progress dialog is created on first use and shared by the show and dismiss helpers. Other
 * helpers colour the status bar from a colour or through layout views with ids ll_bar and tvTitle.
 * LiveBus subscriptions made through registerObserver record their keys in eventKeys, and finish()
 * or onDestroy() clears those keys on the bus and unregisters the activity. Configuration changes
 * track the system night mode and apply it as the local night mode, then recreate the activity,
 * unless a landscape rotation has been seen.
 */
package com.telneria.core.base.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.core.R
import com.telneria.core.base.manager.ActivityManagerUtil
import com.telneria.module_training.util.data.LiveBus
import com.telneria.core.utils.StatusBarUtil
import com.telneria.common.dialog.XqfProgressDialog
import com.gyf.immersionbar.ImmersionBar
import java.util.ArrayList

 abstract class BaseOtherActivity : AppCompatActivity() {


     var mActivity: AppCompatActivity? = null
     /**
      * Becomes true once a landscape configuration arrives, and from then on system night-mode
      * changes are not applied. onCreate sets it back to false, including after recreate().
      */
     var isUserTran: Boolean = false
     private var mProgressDialog: XqfProgressDialog? = null
     /**
      * Holds the bus keys this activity subscribed to, in the form registerObserver builds, so
      * finish() and onDestroy() clear those keys on LiveBus.
      */
     private val eventKeys = ArrayList<Any>()

    fun getBaseUrl():String{
        return "https://dev.api.example/"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The activity is removed from ActivityManagerUtil in finish(), or in onDestroy() if finish() is never called.
        ActivityManagerUtil.getInstance().addActivity(this)
        ARouter.getInstance().inject(this)
        mActivity = this
        isUserTran = false



        // getStatusBarColor() supplies a colour resource id, and that id is used here for the
        // navigation bar.
        ImmersionBar.with(this)

            .navigationBarColor(getStatusBarColor())
            .init()


    }










    fun showProgressDialog(){
        showProgressDialog("")
    }

    /**
     * The dialog is built on first use with the first message. Later calls reuse it and only
     * replace its text, and a dialog that is already showing is not shown again. Any exception
     * from updating or showing it is printed and swallowed.
     */
    fun showProgressDialog(msg:String){
        if (mProgressDialog == null) {

            mProgressDialog = XqfProgressDialog.create(
                this, msg, true, false, null
            )

        }
        try {
            mProgressDialog?.apply {
                setContentText(if (TextUtils.isEmpty(msg)) "" else msg)
               if (!isShowing)
                    show()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 关闭加载框
    fun dissProgressDialog() {
        // Does nothing when no dialog has been created yet, so onDestroy and every state event in
        // BaseVMActivity can call it freely.
        mProgressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }



    /**
     * 设置状态栏颜色及高度
     * */
    open fun setStatusBarColorPrimary() {
        // Requires a LinearLayout with id ll_bar in the current content view, because the result
        // is used without a null check.
        findViewById<LinearLayout>(R.id.ll_bar)
            .setBackgroundColor(ContextCompat.getColor(this,R.color.c_2EC7B8))
        StatusBarUtil.addStatusBarView(
            findViewById<LinearLayout>(
                R.id.ll_bar

            ), R.color.transparent
        )
    }

    /**
     * 设置白色状态栏
     * */
    open fun setWhiteStatusBar() {
       findViewById<LinearLayout>(R.id.ll_bar)
            .setBackgroundColor(ContextCompat.getColor(this,R.color.white))
        StatusBarUtil.addStatusBarView(
            findViewById<LinearLayout>(
                R.id.ll_bar
            ), R.color.transparent
        )
        // Switches the status-bar icons to light mode so they stay visible over the white bar. The
        // title view tvTitle must also exist in the layout.
        StatusBarUtil.StatusBarLightModeNew(this)
        findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(this,R.color.black3))
    }

    /**
     * 切换状态栏模式，1为暗色模式 2为亮色模式
     * */
    open fun switchStatusMode(mode: Int) {
        // Any mode other than 1 or 2 leaves the status bar unchanged.
        when (mode) {
            1 -> StatusBarUtil.StatusBarDarkMode(this)
            2 -> StatusBarUtil.StatusBarLightModeNew(this)
        }
    }

    protected fun setStatusBar(color: Int) {
        // Below API 23 this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            window.statusBarColor = color

            // Example: white (0xFFFFFFFF) has luminance 1.0, so the light-status-bar flag gives
            // dark icons, while black has 0.0 and gets SYSTEM_UI_FLAG_VISIBLE. Assigning
            // systemUiVisibility replaces every other UI flag the decor view had.
            if (isLightColor(color)) {

                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {

                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
        }
    }

    private fun isLightColor(color: Int) = ColorUtils.calculateLuminance(color) >= 0.5

    protected fun getStatusBarColor() = R.color.bg_gray_normal



    /**
     * 系统配置
     */
    protected var mSysThemeConfig = -1

    /**
     * 监听屏幕旋转事件
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Keeps only the night bits of uiMode. The field stays -1 until the first configuration
        // change arrives.
        mSysThemeConfig = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 若屏幕旋转，用户选择生效
            isUserTran = true
        }
        if (!isUserTran) {
            toggleThemeBySystemConfig()
        }
    }

    /**
     * 根据系统模式切换主题
     */
    fun toggleThemeBySystemConfig() {
        val delegate = delegate
        // Values other than NIGHT_NO and NIGHT_YES, such as the initial -1, leave the local night
        // mode unchanged, but the activity is still recreated.
        when (mSysThemeConfig) {
            Configuration.UI_MODE_NIGHT_NO -> delegate.localNightMode =
                AppCompatDelegate.MODE_NIGHT_NO

            Configuration.UI_MODE_NIGHT_YES -> delegate.localNightMode =
                AppCompatDelegate.MODE_NIGHT_YES
        }
        recreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        dissProgressDialog()
        // If finish() already ran, eventKeys is empty and this loop does nothing.
        for (i in eventKeys.indices) {
            LiveBus.getDefault().clear(eventKeys[i])
        }
        eventKeys.clear()
        ActivityManagerUtil.getInstance().removeActivity(this)
    }


    //Livebus
    protected open fun <T> registerObserver(eventKey: Any, tClass: Class<T>): MutableLiveData<T> {
        return registerObserver(eventKey, null, tClass)
    }

    protected open fun <T> registerObserver(
        eventKey: Any,
        tag: String?,
        tClass: Class<T>
    ): MutableLiveData<T> {
        // The stored key has the same form that is cleared later. With a null or empty tag it is
        // the key alone; otherwise it is the key followed by the tag, so "login" and "A" give
        // "loginA".
        eventKeys.add(if (TextUtils.isEmpty(tag)) eventKey as String else "$eventKey$tag")
        return LiveBus.getDefault().subscribe(eventKey, tag, tClass)
    }

    protected open fun sendData(eventKey: Any?, t: Any?) {
        sendData(eventKey, null, t)
    }

    /**
     * The state string is posted as the event value under the given key and tag.
     */
    protected open fun showPageState(eventKey: Any?, state: String?) {
        sendData(eventKey, state)
    }

    protected open fun showPageState(eventKey: Any?, tag: String?, state: String?) {
        sendData(eventKey, tag, state)
    }

    /**
     * 发送消息
     */
    protected open fun sendData(eventKey: Any?, tag: String?, t: Any?) {
        LiveBus.getDefault().postEvent(eventKey!!, tag, t)
    }

    override fun finish() {
        // super.finish() runs first, and the bus keys are then cleared here without waiting for
        // onDestroy.
        super.finish()
        if (eventKeys.isNotEmpty()) {
            for (i in eventKeys.indices) {
                LiveBus.getDefault().clear(eventKeys[i])
            }
            eventKeys.clear()
        }
        ActivityManagerUtil.getInstance().removeActivity(this)
    }
}
