package com.telneria.base

import android.os.Looper
import backend.Backend
import com.telneria.hrm.baselib.kt.tasks.InitSmartRefreshLayoutTask
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The H5 business lines as the app's start and a home channel set them up (GalaxyApplication.initH5,
 * and the start-up task that gives the refresh layouts their header and footer, then the channel's
 * ticket traded for the lines' tokens), against one backend stand-in. The pages load on their
 * refresh layouts' automatic refresh.
 */
object H5LinesTestLogin {
    val backend: Backend by lazy { Backend.start() }

    /** The app's start, as far as the lines need it. */
    fun start() {
        System.setProperty(Backend.SETTING, backend.url())
        InitSmartRefreshLayoutTask().run()
        H5RegisterHelper.getInstance().setEnvironment(0).init(RuntimeEnvironment.getApplication())
    }

    /** Trades a ticket for the lines' tokens as the channels do: true on success, false on failure. */
    fun trade(ticket: String): Boolean? {
        var traded: Boolean? = null
        H5RegisterHelper.getInstance().refreshToken("XSC", ticket, object : RefreshTokenCallback {
            override fun onSuccess(businessType: String?, msg: String?) { traded = true }
            override fun onFailure(businessType: String?, msg: String?) { traded = false }
        })
        idleUntil { traded != null }
        return traded
    }

    /** Signs the seeded user 13800000001 in on the lines; returns that user. */
    fun login(): backend.Store.User {
        start()
        val zhang = backend.store.users.getValue("13800000001")
        assertEquals(true, trade(backend.store.ticket(zhang, 9)))
        return zhang
    }

    /** Runs the main looper (its clock too) until done, while the server answers on its own threads. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }
}
