package com.telneria.xxf.dialog.listener

/**
 * Per-row phone actions. number is nullable, so implementers must check it.
 */
interface OnBottomMorePhoneListDialogAdapterListener {
    /**
     * 发送短信回调
     *
     * @param number 手机号
     */
    fun onItemSendMessageClick(number: String?)

    /**
     * 拨打电话回调
     *
     * @param number 手机号
     */
    fun onItemCallPhoneClick(number: String?)
}
