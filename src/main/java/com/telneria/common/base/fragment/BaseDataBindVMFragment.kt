/*
 * Inflates the layout from getLayoutRes() through data binding once per fragment instance and
 * keeps the binding and its root view for later view recreations. On each onCreateView the cached
 * root is detached from any earlier parent before being returned, and onDestroy unbinds the
 * binding.
 */
package com.telneria.common.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseDataBindVMFragment<DB : ViewDataBinding> : BaseVMFragment() {

    lateinit var mDataBind: DB



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflation runs only while mRootView is null, so mDataBind is assigned at most once and
        // later calls reuse the same binding and root.
        if (mRootView == null) {
            mDataBind = DataBindingUtil.inflate<DB>(inflater, getLayoutRes(), container, false)
            mDataBind.setLifecycleOwner(this)
            mRootView = mDataBind.root
        }
        //父类检测移除
        mRootView?.let { rootView ->
            val parent = rootView.parent
            // A reused root still attached to its old container cannot be added to a new one,
            // because Android rejects a child that already has a parent, so it is removed first.
            if (parent != null && parent is ViewGroup){
                parent.removeView(mRootView)
            }
        }
        return mRootView

    }



    override fun onDestroy() {
        super.onDestroy()
        // Unbinding waits for onDestroy rather than onDestroyView because the view is kept across
        // recreations; the guard covers a fragment whose view was never created.
        if (::mDataBind.isInitialized) mDataBind.unbind()
    }


}
