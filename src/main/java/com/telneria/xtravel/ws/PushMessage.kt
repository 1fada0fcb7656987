/*
 * Immutable value holding one push message's type, data map, text, result code and rid.
 */
package com.telneria.xtravel.ws

data class PushMessage(val type: Int, val data: Map<Any, Any>, val msg: String, val result: Int, val rid: String)
