/*
 * Inflates the layout through data binding and registers this activity as the binding's lifecycle
 * owner. It then calls initViewModelAction, initView and initData in that order, and unbinds in
 * onDestroy.
 */
package com.telneria.commonHrm.kt.base.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * databinding MVVM BaseActivity
 */

abstract class BaseDataBindVMActivity<DB : ViewDataBinding> : BaseVMActivity() {

    lateinit var mDataBind: DB

    override fun setContentLayout(savedInstanceState: Bundle?) {
        mDataBind = DataBindingUtil.setContentView(this, getLayoutId())
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // be observed and the views would not update.
        mDataBind?.setLifecycleOwner(this)
        initViewModelAction()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        mDataBind?.unbind()
    }

}
