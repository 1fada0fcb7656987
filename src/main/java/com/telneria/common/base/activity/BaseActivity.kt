/*
 * Sets up subclassed activities. onCreate drops the title bar, optionally locks portrait, injects
 * ARouter fields, registers the activity with ActivityManagerUtil, sets the layout, optionally
 * makes the status bar transparent with dark text, and calls initialize last. The activity is
 * unregistered on finish and again on destroy, and a lazily created progress dialog backs the
 * loading helpers.
 */
package com.telneria.common.base.activity

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.common.R
import com.telneria.common.dialog.XqfProgressDialog
import com.telneria.common.utils.ActivityManagerUtil
import com.telneria.common.utils.ScreenUtils
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.view.ToolBarView

/**
 *@name BaseActivity
 */
abstract class BaseActivity : SLBaseActivity() {

    /**
     * Created on the first showLoadingDialog call and reused afterwards; onDestroy dismisses it if
     * it is still showing.
     */
    private var mDialog: XqfProgressDialog? = null

    /**
     * Read once in onCreate, so a subclass must set it before super.onCreate runs, for example in
     * a property initializer.
     */
    var isSetOrientationPortrait = true

    var isHideStatusBar: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, and content is set later in
        // this method through setContentLayout.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        //竖屏显示
        if (isSetOrientationPortrait) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        ARouter.getInstance().inject(this)
        ActivityManagerUtil.getInstance().addActivity(this)
        //加载布局
        setContentLayout()
        if (isHideStatusBar) {
            //设置透明状态栏
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent))
            //设置状态栏模式 亮色模式 深色字
            setStatusBarMode(StatusBarUtils.StatusBarMode.LIGHT)
        }

        initialize(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    protected abstract fun getLayoutId(): Int

    protected abstract fun initialize(savedInstanceState: Bundle?)

    /**
     * 设置状态栏样式
     */
    open fun setStatusBarMode(mode: StatusBarUtils.StatusBarMode) {
        StatusBarUtils.setStatusBarMode(this,mode)
    }

    /**
     * 设置状态栏占位
     */
    open fun initStatusBarBorder() {
        findViewById<View>(R.id.status_bar)?.let {
            it.layoutParams.height = ScreenUtils.getStatusBarHeight2(applicationContext)
        }
    }

    /**
     * 设置状态栏占位
     */
    open fun initStatusBarBorder(view: View) {
        view.layoutParams.height = ScreenUtils.getStatusBarHeight2(applicationContext)
    }

    /**
     *加载布局
     * **/
    open fun setContentLayout() {
        // A layout id of 0 makes the activity fall back to getContentView, which subclasses
        // override to build their view in code.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId())
        } else {
            setContentView(getContentView())
        }
    }

    /**
     *设置toolbar初始化
     * **/
    open fun initToolbar( toolBar: ToolBarView?) {

        // A null toolbar is ignored. Its back click goes to onBackClick, which does nothing unless
        // overridden.
        toolBar?.setOnBackClickListener(object : ToolBarView.OnBackClickListener {
            override fun onBackClick() {
                this@BaseActivity.onBackClick()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        checkInstanceActivity()
    }

    /**
     * 栈顶页面为单例页面时，重新打开悬浮窗网页
     */
    private fun checkInstanceActivity() {
        // When this activity starts while a different class is on top of the tracked stack, and
        // that class is in the single-instance list, the floating web page route opens with
        // open_tag 1 and no transition. It opens once for each matching entry.
        if (ActivityManagerUtil.getInstance().topActivity != null
            && ActivityManagerUtil.getInstance().topActivity.javaClass.name != javaClass.name) {
            val list: List<Activity> = ActivityManagerUtil.getInstance().getmSingleInstanceStack()
            for (o in list) {
                if (o.javaClass.name == ActivityManagerUtil.getInstance().topActivity.javaClass.name) {

                    ARouter.getInstance().build("/common/FloatWebViewActivity").apply {
                        this.withInt("open_tag", 1)
                        .withTransition(0, 0).navigation()
                    }
                }
            }
        }
    }

    override fun finish() {
        // Unregistering happens here and again in onDestroy, so an activity destroyed without
        // finish() is still removed from the tracker.
        removeActivity()
        super.finish()
    }

    open fun onBackClick() {}

    override fun onDestroy() {
        super.onDestroy()
        mDialog?.run {
           if (isShowing) {
               dismiss()
           }
        }
        removeActivity()
    }

    fun removeActivity()
    {
        ActivityManagerUtil.getInstance().removeActivity(this)
    }

    /**
     * 显示加载框
     */
    open fun showLoadingDialog(msg: String?) {
        // The dialog is built with the first message only; later calls reuse it and set the new
        // text, with null shown as empty. Any exception from updating or showing it is printed,
        // not thrown.
        if (mDialog == null) {
            mDialog = XqfProgressDialog.create(this, msg, false, false, null)
        }

        try {
            mDialog?.run {
                setContentText(msg?:"")
                show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 关闭加载框
     */
    open fun dismissLoadingDialog() {
        mDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }

    /**
     * 沉浸式状态栏
     */
    protected open fun setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            // On API 21 and up, the listener keeps the left, right and bottom insets but zeroes
            // the top one, so content lies under the now transparent status bar.
            // requestApplyInsets applies this at once.
            decorView.setOnApplyWindowInsetsListener { v, insets -> // 重置window insets信息，去掉顶部insets
                val defaultInsets = v.onApplyWindowInsets(insets)
                defaultInsets.replaceSystemWindowInsets(
                    defaultInsets.systemWindowInsetLeft, 0,
                    defaultInsets.systemWindowInsetRight, defaultInsets.systemWindowInsetBottom
                )
            }
            ViewCompat.requestApplyInsets(decorView)
            window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        }
    }

    /**
     * 提供父类给设置view
     * @return 页面view
     */
    open fun getContentView(): View? {
        return null
    }
}
