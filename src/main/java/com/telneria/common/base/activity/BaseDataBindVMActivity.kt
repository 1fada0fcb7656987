/*
 * Binds getLayoutId with data binding on top of BaseVMActivity, makes this activity the binding's
 * lifecycle owner so bound LiveData updates, and unbinds on destroy.
 */
package com.telneria.common.base.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * @name BaseDataBindVMActivity
 */
abstract class BaseDataBindVMActivity<DB : ViewDataBinding> : BaseVMActivity() {

    lateinit var mDataBind: DB

    override fun setContentLayout() {
        mDataBind = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBind.lifecycleOwner = this
    }

    override fun onDestroy() {
        super.onDestroy()
        mDataBind.unbind()
    }
}
