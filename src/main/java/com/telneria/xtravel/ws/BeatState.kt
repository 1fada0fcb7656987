/*
 * Two heartbeat states: ready to send, or a send in progress.
 */
package com.telneria.xtravel.ws

sealed class BeatState {
    object Ready2Send : BeatState()
    object InSending : BeatState()
}
