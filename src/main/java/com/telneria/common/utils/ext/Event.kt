package com.telneria.common.utils.ext

/**
 * A LiveData value that is handed out once: getContentIfNotHandled returns the content the first
 * time and null afterwards; peekContent always returns it.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
