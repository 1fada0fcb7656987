/*
 * Sealed, Serializable root of message kinds, with LoginMessage as one subclass.
 */
package com.telneria.xtravel.ws

import java.io.Serializable

sealed class MessageType: Serializable
