/*
 * Splits channel items into hide and show lists, alongside an integer fixedPositionSize.
 */
package com.telneria.common.model

data class AllChannelDataModel(
        val fixedPositionSize: Int,
        val hide: List<ChannelItem>,
        val show: List<ChannelItem>
)
