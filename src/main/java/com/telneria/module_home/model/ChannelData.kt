/*
 * Channel entry pairing an integer rank with a nullable serviceId that defaults to empty.
 */
package com.telneria.module_home.model

data class ChannelData(
    val rank: Int,
    val serviceId: String? = ""
)
