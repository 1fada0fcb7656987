/*
 * Replaces the parent's plain content view with a data-bound layout, which is kept in mDataBind
 * and unbound on destroy.
 */
package com.telneria.social.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseDataBindVMActivity<DB : ViewDataBinding> : SCBaseVMActivity() {

    lateinit var mDataBind: DB

    /**
     * Unlike the parent's default, this does not call initViewUserEvent, initState or
     * startRequest.
     */
    override fun setContentLayout(savedInstanceState: Bundle?) {
        mDataBind = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBind.lifecycleOwner = this
        initViewModelAction()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        mDataBind.unbind()
    }

}
