package com.drasafen.android

import android.os.Looper
import backend.Backend
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/** The pay tests' host: a backend stand-in for each test, and the main looper run until a page has its answers. */
abstract class PayHost {

    protected lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = Backend.start()
    }

    @After
    fun stopBackend() = backend.stop()

    protected fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
