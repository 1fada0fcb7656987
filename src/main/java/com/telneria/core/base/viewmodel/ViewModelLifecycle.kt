/*
 * One method per lifecycle event is marked with OnLifecycleEvent, so the lifecycle runtime calls
 * it on an implementing view model when the page reaches that event. Every implementor must
 * provide all seven methods.
 */
package com.telneria.core.base.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/** A ViewModel that follows its page's lifecycle once added as the page's observer. */
interface ViewModelLifecycle : LifecycleObserver {
    /**
     * Runs on every event alongside the matching specific method, and receives the owner and the
     * event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onAny(owner: LifecycleOwner, event: Lifecycle.Event)

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy()
}
