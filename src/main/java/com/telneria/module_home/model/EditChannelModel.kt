/*
 * Wraps a read-only list of MoreChannelModel entries named morechannel.
 */
package com.telneria.module_home.model

data class EditChannelModel(
    val morechannel: List<MoreChannelModel>
)
