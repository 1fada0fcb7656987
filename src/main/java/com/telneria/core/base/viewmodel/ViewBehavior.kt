package com.telneria.core.base.viewmodel

/**
 * @function: 定义View层的行为，所有的BaseViewModel的子类均拥有这些能力
 */
interface ViewBehavior {

    /**
     * 显示或隐藏加载UI
     * @param isShow 是否显示
     */
    fun showLoadingUI(isShow: Boolean)

    /**
     * 显示异常UI
     */
    fun showEmptyUI(isShow: Boolean)

    /**
     * 显示Toast
     * @param msg 消息体
     */
    fun showToast(msg: String?)


    /**
     * 页面跳转
     */
    fun navigateTo(page: Any)

    /**
     * 页面回退
     */
    fun finishPage(arg: Any?)


    /**
     * 页面返回
     */
    fun backPress(arg: Any?)
}
