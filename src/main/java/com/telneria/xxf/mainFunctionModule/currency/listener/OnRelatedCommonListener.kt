/*
 * Interface that reports row-level taps, phone taps and checkbox selection changes, each with the
 * row position.
 */
package com.telneria.xxf.mainFunctionModule.currency.listener

interface OnRelatedCommonListener {
    fun onItemChildItemClick(position: Int, id: String)

    fun onPhoneClick(position: Int, phone: String?, tel: String?)

    fun onCbSelect(position: Int, mSelectId: String, mSelectName: String, isSelect: Boolean)
}
