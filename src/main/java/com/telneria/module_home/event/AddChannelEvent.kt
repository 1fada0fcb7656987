/*
 * Defines an event that carries a position and a type code, both defaulting to 0.
 */
package com.telneria.module_home.event

data class AddChannelEvent(var pos: Int = 0, var type: Int = 0)
