/*
 * Callbacks to start replying to an item and report reply success.
 */
package com.telneria.xxf.mainFunctionModule.follow.listener

interface OnFollowUpRecordDetailsReplyListener {

    //回复
    fun onFollowUpRecordEditText(position: Int, itemId: String, name: String)


    //回复成功
    fun onSuccessedContent()
}
