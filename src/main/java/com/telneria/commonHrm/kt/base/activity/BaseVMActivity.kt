/*
 * Base activity for ViewModel screens, built on Base2Activity. onCreate hands off to
 * setContentLayout, which inflates getLayoutId, wires user events, subscribes to the ViewModel's
 * state stream, restores state, then calls initView, initData and startRequest in that order and
 * finally attaches the retry listener. State events map to showLoading, dismissLoading and, for
 * errors with a message, a centered toast followed by handleError. dispatchTouchEvent hides the
 * soft keyboard when a touch starts outside the focused EditText.
 */
package com.telneria.commonHrm.kt.base.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.telneria.commonHrm.R
import com.telneria.commonHrm.kt.base.viewmodel.BaseViewModel
import com.telneria.commonHrm.kt.base.viewmodel.ErrorState
import com.telneria.commonHrm.kt.base.viewmodel.LoadState
import com.telneria.commonHrm.kt.base.viewmodel.StateActionEvent
import com.telneria.commonHrm.kt.base.viewmodel.SuccessState
import com.telneria.commonHrm.kt.utils.hideSoftKeyboard
import com.telneria.commonHrm.utils.ToastUtils
import com.kennyc.view.MultiStateView

/**
 *    desc   : Activity基类ViewModel版本
 */
abstract class BaseVMActivity : Base2Activity() {

    /**
     * Must be assigned by the end of startRequest for the retry listener to attach; if it stays
     * null, taps never retry.
     */
    protected var mLayoutStatusView: MultiStateView? = null

    abstract fun getLayoutId(): Int

    abstract fun initView()

    /**
     * Returning null skips the state observation entirely.
     */
    abstract fun getViewModel(): BaseViewModel?

    abstract fun setTitle(): String

    /**
     * Loading and error hooks are no-ops until a subclass overrides them.
     */
    open fun showLoading() {}

    open fun dismissLoading() {}

    open fun handleError() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(savedInstanceState)
    }


    /**
     * 请求初始化
     */
    open fun setContentLayout(savedInstanceState: Bundle?) {
        setContentView(getLayoutId())
        initViewUserEvent()
        // The observer is registered before initView and startRequest, so state posted by the
        // first request reaches this activity.
        initViewModelAction()
        initState(savedInstanceState)
        initView()
        initData()
        startRequest()
        mLayoutStatusView?.setOnClickListener(mRetryClickListener)
    }

    /**
     * 初始化 用户事件
     */
    open fun initViewUserEvent() {}

    /**
     * 初始化各种状态
     */
    open fun initState(savedInstanceState: Bundle?) {}

    /**
     * 初始化其他数据
     */
    open fun initData() {
        // Both title views are optional; when the layout lacks them, findViewById returns null and
        // the call is skipped.
        findViewById<ImageView>(R.id.title_close)?.setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.title_center_title)?.text = setTitle()
    }

    /**
     *  ViewModel +悬挂函数的请求真正调用处
     */
    open fun startRequest() {
    }


    /**
     * 初始化监听viewModel
     */
    protected fun initViewModelAction() {
        getViewModel()?.run {
            // Bound to this activity's lifecycle, so delivery stops when it is destroyed.
            mStateLiveData.observe(this@BaseVMActivity, Observer<StateActionEvent> {
                when (it) {
                    LoadState -> {
                        showLoading()
                    }
                    SuccessState -> {
                        dismissLoading()
                    }
                    is ErrorState -> {
                        dismissLoading()
                        // An ErrorState with a null message only dismisses loading; handleError
                        // runs only after a toast is shown.
                        if (it.message != null) {
                            it.message?.let { msg ->
                                ToastUtils.showCenterToast(msg)
                                handleError()
                            }
                        }

                    }
                }
            })
        }

    }

    open fun click(v: View) {


    }

    open val mRetryClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            // Taps re-run startRequest unless the status view shows EMPTY; with no status view
            // nothing happens.
            if (mLayoutStatusView?.getViewState() != MultiStateView.ViewState.EMPTY) {
                if (mLayoutStatusView != null) {
                    startRequest();
                }
            }
        }
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        //获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                hideSoftKeyboard(this)

            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            // Example: an EditText at (100, 200) sized 300 by 80 keeps the keyboard for a touch at
            // (150, 250) and hides it for (50, 250); touches exactly on an edge count as outside.
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        // No focus or a focused view other than an EditText never hides the keyboard.
        return false
    }
}
