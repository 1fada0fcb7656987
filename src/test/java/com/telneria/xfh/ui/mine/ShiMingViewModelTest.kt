/*
 * Runs ShiMingViewModel calls in the order a person closes a business: open the person with a
 * ticket, list the registered sites, read a site's cancel state, apply, then try to apply and
 * re-apply again. The local state function asks the server for cancelApplyState afresh after each
 * step.
 */
package com.telneria.xfh.ui.mine

import android.app.Dialog
import com.telneria.xfh.XfhTestServer
import com.telneria.xfh.after
import com.telneria.xfh.ui.mine.data.MineData
import com.telneria.xfh.ui.mine.data.PersonExtendContainer
import com.telneria.xfh.ui.mine.data.SiteListResponse
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Incubation job "close a business" (CancelSiteListActivity, WriteOffActivity): the person picks
 * one of the registered businesses and applies to close it; the application is then pending, is
 * not taken twice, and can't be re-applied for unless it was refused.
 */
@RunWith(RobolectricTestRunner::class)
class ShiMingViewModelTest {

    private val backend = XfhTestServer.backend
    private lateinit var viewModel: ShiMingViewModel

    @Before
    fun setUp() {
        XfhTestServer.startModule()
        viewModel = ShiMingViewModel(RuntimeEnvironment.getApplication())
    }

    @Test
    fun applicationToCloseIsPendingAndTakenOnce() {
        val zhang = backend.store.users.getValue("13800000001")
        val mine = MineViewModel(RuntimeEnvironment.getApplication())
        val registerId = mine.personInfoResponse.after { mine.getPersonInfo(backend.store.ticket(zhang, 1)) }
            .getData(MineData::class.java).registerId

        // The second argument is the string 1; sites come back in the store's order, and the first
        // one is the site the test closes.
        val sites = viewModel.siteListResponse.after { viewModel.getSiteList(registerId, "1") }
            .getData(SiteListResponse::class.java).registerSiteList
        assertEquals(listOf("Northwind Trading", "Harbor Services"), sites.map { it.registerSiteName })
        val site = sites[0].registerSiteId
        fun state() = viewModel.personExtendResponse.after { viewModel.getPersonExtend(registerId, site) }
            .getData(PersonExtendContainer::class.java).personExtend.cancelApplyState
        // -1 while no application has been made for the site.
        assertEquals(-1, state())

        // A plain Dialog on the application context, passed because both apply calls take one; the
        // test never shows it.
        val dialog = Dialog(RuntimeEnvironment.getApplication())
        assertEquals("1", viewModel.cancelApplyResponse.after { viewModel.cancelApply2(dialog, registerId, site) }.code)
        // After applying, the state is 0, pending. A second application is refused, and
        // re-applying is refused too, because the pending application was not refused.
        assertEquals(0, state())
        assertEquals("0", viewModel.cancelApplyResponse.after { viewModel.cancelApply2(dialog, registerId, site) }.code)
        assertEquals("0", viewModel.cancelApplyResponse.after { viewModel.reCancelApply(dialog, registerId, site) }.code)
    }
}
