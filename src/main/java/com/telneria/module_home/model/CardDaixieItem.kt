/*
 * Holds four string fields that each default to empty, so it can be built without arguments.
 */
package com.telneria.module_home.model

data class CardDaixieItem(
    var title: String = "",
    var type: String = "",
    var tag: String = "",
    var time: String = ""
)
