package com.telneria.gwyc.sdk.opensdk

import android.app.Application
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.telneria.gwyc.sdk.GwycBackend
import com.telneria.gwyc.sdk.base.UserHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The company-car entry (home grid sdk:2): the app's ticket logs the user in, the login company's
 * staff id is known after it, a ticket works once, and the office-car home screen is opened.
 */
@RunWith(RobolectricTestRunner::class)
class GWYCManagerTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        GwycBackend.backend
        GWYCManager.init(app, 1, "ybg", false)
    }

    private fun refresh(ticket: String) = GwycBackend.refresh(ticket)

    @Test
    fun ticketLogsInOnceAndOpensTheOfficeCarHome() {
        val store = GwycBackend.backend.store
        val ticket = store.ticket(store.users["13800000001"], 1)

        assertEquals("ok", refresh(ticket))
        assertEquals("c1", UserHelper.getInstance().loginComId)
        assertEquals("s1000-c1", UserHelper.getInstance().staffId)
        assertEquals("1000", refresh(ticket))

        GWYCManager.startOfficeCarActivity(app, ticket, null)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(GwycSdkHomeActivity::class.java.name, started.component!!.className)
        assertEquals(ticket, started.getStringExtra("ticket"))
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
