/*
 * A template for screens in which onCreate delegates to setContentLayout. The default
 * setContentLayout sets getLayoutId's layout and then runs initView and initData. Subclasses
 * override setContentLayout to change how the view is inflated while keeping that order.
 */
package com.telneria.commonHrm.kt.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * BaseActivity
 */
abstract class BaseKtActivity : AppCompatActivity() {

    /**
     * 获取 布局
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化 view
     */
    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout()
    }

    /**
     * 设置 内容布局
     */
    open fun setContentLayout() {
        // The layout must be set first so that initView can look up its views.
        setContentView(getLayoutId())
        initView()
        initData()
    }

    /**
     * 一般操作数据 或者 调用接口 现在这里吧
     */
    open fun initData() {

    }

}
