/*
 * Base activity that runs ContentViewUtils.inject, then setContentLayout, which sets the layout
 * from getLayoutId and calls initView before initData. Subclasses may override setContentLayout to
 * change that order; initData does nothing by default.
 */
package com.telneria.module_training.comm.basemodule.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.telneria.module_training.util.cusview.bigImage.ContentViewUtils

abstract class BaseKtActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContentViewUtils.inject(this)
        setContentLayout()
    }

    open fun setContentLayout() {
        setContentView(getLayoutId())
        initView()
        initData()
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()


    open fun initData() {

    }
}
