/*
 * The single LoginMessage value of the sealed, Serializable MessageType hierarchy.
 */
package com.telneria.xtravel.ws

object LoginMessage : MessageType()
