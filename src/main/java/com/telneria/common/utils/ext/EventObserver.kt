/*
 * Observes Event-wrapped LiveData and passes on only content that getContentIfNotHandled still
 * returns; a null event or an already handled one is skipped.
 */
package com.telneria.common.utils.ext

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<out T>> {

    override fun onChanged(event: Event<out T>?) {
        event?.getContentIfNotHandled()?.let { value ->
            onEventUnhandledContent(value)
        }
    }
}
