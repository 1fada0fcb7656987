/*
 * Immutable value record; as a data class, its equality and copy cover all five constructor
 * fields.
 */
package com.telneria.core.model.enterprise

data class SmsDetail(val inviteId: Long, val name: String, val phone: String, val seekerId: Long, val status: Int) {
}
