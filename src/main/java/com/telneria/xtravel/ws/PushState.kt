/*
 * Four singleton connection states, which WsManager compares by identity to decide whether to
 * connect.
 */
package com.telneria.xtravel.ws

sealed class PushState {
    object CONNECTED : PushState()
    object CONNECTING : PushState()
    object RECONNECT : PushState()
    object DISCONNECTED : PushState()
}
