/*
 * Holds a picture, a target URL and a list of description lines, and is not Serializable.
 */
package com.telneria.common.h5.model

data class SlCustomerModel(
    val desc: List<String>,
    val pic: String,
    val url: String
)
