/*
 * Holds a list of channel entries and a service type, with appliedRange defaulting to zero.
 */
package com.telneria.module_home.model

data class EditChannelRequestModel(
    val appliedRange: Int = 0,
    val data: List<ChannelData>,
    val serviceType: Int

)
