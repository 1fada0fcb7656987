/*
 * Pairs a total count with one page of visitor entries; total is a separate field and need not
 * equal pageData.size.
 */
package com.telneria.common.model

data class ShareDate (
    val total: Int, val pageData: MutableList<ShareVisitorModel>
    )
