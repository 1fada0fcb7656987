/*
 * Runs a fixed startup sequence for screens backed by an SCBaseViewModel and maps its state events
 * to loading and error hooks. onCreate calls setContentLayout, which sets the layout, wires user
 * events and the view model observer, and then runs initState, initView, initData and startRequest
 * in that order. Touches outside a focused EditText also hide the soft keyboard.
 */
package com.telneria.social.base

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.telneria.social.R
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.commonHrm.kt.utils.hideSoftKeyboard
import com.kennyc.view.MultiStateView

abstract class SCBaseVMActivity : SCBase2Activity() {

    protected var mLayoutStatusView: MultiStateView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(savedInstanceState)
    }

    /**
     * Called after the layout is set; if getViewModel returns null, no events are observed.
     */
    protected fun initViewModelAction() {
        getViewModel()?.run {
            mStateLiveData.observe(this@SCBaseVMActivity, Observer { actionEvent ->
                when (actionEvent) {
                    LoadState -> showLoading()
                    SuccessState -> dismissLoading()
                    is ErrorState -> {
                        dismissLoading()
                        // Errors without a message still dismiss loading but skip both the toast
                        // and handleError.
                        actionEvent.message?.let {
                            ToastUtils.showCenterToast(it)
                            handleError()
                        }
                    }
                    is SuccessStateObj<*> -> {}
                }
            })
        }
    }

    open fun setContentLayout(savedInstanceState: Bundle?) {
        setContentView(getLayoutId())
        initViewUserEvent()
        initViewModelAction()
        initState(savedInstanceState)
        initView()
        initData()
        startRequest()
        // A status view gets this listener only if it was assigned to mLayoutStatusView by the
        // earlier hooks.
        mLayoutStatusView?.setOnClickListener(mRetryClickListener)
    }

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): SCBaseViewModel?

    open fun initState(savedInstanceState: Bundle?) {

    }

    /**
     * 空布局加载失败的事件监听
     */
    open val mRetryClickListener = View.OnClickListener {
        // Retries through startRequest for any view state except EMPTY, and only while a status
        // view exists.
        if (mLayoutStatusView?.getViewState() != MultiStateView.ViewState.EMPTY && mLayoutStatusView != null) {
            startRequest()
        }
    }

    open fun initViewUserEvent() {
    }

    /**
     * Default wiring for a shared title bar: the close view finishes the screen and the center
     * title shows setTitle(). Each step is skipped if its id is absent from the layout.
     */
    open fun initData() {
        findViewById<ImageView>(R.id.title_close)?.setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.title_center_title)?.text = setTitle()
    }
    open fun startRequest() {}

    /**
     * 错误的处理
     */
    open fun handleError() {}

    abstract fun initView()

    open fun showLoading() {}

    open fun dismissLoading() {}

    open fun click(v: View) {}

    abstract fun setTitle(): String?

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        //点击EditText之外的区域 软键盘隐藏
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Only the press that begins a gesture is checked.
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                hideSoftKeyboard(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent) : Boolean {
        // 获取当前获得焦点的View
        if (v != null && v is android.widget.EditText) {
            // For a field at window x 100 with width 200, presses with 100 < x < 300 count as
            // inside. The edges count as outside, so a press at exactly x 100 hides the keyboard.
            val l = intArrayOf(0, 0)
            // 获取输入框当前的location位置
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            val result = !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
            return result
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
        return false
    }


}
