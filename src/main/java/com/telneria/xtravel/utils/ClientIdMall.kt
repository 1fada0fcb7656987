package com.telneria.xtravel.utils

/** The client id of a business line in an environment ("release" and the others share the ids). */
class ClientIdMall(private val channel: Channel, private val env: String) {
    fun targetClientId(): String = channel.clientId.toString()
}
