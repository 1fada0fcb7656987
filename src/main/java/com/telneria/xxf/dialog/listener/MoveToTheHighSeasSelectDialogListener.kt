/*
 * Callbacks for choosing a person in charge and confirming a type with a principalId.
 */
package com.telneria.xxf.dialog.listener

interface MoveToTheHighSeasSelectDialogListener {
    /**
     * 选择负责人
     */
    fun onSelectThePersonInChargeClick()

    /**
     * 移入至公海 选择按钮 确定按钮
     */
    fun onOptionDetermineClick(type: String, principalId: String)
}
