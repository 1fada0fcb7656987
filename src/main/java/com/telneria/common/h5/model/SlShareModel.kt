/*
 * Wraps SlShareData with a message and a status that is a String, unlike the Int status in
 * LocationModel.
 */
package com.telneria.common.h5.model

data class SlShareModel(
    val data: SlShareData,
    val msg: String,
    val status: String
)
