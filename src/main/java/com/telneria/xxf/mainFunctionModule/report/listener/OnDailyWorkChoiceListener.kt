/*
 * Declares the callback a list item uses to report a checkbox toggle.
 */
package com.telneria.xxf.mainFunctionModule.report.listener

/**
 * item选择
 */
interface OnDailyWorkChoiceListener {
    fun onCbSelect(position: Int, id: String, name: String, isSelect: Boolean)
}
