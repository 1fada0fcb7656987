/*
 * Replaces the plain setContentView with a data binding of getLayoutId, stores it in mDataBind for
 * subclasses, and unbinds it after the activity is destroyed.
 */
package com.telneria.common.base.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 *@name BaseDataBindActivity
 */
abstract class BaseDataBindActivity<DB : ViewDataBinding> : BaseActivity() {

    lateinit var mDataBind: DB

    override fun setContentLayout() {
        mDataBind  = DataBindingUtil.setContentView(this, getLayoutId())
    }

    override fun onDestroy() {
        super.onDestroy()
        mDataBind.unbind()
    }
}
