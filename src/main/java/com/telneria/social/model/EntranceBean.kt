/*
 * Pairs an optional number with an optional name, both mutable and null by default.
 */
package com.telneria.social.model

data class EntranceBean(
    var number: Int? = null,
    var name: String? = null
)
