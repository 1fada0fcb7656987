/*
 * Callback reporting a click on a related business by id and type.
 */
package com.telneria.xxf.mainFunctionModule.follow.listener

interface OnFollowUpRecordDetailsRelatedBusinessListener {

    fun onItemFollowUpRecordDetailsRelatedBusinessClick(id: String, relatedBusinessType: String)
}
