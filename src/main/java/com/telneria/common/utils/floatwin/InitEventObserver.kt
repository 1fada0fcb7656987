/*
 * A single shared observer that ignores every value it receives.
 */
package com.telneria.common.utils.floatwin

import androidx.lifecycle.Observer

internal object InitEventObserver : Observer<Any?> {
    override fun onChanged(t: Any?) = Unit
}

internal fun initEventObserver(): Observer<Any?> = InitEventObserver
