/*
 * Holds a share type code with a reassignable title and content text.
 */
package com.telneria.common.h5.model

data class SlShareTypeModel(
    val type: Int,
    var title: String,
    var Content: String
)
