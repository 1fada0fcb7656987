package com.telneria.xxf.aOutSDK

import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMHelp
import com.telneria.xxf.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.ref.WeakReference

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

    @get:Rule
    val inPlace = CrmJobs.inPlace()

    @Test
    fun ticketLoginOpensTheCrmMainScreen() {
        // 李四 belongs to one company, so the splash logs in to it without asking.
        val user = backend.store.users.getValue("13800000002")
        val splash = CrmJobs.splash(backend.store.ticket(user, 1))
        CrmJobs.settle()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
        assertTrue(APPHelp.getInstance().isLogined)
        assertTrue(CRMHelp.mIsInCRMEnvironment)
    }

    @Test
    fun aUserOfSeveralCompaniesPicksTheOneToEnter() {
        // 张三 belongs to two companies: the splash asks which one, and the pick is logged in to.
        val user = backend.store.users.getValue("13800000001")
        val splash = CrmJobs.splash(backend.store.ticket(user, 1))
        CrmJobs.settle()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerview)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BaseQuickAdapter<Any?, *>
        assertEquals(2, adapter.data.size)
        adapter.onItemClickListener.onItemClick(adapter, list, 1)
        CrmJobs.settle()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
    }

    @Test
    fun theHomeChannelsCrmPageLogsInWithTheTicketAndLoadsItsShortcuts() {
        // The page the home channel shows (CRMHelp.createCRMHomeFragment): its ticket login runs
        // through CRMHelp's wrapper fragment, which is never added to a screen.
        CrmJobs.init()
        val home = CRMHelp.createCRMHomeFragment(backend.store.ticket(backend.store.users.getValue("13800000002"), 1), "device-token",
            object : CRMBusinessCallback {
                override fun reLoginCRM(retryLoginCount: Int, crmHomeFragment: WeakReference<CRMHomeFragment>?) {}
            })
        CrmJobs.open(home)
        CrmJobs.settled { (home.requireView().findViewById<RecyclerView>(R.id.function_recyclerView).adapter as BaseQuickAdapter<*, *>).data.size > 1 }
    }

    @Test
    fun unknownTicketLeavesTheCrm() {
        val splash = CrmJobs.splash("no-such-ticket")
        CrmJobs.settle()
        assertTrue(splash.isFinishing)
        assertFalse(CRMHelp.mIsInCRMEnvironment)
    }
}
