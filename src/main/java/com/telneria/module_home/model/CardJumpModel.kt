/*
 * Holds read-only fields; the three Int fields must be given, while the nullable strings default
 * to empty and ticketParameters defaults to null.
 */
package com.telneria.module_home.model

data class CardJumpModel(
    val id: String? = "",
    val name: String? = "",
    val titleStyle: Int,
    val requestType: Int,
    val requestUrl: String? = "",
    val businessId: Int,
    val ticketParameters: Map<String, Any>? = null
)
