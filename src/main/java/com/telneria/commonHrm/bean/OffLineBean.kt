/*
 * Immutable data holder with four string fields: code, data, message and type.
 */
package com.telneria.commonHrm.bean

data class OffLineBean(
    val code: String,
    val `data`: String,
    val message: String,
    val type: String
)
