/*
 * Pairs a nullable channel name with an Int id; both fields are reassignable.
 */
package com.telneria.common.model

data class ChannelBean(
    var channelName: String?,
    var channelId: Int
)
