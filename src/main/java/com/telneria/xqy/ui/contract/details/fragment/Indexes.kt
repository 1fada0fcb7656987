/*
 * Lets the indexes adapter ask whether an item has been filled in.
 */
package com.telneria.xqy.ui.contract.details.fragment

interface Indexes {

    /**
     * 是否已填写
     */
    fun isCheck(): Boolean
}
