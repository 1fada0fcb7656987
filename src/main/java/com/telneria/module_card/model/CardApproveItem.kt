/*
 * Holds one approval entry's display strings, each defaulting to empty text.
 */
package com.telneria.module_card.model

data class CardApproveItem(
    var title : String = "",
    var type : String = "",
    var tag : String = "",
    var time : String = ""
)
