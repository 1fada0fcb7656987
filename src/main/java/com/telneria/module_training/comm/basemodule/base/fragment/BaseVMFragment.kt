/*
 * Base fragment that inflates and caches its layout once, passes arguments to onBundle, and turns
 * a view model's state events into loading, dismiss and error callbacks. Subclasses supply the
 * layout, the view model, initView and initData. onCreate reads arguments and then subscribes to
 * mStateLiveData; onCreateView inflates; onViewCreated calls initView and wires retry; the first
 * onResume calls initData. The mIsHasData flag is shared by onResume and the retry listener, so
 * data loads once until a retry clears it.
 */
package com.telneria.module_training.comm.basemodule.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.telneria.module_training.comm.basemodule.base.viewmodel.ErrorState
import com.telneria.module_training.comm.basemodule.base.viewmodel.LoadState
import com.telneria.module_training.comm.basemodule.base.viewmodel.StateActionEvent
import com.telneria.module_training.comm.basemodule.base.viewmodel.SuccessState
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.module_training.comm.basemodule.ext.OtherWise
import com.telneria.module_training.comm.basemodule.ext.Success
import com.telneria.module_training.comm.basemodule.ext.no
import com.telneria.commonHrm.utils.ToastUtils
import com.kennyc.view.MultiStateView

abstract class BaseVMFragment : Fragment() {
    /**
     * Set in onAttach; the cast throws if the host is not an AppCompatActivity.
     */
    lateinit var mActivity: AppCompatActivity

    /**
     * True once initData has run; the retry listener resets it so another load can happen.
     */
    protected var mIsHasData: Boolean = false

    @JvmField protected var statusView: MultiStateView? = null
    fun getStatusView() = statusView
    fun setStatusView(view: MultiStateView?) { statusView = view }

    protected var mRootView: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onBundle runs only when arguments exist, and always before the view model is observed.
        arguments?.let { onBundle(it) }
        initViewModelAction()
    }

    abstract fun onBundle(bundle: Bundle)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root view is kept across view recreation, so a later onCreateView returns the same
        // view without inflating again.
        if (mRootView == null) {
            val result = (container == null).no {
                mRootView = View.inflate(container?.context, getLayoutRes(), null)
            }
            when (result) {
                is Success<*> -> result.data
                // When the no branch yields OtherWise, the layout is inflated with the container
                // as parent but not attached to it.
                OtherWise -> mRootView = inflater.inflate(getLayoutRes(), container, false)
            }
        }
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The listener is attached only if initView has already set statusView.
        statusView?.setOnClickListener(mRetryClickListener)
    }

    abstract fun initView()


    open fun initData() {

    }

    abstract fun getLayoutRes(): Int

    abstract fun getViewModel(): TrainBaseViewModel?

    private fun lazyLoadData() {
        if (!mIsHasData) {
            mIsHasData = true
            initData()
        }
    }

    override fun onResume() {
        super.onResume()
        lazyLoadData()
    }

    open val mRetryClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            // Clicks in the EMPTY state are ignored; any other state clears the flag and reloads
            // through initData.
            if (statusView?.viewState != MultiStateView.ViewState.EMPTY) {
                mIsHasData = false
                statusView?.let { lazyLoadData() }
            }
        }
    }

    open fun showLoading() {

    }

    open fun dismissLoading() {

    }

    open fun handleError() {

    }

    private fun initViewModelAction() {
        // The fragment is the lifecycle owner, so getViewModel must return the view model by
        // onCreate; a null result skips all state handling.
        getViewModel()?.mStateLiveData?.observe(this, Observer<StateActionEvent<*>> {
            when (it) {
                LoadState -> {
                    showLoading()
                }
                SuccessState -> {
                    dismissLoading()
                }
                is ErrorState -> {
                    dismissLoading()
                    // An ErrorState with a null message only dismisses loading, with no toast and
                    // no handleError call.
                    it?.let {
                        it.message?.let { it1 ->
                            ToastUtils.showCenterToast(it1)
                            handleError()
                        }

                    }

                }
                else -> {}
            }
        })
    }
}
