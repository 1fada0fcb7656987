/*
 * Single callback receiving a contract template's nullable title and description.
 */
package com.telneria.xxf.dialog.listener

interface OnSaveContractTemplateDialogListener {
    /**
     * 保存合同模板
     */
    fun onSaveContractTemplate(
        templateTitle: String?,
        templateDescription: String?
    )
}
