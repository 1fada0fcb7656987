/*
 * Immutable record of one order entry holding ids, timestamps, a request URL and ticket
 * parameters, all declared non-null.
 */
package com.telneria.module_mine.model

import java.util.LinkedHashMap

/**
 * ticketParameters is a LinkedHashMap, so iterating it keeps insertion order.
 */
data class GalaxyOrder (
        val bussinessId: Int,
        val clientType: Int,
        val createTime: String,
        val description: String,
        val groupId: Int,
        val id: Int,
        val name: String,
        val requestUrl: String,
        val sequence: Int,
        val ticketParameter: String,
        val titleStyle: Int,
        val ticketParameters:LinkedHashMap<String, String>,
        val updateTime : String
)
