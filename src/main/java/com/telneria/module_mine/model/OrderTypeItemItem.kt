/*
 * Immutable record of an id, name, sequence, status and GalaxyOrder list; createTime and
 * updateTime stay strings.
 */
package com.telneria.module_mine.model

data class OrderTypeItemItem (
    val createTime: String,
    val galaxyOrders: List<GalaxyOrder>,
    val id: Int,
    val name: String,
    val sequence: Int,
    val status: String,
    val updateTime: String
)
