/*
 * Binds a subclass-supplied view model to this activity's lifecycle and turns its LiveData events
 * into overridable UI hooks. onCreate registers the view model as a lifecycle observer, then wires
 * the state stream (loading, success, error) and the _UiLiveData event streams, then lets the
 * subclass add its own observers; onDestroy unregisters the view model. Touches that start outside
 * the focused EditText hide the soft keyboard, and the app-wide night mode is forced off.
 */
package com.telneria.common.base.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AppCompatDelegate

import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.base.viewmodel.ErrorState
import com.telneria.common.base.viewmodel.LoadState
import com.telneria.common.base.viewmodel.SuccessState
import com.telneria.common.utils.ToastUtils

import unnamed.hideSoftKeyboard

/**
 * * @Description:     默认的 activity 基类封装，使用方泛型传入该 activity 对应的 vm 进行绑定，可按需覆盖某些时机
 */
abstract class BaseVMActivity : BaseActivity() {

    /**
     * Called in onCreate, in both observer setups and in onDestroy, so it must return the same
     * instance each time or removeObserver will not match the instance added.
     */
    abstract fun getViewModel(): BaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any observers are wired, so the view model receives this activity's
        // lifecycle callbacks from here on.
        lifecycle.addObserver(getViewModel())
        initViewModelAction()
        initInternalObserver() // 处理数据
        initViewObserver() // 初始化监听器
        // This sets the process-wide AppCompat default, so it affects other activities too.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    protected fun initViewModelAction() {
        // Observed with this activity as owner, so callbacks only run while it is started. An
        // ErrorState with a null message does nothing, and any other state type is ignored.
        getViewModel().mStateLiveData.observe(this, { event ->
            when (event) {
                is LoadState ->
                    showLoading()

                is SuccessState ->
                    dismissLoading()

                is ErrorState -> {
                    event.message?.let { handleError(it) }
                }
            }
        })
    }

    /**
     * Dismisses the loading dialog directly rather than calling the dismissLoading hook, then
     * shows the message as a toast.
     */
    open fun handleError(msg: String) {
        dismissLoadingDialog()
        ToastUtils.shortImageToast(msg)
    }

    protected abstract fun initViewObserver()

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only a new gesture is checked; the event is still passed to super below, so hiding the
        // keyboard never consumes the touch.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            val view = currentFocus
            if (isShouldHideKeyboard(view, ev)) {
                hideSoftKeyboard(this@BaseVMActivity)
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its bounds
     * in window coordinates. Example: an EditText at (100,200) sized 300x50 spans x 100..400, y
     * 200..250; a touch at (150,220) gives false, while one at (50,220) gives true. The
     * comparisons are strict, so a touch exactly on an edge such as x=100 counts as outside. A
     * null or non-EditText focus returns false.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom: Int = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(getViewModel())
    }

    /**
     * Each _UiLiveData event is forwarded to its matching hook, all observed with this activity as
     * owner.
     */
    protected fun initInternalObserver() {
        with(getViewModel()._UiLiveData) {
            this.get_loadingEvent().observe(this@BaseVMActivity, {
                showLoadingUI(it)
            })
            this.get_emptyPageEvent().observe(this@BaseVMActivity, {
                showEmptyUI(it)
            })
            this.get_toastEvent().observe(this@BaseVMActivity, {
                showToast(it)
            })
            this.get_pageNavigationEvent().observe(this@BaseVMActivity, {
                navigateTo(it)
            })
            this.get_backPressEvent().observe(this@BaseVMActivity, {
                backPress(it)
            })
            this.get_finishPageEvent().observe(this@BaseVMActivity, {
                finishPage(it)
            })
            this.get_errorEvent().observe(this@BaseVMActivity, {
                requestError(it)
            })
        }
    }

    open fun showLoadingUI(isShow: Boolean) {
        // true shows the dialog with an empty message; false dismisses it.
        if (isShow) {
            showLoadingDialog("")
        } else
            dismissLoadingDialog()
    }

    protected open fun showEmptyUI(isShow: Boolean) {
        //TODO 空页面的显示
    }

    protected open fun showToast(msg: String?) {
        //TODO 吐司
    }

    open fun showLoading() {
    }

    open fun dismissLoading() {
    }

    protected open fun navigateTo(page: Any) {
        //TODO 页面跳转
    }

    protected open fun backPress(arg: Any?) {
        //TODO 返回的参数
    }

    protected open fun finishPage(arg: Any?) {
        //TODO 返回的参数
    }

    protected open fun requestError(msg: String?) {
        //TODO 网络错误
    }
}
