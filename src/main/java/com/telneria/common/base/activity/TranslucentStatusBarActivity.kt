package com.telneria.common.base.activity

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.telneria.common.base.help.ActionBarStatusChangedCallBack

import kotlin.math.roundToInt

/**
 * 自定义状态栏样式的基类
 */
abstract class TranslucentStatusBarActivity:AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate and ahead of init. Its result is not read here.
        isNeedTranslucentStatusBar()
        super.onCreate(savedInstanceState)
        init(savedInstanceState)
        if (isChangedStatusBarBgByActionBar()) {
            // Only reached when isChangedStatusBarBgByActionBar() is true, so true is always
            // passed.
            initActionBar(getActionBarId(), isChangedStatusBarBgByActionBar())
        }

    }

    protected abstract fun init(savedInstanceState: Bundle?)

    /**
     * 是否需要全透明
     */
    protected abstract fun isNeedTranslucentStatusBar(): Boolean

    /**
     * id of action bar view
     * 需要设置状态栏跟随ActionBar 透明度渐变 就返回 actionBar对应的id;
     * 否则 不需要重写 忽略不计  根据isChangedStatusBarBgByActionBar()
     *
     * @return the id of action bar
     */
    protected open fun getActionBarId(): Int {
        // -1 means no action bar, and initActionBar returns early for it.
        return -1
    }

    /**
     * 是否需要根据actionBar 控制statusBar的露出
     * 需要的情况 还需要重写 getActionBarId
     * 回返对应的actionBarId
     *
     * @return 默认为 true
     */
    protected open fun isChangedStatusBarBgByActionBar(): Boolean {
        return true
    }

    protected open fun initActionBar(id: Int, hasChangeStatusBar: Boolean) {
        if (id == -1) {
            return
        }
        if (android.os.Build.VERSION_CODES.KITKAT <= android.os.Build.VERSION.SDK_INT) {
            val actionBarView = findViewById<View>(id)
        }
    }

    /**
     * @param scrollY
     * @param distance             透明度开始渐变的滑动位置
     * @param actionBarBgColor     actionBar 透明渐变的背景基础色
     * @param callBack 监听ActionBar渐变 主要是监听 actionBar透明渐变 当前位置的透明度情况
     * @description switch action bar's status in transparentStatusBar mode
     */
    protected open fun switchActionBarStatus(scrollY: Int, distance: Int, actionBarBgColor:Int, callBack: ActionBarStatusChangedCallBack) {
        // getActionBarId must return an id present in this layout, or this lookup yields no view.
        val actionBarView = findViewById<View>(getActionBarId())
        // actionBarBgColor is a color resource id, not a color value.
        actionBarView.setBackgroundColor(getResources().getColor(actionBarBgColor))
        if (scrollY < distance) {
            // For scrollY 50 and distance 200: 50 * 255 / 200 = 63.75, which rounds to 64.
            // distance must be positive.
            val alpha = (scrollY * 255 / distance.toFloat()).roundToInt()
            // The threshold is 127.5, so alpha 128 or more counts as shown.
            if (alpha > 255 / 2.0) {
                callBack.onActionBarBackgroundShown()
            } else {
                callBack.onActionBarBackgroundHidden()
            }
            callBack.currentAlpha(alpha)
            val bgDrawable = actionBarView.background
            bgDrawable.alpha = alpha

        } else {
            // At or past distance the background is fully opaque.
            callBack.onActionBarBackgroundShown()
            callBack.currentAlpha(255)
            val bgDrawable = actionBarView.background
            bgDrawable.alpha = 255
        }
    }
}
