/*
 * Pairs a name and business type with an optional url and ticket string.
 */
package com.telneria.common.model

data class ChannelItemTest(
  val dictName: String,
  val url: String? = null,
  val businessType: Int,
  val ticket: String? = null,
)
