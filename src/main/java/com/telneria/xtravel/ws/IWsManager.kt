/*
 * Contract for a WebSocket connection manager: start, reconnect and stop a connection, read or set
 * its PushState, and send text or binary frames.
 */
package com.telneria.xtravel.ws

import okhttp3.WebSocket
import okio.ByteString

interface IWsManager {
    fun startConnect(url: String)
    fun reconnect(url: String)
    fun stopConnect()
    fun isWsConnected(): Boolean
    fun getCurrentStatus(): PushState
    fun setCurrentStatus(currentStatus: PushState)
    fun sendMessage(msg: String): Boolean
    fun sendMessage(byteString: ByteString): Boolean
    fun getWebSocket(): WebSocket?
}
