/*
 * Gives fragments the same view model event handling as SCBaseVMActivity, tied to the view's
 * lifecycle. onCreateView inflates the layout, passes it to initView, and then starts observing.
 * If the host activity is already finishing, no view is created.
 */
package com.telneria.social.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.telneria.commonHrm.utils.ToastUtils

abstract class SCBaseVMFragment : Fragment() {

    var mActivity: Activity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the context is not an Activity.
        mActivity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (activity == null || !activity!!.isFinishing) {
            // The layout root must be a ViewGroup, or this cast throws.
            val view = inflater.inflate(getLayoutId(), container, false) as ViewGroup
            initView(view)
            initViewModelAction()
            return view
        }
        return null
    }


    protected fun initViewModelAction() {
        getViewModel()?.run {
            // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so
            // events do not reach views from an earlier onCreateView.
            mStateLiveData.observe(viewLifecycleOwner, Observer { actionEvent ->
                when (actionEvent) {
                    LoadState -> showLoading()
                    SuccessState -> dismissLoading()
                    is ErrorState -> {
                        dismissLoading()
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

    abstract fun getLayoutId(): Int

    abstract fun initView(view: View)

    abstract fun getViewModel(): SCBaseViewModel?

    open fun showLoading() {}

    open fun dismissLoading() {}

    /**
     * 错误的处理
     */
    open fun handleError() {}
}
