/*
 * Gives a document's list status text; implementers that don't override it, like NotOperate,
 * return null.
 */
package com.telneria.xqy.ui.contract.details.operatetype

interface Operate {

    /**
     * 列表操作名称
     */
    fun listOperateName(documentNo: String?): String? {
        return null
    }

}
