package com.telneria.xxf.aOutSDK

import android.Manifest
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMHelp
import com.telneria.xxf.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * CRM job "log in to the CRM inside the app with a ticket": CRMHelp.gotoCRM opens the CRM splash
 * screen, which exchanges the host's ticket for a CRM session (tenants, ticket login, user info)
 * against the backend stand-in and opens the CRM main screen.
 */
@RunWith(RobolectricTestRunner::class)
class CrmTicketLoginTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }

    private fun openSplash(ticket: String): CRMSplashActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        CRMHelp.initCRM(CRMHelp.CRMOnlineEnv, app)
        CRMHelp.gotoCRM(ticket, "device-token")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CRMSplashActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(CRMSplashActivity::class.java, intent).setup().get()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun ticketLoginOpensTheCrmMainScreen() {
        // 李四 belongs to one company, so the splash logs in to it without asking.
        val user = backend.store.users.getValue("13800000002")
        val splash = openSplash(backend.store.ticket(user, 1))
        var next: android.content.Intent? = null
        waitFor { next = shadowOf(splash).nextStartedActivity; next != null || splash.isFinishing }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(APPHelp.getInstance().isLogined)
        assertTrue(CRMHelp.mIsInCRMEnvironment)
    }

    @Test
    fun aUserOfSeveralCompaniesPicksTheOneToEnter() {
        // 张三 belongs to two companies: the splash asks which one, and the pick is logged in to.
        val user = backend.store.users.getValue("13800000001")
        val splash = openSplash(backend.store.ticket(user, 1))
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerview)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BaseQuickAdapter<Any?, *>
        assertEquals(2, adapter.data.size)
        adapter.onItemClickListener.onItemClick(adapter, list, 1)
        var next: android.content.Intent? = null
        waitFor { next = shadowOf(splash).nextStartedActivity; next != null || splash.isFinishing }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun unknownTicketLeavesTheCrm() {
        val splash = openSplash("no-such-ticket")
        waitFor { splash.isFinishing }
        assertTrue(splash.isFinishing)
        assertFalse(CRMHelp.mIsInCRMEnvironment)
    }
}
