package com.telneria.xxf.dialog.listener

/**
 * 列表条件筛选
 */
interface OnCommonDetailsTwoListSelectDialogListener {

    /**
     * 下面里面 有选值时，点击了确定按钮
     */
    fun onSureClick(
        dataRange: String?,
        name: String?,
        types: ArrayList<String>?
    )
}
