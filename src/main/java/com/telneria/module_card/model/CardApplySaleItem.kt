/*
 * One row of an apply or sale list; every field defaults to an empty string.
 */
package com.telneria.module_card.model

data class CardApplySaleItem(
    var title: String = "",
    var type: String = "",
    var tag: String = "",
    var time: String = "",
)
