/*
 * Holds four mutable text fields for one card entry, each defaulting to an empty string.
 */
package com.telneria.module_home.model

data class CardExceptionItem(
    var title: String = "",
    var type: String = "",
    var tag: String = "",
    var time: String = ""
)
