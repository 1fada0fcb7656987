package com.telneria.xxf.dialog.listener

/**
 * 跟进记录点击更多按钮后弹出的弹窗
 */
interface OnFollowUpRecordMoreDialogListener {

    /*
    * 点击 删除按钮
    * */
    fun onFollowUpRecordMoreDialogDeleteClick()

    /*
    * 点喜欢分享按 喜欢按钮
    * */
    fun onFollowUpRecordMoreDialogLoveClick()

    /*
    * 点击 句心游按钮
    * */
    fun onFollowUpRecordMoreDialogImageClick()

    /*
    * 点击 私域聊天记录 按钮
    * */
    fun onFollowUpRecordMoreDialogRecordClick()
}
