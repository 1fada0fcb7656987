/*
 * An immutable record of three non-null strings: title, detail and type.
 */
package com.telneria.module_card.model

data class ContentData(
    val title : String,
    val detail : String,
    val type : String,

)
