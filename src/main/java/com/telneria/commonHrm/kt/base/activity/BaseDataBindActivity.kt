/*
 * Replaces BaseKtActivity's plain content view with data-binding inflation, keeping the initView
 * then initData order, and unbinds in onDestroy.
 */
package com.telneria.commonHrm.kt.base.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 基于databinding 和kotlin的BaseActivity
 */
abstract class BaseDataBindActivity<DB : ViewDataBinding> : BaseKtActivity() {

    lateinit var mDataBind: DB

    override fun setContentLayout() {
        // The binding is assigned before initView, so subclasses can use mDataBind there.
        mDataBind = DataBindingUtil.setContentView(this, getLayoutId())
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        mDataBind?.unbind()
    }
}
