package com.telneria.base

import com.obrenex.slcommon.login.util.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The H5 lines' sign-in the channels rest on: a ticket the server doesn't know fails and stores no
 * token, and each valid trade stores new tokens.
 */
@RunWith(RobolectricTestRunner::class)
class H5RegisterHelperTest {

    @Test
    fun onlyAKnownUnusedTicketSignsIn() {
        H5LinesTestLogin.start()
        val store = H5LinesTestLogin.backend.store
        val zhang = store.users.getValue("13800000001")
        assertEquals(false, H5LinesTestLogin.trade("no-such-ticket"))
        assertEquals("", LoginUtils.getInstance().getToken())

        assertEquals(true, H5LinesTestLogin.trade(store.ticket(zhang, 9)))
        val first = LoginUtils.getInstance().getToken()
        assertNotEquals("", first)
        assertEquals(true, H5LinesTestLogin.trade(store.ticket(zhang, 9)))
        assertNotEquals(first, LoginUtils.getInstance().getToken())
    }
}
