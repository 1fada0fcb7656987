/*
 * Base activity for ViewModel screens built on BaseOtherActivity, so registration, status bar tint
 * and the progress dialog come from there. onCreate hands off to setContentLayout, which inflates
 * getLayoutId, subscribes to the ViewModel's state stream, restores state, then calls initView,
 * initData and startRequest in that order before attaching the retry listener. Errors with a
 * message show a toast through showLocalToast and then call handleError. A touch that starts
 * outside the focused EditText hides the soft keyboard.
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
 *    desc   : app其他页面的activityViewmodel版本
 */
abstract  class BaseVMOtherActivity : BaseOtherActivity() {

    /**
     * Needs to be set by the end of startRequest for tap-to-retry to be wired.
     */
    protected var mLayoutStatusView: MultiStateView? = null

    abstract fun getLayoutId(): Int
    abstract fun initView()

    /**
     * A null ViewModel means no state events are observed.
     */
    abstract fun getViewModel(): BaseViewModel?

    abstract fun setTitle(): String

    open fun showLoading() {}

    open fun dismissLoading() {}

    open  fun handleError() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(savedInstanceState)
    }


    open fun setContentLayout(savedInstanceState: Bundle?) {
        setContentView(getLayoutId())
        // Unlike BaseVMActivity there is no separate user-event step; observation starts before
        // views are built and before the first request.
        initViewModelAction()
        initState(savedInstanceState)
        initView()
        initData()
        startRequest()
        mLayoutStatusView?.setOnClickListener(mRetryClickListener)
    }
    /**
     * 初始化各种状态
     */
    open fun initState(savedInstanceState: Bundle?) {
    }
    /**
     * 初始化其他数据
     */
    open fun initData() {
        // Missing title views yield null and are skipped, so layouts without a title bar still
        // work.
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
            // Tied to this activity's lifecycle.
            mStateLiveData.observe(this@BaseVMOtherActivity, Observer<StateActionEvent> {
                when (it) {
                    LoadState -> {
                        showLoading()
                    }
                    SuccessState -> {
                        dismissLoading()
                    }
                    is ErrorState -> {
                        dismissLoading()
                        // A null message only ends loading; handleError follows the toast and
                        // never runs without one.
                        if (it.message != null) {
                            it.message?.let { msg ->
                                ToastUtils.showLocalToast(this@BaseVMOtherActivity, msg)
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

    open val mRetryClickListener: View.OnClickListener = object :View.OnClickListener{
        override fun onClick(v: View?) {
            // EMPTY state ignores taps; any other state, or an unknown one, re-runs startRequest
            // when the status view exists.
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
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            // Strict comparisons treat the EditText's edges as outside, so a touch exactly on its
            // border hides the keyboard.
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        // Without a focused EditText the keyboard is left alone.
        return false
    }
}
