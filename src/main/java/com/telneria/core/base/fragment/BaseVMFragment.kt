/*
 * Lifecycle steps feed the abstract hooks in order. onAttach keeps the host as an
 * AppCompatActivity, and onCreate passes non-null arguments to onBundle and starts observing the
 * view model's state. onCreateView inflates getLayoutRes, onViewCreated runs initView, and
 * onResume calls initData once through the mIsHasData flag. A click on mLayoutStatusView in any
 * state but EMPTY clears that flag and loads again.
 */
package com.telneria.core.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.kennyc.view.MultiStateView
import com.telneria.core.R
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.base.viewmodel.ErrorState
import com.telneria.core.base.viewmodel.LoadState
import com.telneria.core.base.viewmodel.StateActionEvent
import com.telneria.core.base.viewmodel.SuccessState
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.utils.ToastUtils
import com.telneria.module_training.util.data.LiveBus

/**
 * A page backed by a BaseViewModel: initView when the view is made, initData the first time
 * it is shown, and the view model's request state shown as loading or an error toast.
 */
abstract class BaseVMFragment : Fragment() {
    lateinit var mActivity: AppCompatActivity

    protected var mIsHasData: Boolean = false

    protected var mLayoutStatusView: MultiStateView? = null

    protected var mRootView: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { onBundle(it) }
        // The fragment itself is the owner, so observing lasts from onCreate to onDestroy; a null
        // view model or null state live data means nothing is observed.
        getViewModel()?.mStateLiveData?.observe(this, Observer<StateActionEvent<*>> {
            when (it) {
                LoadState -> showLoading()
                SuccessState -> dismissLoading()
                is ErrorState -> {
                    dismissLoading()
                    // An ErrorState with a null message only dismisses loading: no toast is shown
                    // and handleError is not called.
                    it.message?.let { msg ->
                        ToastUtils.showCenterToast(msg)
                        handleError()
                    }
                }
                else -> dismissLoading()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(getLayoutRes(), container, false)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The listener is set after initView, so a subclass must assign mLayoutStatusView inside
        // initView for the retry click to exist.
        mLayoutStatusView?.setOnClickListener {
            if (mLayoutStatusView?.viewState != MultiStateView.ViewState.EMPTY) {
                mIsHasData = false
                lazyLoadData()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        lazyLoadData()
    }

    private fun lazyLoadData() {
        // The flag is set before initData runs, so later onResume calls do nothing until a retry
        // click clears it.
        if (!mIsHasData) {
            mIsHasData = true
            initData()
        }
    }

    abstract fun onBundle(bundle: Bundle)

    abstract fun getLayoutRes(): Int

    abstract fun getViewModel(): BaseViewModel?

    abstract fun initView()

    open fun initData() {}

    open fun showLoading() {}

    open fun dismissLoading() {}

    open fun handleError() {}

    /** The bus's live data for an event, as the activities' registerObserver gives it. */
    protected fun <T> registerObserver(eventKey: Any, tClass: Class<T>): MutableLiveData<T> =
        LiveBus.getDefault().subscribe(eventKey, tClass)

    /** The title bar (ll_bar) in the primary colour under the status bar, as BaseOtherActivity does it. */
    fun setStatusBarColorPrimary() {
        // requireView throws if there is no view yet or it is already gone; if the layout lacks
        // ll_bar, findViewById returns null and the next line fails.
        val bar = requireView().findViewById<LinearLayout>(R.id.ll_bar)
        bar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.c_2EC7B8))
        StatusBarUtil.addStatusBarView(bar, R.color.transparent)
    }
}
