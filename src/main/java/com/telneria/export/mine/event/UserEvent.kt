/*
 * String keys for the company-switch events, naming the dialog and info cases.
 */
package com.telneria.export.mine.event

object UserEvent {
    /**
     * 切换企业展示弹窗
     */
    const val COMPANY_CHANGE_DIALOG = "company_change_dialog"

    /**
     * 切换企业展示信息
     */
    const val COMPANY_CHANGE_INFO = "company_change_info"

}
