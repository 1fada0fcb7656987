package com.telneria.common.network

/** The account was signed in elsewhere; the message is shown before the user logs in again. */
class SingleSignOnThrowable(message: String?) : RuntimeException(message)
