/*
 * A base screen that colors the status bar when created and manages a single progress dialog.
 * onCreate passes getStatusBarColor to setStatusBar. On Android 6.0 and above, setStatusBar paints
 * the bar and switches to dark icons when the color is light. showProgressDialog creates the
 * dialog on first use, then reuses it and updates its text on each call. dissProgressDialog hides
 * the dialog only while it is showing, and onDestroy calls it so the dialog is not left open after
 * the screen goes away.
 */
package com.telneria.commonHrm.kt.base.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.telneria.commonHrm.R
import com.telneria.common.base.activity.SLBaseActivity
import com.telneria.commonHrm.view.HrmProgressDialog

abstract class Base2Activity : SLBaseActivity(){
    /**
     * Null until the first showProgressDialog call, then kept for the rest of the activity's life.
     */
    private var mProgressDialog : HrmProgressDialog ?= null

    /** This screen, for the subclasses that pass it as their context. */
    protected val mActivity: Base2Activity
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar(getStatusBarColor())
    }

    fun showProgressDialog(){
        showProgressDialog("")
    }

    fun showProgressDialog(msg : String){
        if(mProgressDialog == null){
            mProgressDialog = HrmProgressDialog.create(this,msg,false,null)
        }
        // Any exception from setting the text or showing the dialog is printed and swallowed, so
        // the caller carries on without a dialog.
        try {
            mProgressDialog?.setContentText(if(TextUtils.isEmpty(msg))"" else msg)
            mProgressDialog?.show()
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    fun dissProgressDialog(){
        mProgressDialog?.apply {
            if(isShowing){
                dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        dissProgressDialog()
    }

    /**
     * 设置状态栏的颜色
     */
    protected fun setStatusBar(@ColorInt color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android 6.0以上设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//清除透明状态栏
            window.statusBarColor = color;//设置颜色
            //浅色背景时设置状态栏字体为暗色
            if (isLightColor(color)) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                // Assigning 0 clears the light-status-bar flag together with every other system UI
                // flag on the decor view.
                window.decorView.systemUiVisibility = 0
            }
        }
    }

    private fun isLightColor(@ColorInt color: Int): Boolean {
        // Luminance runs from 0 to 1, so white (1.0) counts as light and gets dark icons, while
        // black (0.0) keeps light icons.
        return ColorUtils.calculateLuminance(color) >= 0.5
    }

    /**
     * 状态栏的颜色
     */
    protected fun getStatusBarColor() : Int{
        return ContextCompat.getColor(this,R.color.bg_gray_normal)
    }
}
