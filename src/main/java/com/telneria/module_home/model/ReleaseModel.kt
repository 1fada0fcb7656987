/*
 * Immutable record combining icon, request, grouping and ordering values; data-class equality
 * compares every field, including the parameter map.
 */
package com.telneria.module_home.model

import java.util.LinkedHashMap

/**
 * ticketParameters is a LinkedHashMap, so iterating it yields entries in insertion order.
 */
data class ReleaseModel(
    val id: Int,
    val name: String,
    val icon: String,
    val iconType: Int,
    val businessId: Int,
    val description: String,
    val requestUrl: String,
    val requestType: Int,
    val clientType: Int,
    val groupId: Int,
    val sequence: Int,
    val ticketParameters: LinkedHashMap<String,String>,
    val titleStyle: String
)
