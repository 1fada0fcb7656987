/*
 * Wraps a single ChannelModel from the common model package in a value-compared data class.
 */
package com.telneria.module_home.model

import com.telneria.common.model.ChannelModel

data class MoreChannelModel(
    val channelModel: ChannelModel
) {
}
