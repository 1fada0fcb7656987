/*
 * Base fragment that ties a BaseViewModel to the fragment's lifecycle and turns the view model's
 * events into UI actions. In onCreate it registers the view model as a lifecycle observer and runs
 * route injection. It then sets a transparent status bar in light mode, passes any arguments to
 * onBundle, and subscribes to the state stream and the UI event holder. onCreateView inflates
 * getLayoutRes, onViewCreated calls initView, and the first onResume calls initData. Loading
 * events drive one lazily created progress dialog held in mDialog, which error handling and
 * onDestroy close.
 */
package com.telneria.common.base.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.common.R
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.base.viewmodel.ErrorState
import com.telneria.common.base.viewmodel.LoadState
import com.telneria.common.base.viewmodel.StateActionEvent
import com.telneria.common.base.viewmodel.SuccessState
import com.telneria.common.dialog.XqfProgressDialog
import com.telneria.common.utils.ScreenUtils
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.utils.ToastUtils

abstract class BaseVMFragment : Fragment() {
    /**
     * Set on the first onResume so initData runs once per fragment instance; it is not saved in
     * the bundle, so a recreated fragment loads its data again.
     */
    private var mIsHasData = false
    protected var mRootView: View? = null
    /**
     * Assigned in onAttach; reading it before attach throws because it is lateinit.
     */
    lateinit var mActivity: AppCompatActivity;
    private var mDialog: XqfProgressDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity; any other Context makes this cast throw
        // ClassCastException.
        mActivity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getViewModel is called here, in onDestroy and in both observer setups, so it should
        // return the same instance each time; otherwise the removal in onDestroy misses the
        // observer added here.
        lifecycle.addObserver(getViewModel())
        // Injection runs before onBundle, so injected route fields are already filled when
        // subclasses read their arguments.
        ARouter.getInstance().inject(this)
        StatusBarUtils.setStatusBarColor(activity as Activity?, ContextCompat.getColor(mActivity,R.color.transparent))//设置透明, 子类可复写该方法进而修改状态栏颜色
        //沉浸式状态栏 黑色文字
        setStatusBarMode(StatusBarUtils.StatusBarMode.LIGHT)
        // onBundle is skipped when the fragment has no arguments.
        arguments?.let { onBundle(it) }
        // Both subscriptions use the fragment itself as owner, so they are set up before any view
        // exists and stop at onDestroy.
        initViewModelAction()
        initInternalObserver()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(getLayoutRes(), container, false)
        if (mRootView != null) {
            val parent = mRootView!!.parent
            // Detaches the inflated root from any parent so the fragment can place it in the
            // container.
            if (parent != null && parent is ViewGroup) {
                parent.removeView(mRootView)
            }
        }
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    abstract fun onBundle(bundle: Bundle)

    /**
     * layout资源
     * @return 布局
     */
    @LayoutRes
    abstract fun getLayoutRes(): Int

    /**
     * viewmodel部分
     * @return 对应的 ViewModel
     */
    abstract fun getViewModel(): BaseViewModel

    /**
     * 初始化控件和view设置
     */
    abstract fun initView()
    open fun initData(){

    }
    /**
     * 设置状态栏模式
     *
     * @param mode
     */
    open fun setStatusBarMode(mode: StatusBarUtils.StatusBarMode) {
        // Skipped while the fragment has no activity.
        if(activity!=null){
            StatusBarUtils.setStatusBarMode((activity as Activity?)!!, mode)
        }
    }

    /**
     * 子类可复写该方法
     * 将布局中 R.id.status_bar 占位控件的高度设为状态栏高度
     */
    open fun initStatusBarBorder() {
        // Does nothing when the root view is not inflated yet or the layout has no R.id.status_bar
        // view; the height is set only on existing layout params.
        mRootView?.findViewById<View>(R.id.status_bar)?.layoutParams?.height = ScreenUtils.getStatusBarHeight2(context)
    }

    /**
     * 将传入 view 的高度设为状态栏高度
     */
    open fun initStatusBarBorder(view: View) {
        view.layoutParams?.height = ScreenUtils.getStatusBarHeight2(context)
    }

    /**
     * 懒加载逻辑
     */
    private fun lazyLoadData() {
        // Example: the first onResume sets the flag and calls initData; returning from another
        // screen resumes again but skips it.
        if (!mIsHasData) {
            mIsHasData = true
            initData()
        }
    }

    override fun onResume() {
        super.onResume()
        lazyLoadData()
    }

    private fun initViewModelAction(){
        getViewModel().mStateLiveData.observe(this,object : Observer<StateActionEvent> {
            override fun onChanged(event: StateActionEvent?) {
                // LoadState and SuccessState are matched as single objects by equality, ErrorState
                // by type; any other event is ignored.
                when(event){
                    is ErrorState -> {
                        dismissLoading()
                        // The toast and handleError run only for a non-null message, so an
                        // ErrorState without one only calls dismissLoading and leaves the progress
                        // dialog as it is.
                        event.message?.let {
                            ToastUtils.shortToast(it)
                            handleError()
                        }
                    }
                    LoadState -> {
                        showLoading()
                    }
                    SuccessState -> {
                        dismissLoading()
                    }
                    else->{

                    }
                }
            }

        })
    }
    open fun showLoading(){

    }
    open fun dismissLoading(){

    }
    open fun handleError(){
        // Default error handling closes the progress dialog that loading events opened.
        dismissLoadingDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the view model and closes any open dialog so it does not outlive the
        // fragment.
        lifecycle.removeObserver(getViewModel())
        dismissLoadingDialog()
    }

    /**
     * ---------------------------------------------
     * viewModel internal
     * ---------------------------------------------
     */
    protected fun initInternalObserver() {
        // With the events holder as receiver (as in BaseVMActivity) the calls below reach this
        // class's hooks, not the view model's setters of the same names that feed these events.
        with(getViewModel()._UiLiveData) {
            // Loading events reach showLoadingUI, which by default opens or closes the progress
            // dialog; the other events go to empty hooks for subclasses.
            get_loadingEvent().observe(this@BaseVMFragment, Observer {
                showLoadingUI(it)
            })
            get_emptyPageEvent().observe(this@BaseVMFragment, Observer {
                showEmptyUI(it)
            })
            get_toastEvent().observe(this@BaseVMFragment, Observer {
                showToast(it)
            })
            get_pageNavigationEvent().observe(this@BaseVMFragment, Observer {
                navigateTo(it)
            })
            get_backPressEvent().observe(this@BaseVMFragment, Observer {
                backPress(it)
            })
            get_finishPageEvent().observe(this@BaseVMFragment, Observer {
                finishPage(it)
            })
        }
    }
    /**
     * viewModel action set
     */
    protected open fun showToast(msg: String?) {
    }
    protected open fun navigateTo(page: Any) {
    }
    protected open fun backPress(arg: Any?) {
    }
    protected open fun showEmptyUI(isShow: Boolean) {
    }
    protected open fun finishPage(arg: Any?) {
    }
    open fun showLoadingUI(isShow: Boolean) {
        // A true event shows the dialog with empty text; false hides it.
        if (isShow) showLoadingDialog("")
        else dismissLoadingDialog()
    }
    open fun showLoadingDialog(msg: String?) {
        // The dialog is created once with the first message and reused; later calls only change
        // its text.
        if (mDialog == null) {
            mDialog =XqfProgressDialog.create(activity, msg, false, false, null)
        }
        // Exceptions while setting the text or showing are printed and not rethrown.
        try {
            mDialog?.let {
                // A null or empty message is shown as empty text.
                it.setContentText(if (TextUtils.isEmpty(msg)) "" else msg)
                it.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun dismissLoadingDialog(callback: (() -> Unit)? = null) {
        mDialog?.also {
            // The callback runs only if a dialog exists and is showing; otherwise it is not
            // invoked.
            if(it.isShowing){
                it.dismiss()
                callback?.invoke()
            }

        }
    }
}
