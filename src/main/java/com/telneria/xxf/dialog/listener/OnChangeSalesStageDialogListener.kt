package com.telneria.xxf.dialog.listener

/**
 * 商机详情 修改阶段弹窗回调
 */
interface OnChangeSalesStageDialogListener {
    /**
     * 确定
     */
    fun onChangeSalesStageConfirmClick(
        intoType: Int?,
        content: String?,
        reason: String?
    )

    /**
     * 选择原因
     */
    fun onChangeSalesStageReasonClick(
        intoType: Int?,
        content: String?,
        reason: String?
    )
}
