package com.telneria.lib.common.module_base

import android.os.Looper
import backend.Backend
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.lib.network.xxp.network.config.HttpConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The xsz module's login (GalaxyApplication.initXSZ, then a ticket of the app's own login): the
 * ticket buys tokens, then the user and the user's employee records, cached for the xsz screens.
 */
@RunWith(RobolectricTestRunner::class)
class XszInitUtilsTest {

    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.start()
        XszInitUtils.getInstance().init(RuntimeEnvironment.getApplication())
        // setEnvironment's URL step; its MMKV step needs the device's native library.
        HttpConfig.initBaseUrl(3)
    }

    @After
    fun stop() = backend.stop()

    private fun login(ticket: String): String {
        var result: String? = null
        XszInitUtils.getInstance().setTicket(ticket, object : XszInitUtils.CallBack {
            override fun onSuccess() { result = "ok" }
            override fun onFailedGetToken(message: String) { result = "token: $message" }
            override fun onFailedGetUserInfo(message: String) { result = "user: $message" }
            override fun onFailedGetEmployeeList(message: String) { result = "employees: $message" }
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result!!
    }

    @Test
    fun ticketLogsIntoTheCompanyItWasTakenIn() {
        val zhang = backend.store.users["13800000001"]!!
        zhang.mainCompanyId = "c2"
        assertEquals("ok", login(backend.store.ticket(zhang, 8)))
        assertEquals(zhang.id, RunMemoryCache.getInstance().userCode)
        // Zhang works for c1 and c2; the ticket was taken in c2.
        assertEquals("c2", RunMemoryCache.getInstance().companyCode)
        assertNull(XszInitUtils.sResponseBean)
    }

    @Test
    fun unknownTicketIsRefused() {
        assertEquals("token: 票据无效", login("no-such-ticket"))
        assertNotNull(XszInitUtils.sResponseBean)
    }
}
