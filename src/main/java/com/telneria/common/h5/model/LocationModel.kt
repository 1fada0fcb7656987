/*
 * Wraps a Location with a message and an integer status, and is Serializable.
 */
package com.telneria.common.h5.model

import java.io.Serializable

data class LocationModel(
    val data: Location,
    val msg: String,
    val status: Int
): Serializable
