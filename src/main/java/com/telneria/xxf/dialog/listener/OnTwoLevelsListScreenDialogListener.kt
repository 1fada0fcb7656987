package com.telneria.xxf.dialog.listener

import com.telneria.xxf.dialog.entry.TwoLevelsListScreenItem

/**
 * 两级列表筛选弹窗回调
 */
interface OnTwoLevelsListScreenDialogListener {
    /**
     * 勾选完成 返回所有可以使用的数据
     *
     * @param data
     */
    fun onSureClick(data: ArrayList<TwoLevelsListScreenItem>)

    /**
     * 跳转到 选择框
     *
     * @param data
     * @param code
     */
    fun onJumpToRadioClick(
        code: String?,
        data: ArrayList<TwoLevelsListScreenItem>?
    )
}
