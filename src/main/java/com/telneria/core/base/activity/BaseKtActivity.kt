/*
 * Base activity whose onCreate sets the layout from getLayoutId, then runs initData before
 * initView, so a subclass's data setup always runs before its view setup.
 */
package com.telneria.core.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseKtActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout()
    }


    open fun setContentLayout() {
        setContentView(getLayoutId())
        initData()
        initView()
    }

    /**
     * 返回页面布局ld
     */
    abstract fun getLayoutId(): Int

    open fun initData() {}

    abstract fun initView()

}
