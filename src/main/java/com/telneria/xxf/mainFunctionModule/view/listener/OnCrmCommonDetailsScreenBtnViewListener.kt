/*
 * Declares callbacks for a left, a middle and a right button, and only the left one receives a
 * name.
 */
package com.telneria.xxf.mainFunctionModule.view.listener

/**
 *  详情页按钮 View
 * */
interface OnCrmCommonDetailsScreenBtnViewListener {
    fun onScreenBtnViewItemLeftClick(name: String?)
    fun onScreenBtnViewItemMiddleClick()
    fun onScreenBtnViewItemRightClick()
}
