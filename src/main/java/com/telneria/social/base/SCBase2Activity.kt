/*
 * Tints the status bar when each screen is created and manages one progress dialog per screen. The
 * dialog is created on the first show, reused with new text on later calls, and dismissed by
 * dissProgressDialog or when the screen is destroyed.
 */
package com.telneria.social.base

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.telneria.social.R
import com.telneria.common.base.activity.SLBaseActivity
import com.telneria.common.dialog.XqfProgressDialog

/**
 *
 * 只负责最基本的功能实现
 *
 */
abstract class SCBase2Activity : SLBaseActivity() {

    /**
     * Stays null until the first showProgressDialog call and is reused after that.
     */
    private var mProgressDialog: XqfProgressDialog? = null

    /** This screen, for the subclasses that pass it as their context. */
    protected val mActivity: SCBase2Activity
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar(getStatusBarColor()) //设置通知栏颜色

    }

    fun showProgressDialog() {
        showProgressDialog("")
    }

    fun showProgressDialog(msg: String) {
        // The text from the first call is also passed to create; later calls only replace the
        // text.
        if (mProgressDialog == null) {
            mProgressDialog = XqfProgressDialog.create(this, msg, false, false, null)
        }

        // Any exception from setting the text or showing the dialog is printed and otherwise
        // ignored.
        try {
            mProgressDialog?.setContentText(if (TextUtils.isEmpty(msg)) "" else msg)
            mProgressDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    fun dissProgressDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        mProgressDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dissProgressDialog()
    }

    /**
     * 设置状态栏颜色
     *
     * @param color 状态栏颜色值
     */
    protected fun setStatusBar(color: Int) {
        // Below API 23 the status bar is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = color
            // Light bar colors get dark icons. The assignment replaces all other
            // systemUiVisibility flags rather than adding to them.
            if (isLightColor(color)) {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_VISIBLE
            }
        }
    }

    /**
     * 通过色值判断当前颜色是浅色还是深色
     * @param color 要判断的色值
     * @return 如果是浅色返回true，深色返回false
     */
    private fun isLightColor(@ColorInt color: Int): Boolean {
        // Luminance runs from 0 to 1, so white gives 1 and dark icons, and black gives 0 and light
        // icons.
        return ColorUtils.calculateLuminance(color) >= 0.5
    }

    /**
     * 获得状态栏颜色
     */
    protected fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.bg_gray_normal)
    }

}
