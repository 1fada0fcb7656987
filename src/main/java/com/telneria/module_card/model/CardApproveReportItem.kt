/*
 * Holds one approval report entry's strings, each defaulting to empty text.
 */
package com.telneria.module_card.model

data class CardApproveReportItem(
    var title : String = "",
    var type : String = "",
    var tag : String = "",
    var time : String = ""
)
