/*
 * Extends the base activity with a fixed setup sequence run from onCreate: inflate the layout,
 * observe the view model's state LiveData, then call initState, initView, initData and
 * startRequest in that order. State events drive the shared progress dialog. A load state shows it
 * when loading is enabled, success and error states hide it, and error messages appear as centred
 * toasts before handleError runs. Subclasses may assign mLayoutStatusView in initView to get a
 * retry click that reruns startRequest, and touches outside a focused EditText hide the soft
 * keyboard.
 */
package com.telneria.core.base.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.base.viewmodel.ErrorState
import com.telneria.core.base.viewmodel.LoadState
import com.telneria.core.base.viewmodel.StateActionEvent
import com.telneria.core.base.viewmodel.SuccessState
import com.telneria.core.R
import com.telneria.core.hideSoftKeyboard
import com.telneria.core.utils.ToastUtils
import com.telneria.core.utils.listener.FinishListener
import com.telneria.core.widget.pop.ConfirmPopup
import com.telneria.xpopup.core.BasePopupView
import com.kennyc.view.MultiStateView

abstract class BaseVMActivity : BaseOtherActivity() {

    protected var mLayoutStatusView: MultiStateView? = null

    private var isSelfDefine = false

    /**
     * When false, LoadState events leave the progress dialog hidden.
     */
    private var isShowLoading = true

    fun setFinishListener(finishListener: FinishListener) {

        this.finishListener = finishListener

    }

    private var finishListener: FinishListener? = null

    private var confirmPopup: ConfirmPopup? = null

    private var popupView: BasePopupView? = null

    abstract fun getLayoutId(): Int

    abstract fun initView()
    open fun initState(savedInstanceState: Bundle?) {

    }

    open fun initData() {
        // The close view and title are optional, so layouts without them are skipped. A click
        // finishes first and then notifies any listener set through setFinishListener.
        findViewById<ImageView>(R.id.ivClose)?.setOnClickListener {
            finish()
            if (finishListener != null) {
                finishListener?.onSelfFinish()

            }
        }

        findViewById<TextView>(R.id.tvTitle)?.text = setTitle()
    }

    abstract fun setTitle(): String?
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentLayout(savedInstanceState)
    }

    abstract fun getViewModel(): BaseViewModel?
    // 封装LiveData

    private fun initViewModelAction() {
        getViewModel()?.let {
            // Every state first dismisses the dialog, so a LoadState that follows another
            // LoadState closes the dialog and reopens it.
            it.mStateLiveData.observe(this, Observer { state: StateActionEvent<*>? ->

                dissProgressDialog()
                if (state == LoadState) {
                    showLoading()
                } else if (state == SuccessState) {
                    dismissLoading()

                } else if (state is ErrorState) {
                    dismissLoading()
                    // An ErrorState with a null message returns here, so neither the toast nor
                    // handleError runs for it.
                    val message = state.message ?: return@Observer
                    ToastUtils.showCenterToast(message)

                    handleError()
                }

            })
        }
    }

    open fun handleError() {

    }

    open fun showInfoToast(txt: String) {
        ToastUtils.showCenterToast(txt)
    }

     open val mRetryClickListener = View.OnClickListener {
        // A retry runs only when the status view exists and is not in the EMPTY state, so taps on
        // an empty page do nothing.
        if (mLayoutStatusView?.viewState != MultiStateView.ViewState.EMPTY) {
            if (null != mLayoutStatusView) startRequest()
        }
    }

    /**
     * 封装请求方法
     * */
    open fun startRequest() {
    }

    /**
     * 封装事件监听
     * */
    open fun click(v: View) {

    }

    /**
     * The observer is attached before startRequest so that states posted by the first request are
     * seen. The retry listener is attached last so it picks up a status view assigned in initView.
     */
    open fun setContentLayout(savedInstanceState: Bundle?) {
        setContentView(getLayoutId())
        initViewModelAction()
        initState(savedInstanceState)
        initView()
        initData()
        startRequest()
        mLayoutStatusView?.setOnClickListener(mRetryClickListener)

    }

    open fun setFinishAction(b: Boolean) {

        isSelfDefine = b
    }

    open fun setLeftBtnClickListener(listener: View.OnClickListener) {
        // When called after initData, this replaces the close listener set there, which drops both
        // the finish() call and the FinishListener notification.
        findViewById<ImageView>(com.telneria.core.R.id.ivClose).setOnClickListener(listener)
    }

    open fun showLoading() {
        if (isShowLoading) {
            showProgressDialog()
        }

    }

    open fun setShowLoading(isShowLoading: Boolean) {
        this.isShowLoading = isShowLoading
    }

    open fun dismissLoading() {
        dissProgressDialog()

    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val currentFocus = currentFocus
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(currentFocus, ev)) {
                hideSoftKeyboard(this)
            }
        }
        // The event always goes on to normal dispatch, whether or not the keyboard was hidden.
        return super.dispatchTouchEvent(ev)
    }

    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.getWidth()
            // The strict comparisons make the edges count as outside. For example, with an
            // EditText at window position (40, 200) sized 300 by 60, a touch at y = 260 hides the
            // keyboard. A focused view that is not an EditText never hides it.
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    private fun initPop() {

    }


}
