/*
 * Carries only a read-only show list of channel items, with no hide list.
 */
package com.telneria.common.model

data class ChannelDataModel(
        val show: List<ChannelItem>
)
