/*
 * Callback that lets a content row ask for an image list identified by a code.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.listener

interface OnBasicContentItemTypeViewListener {
    fun  onShowImageList(code: String?)
}
