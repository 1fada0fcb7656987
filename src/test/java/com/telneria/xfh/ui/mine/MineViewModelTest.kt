/*
 * Checks MineViewModel and InVoiceViewMode against the shared test server's seeded store, one call
 * at a time through the after helper. Each test opens a seeded person with a store ticket and
 * takes the register id from the returned MineData. It then uses that id for the bill, the scan
 * permission or the invoice list. The invoice test builds the invoice as JSON with Gson, submits
 * it twice, and asks for the list under two status values.
 */
package com.telneria.xfh.ui.mine

import org.robolectric.RuntimeEnvironment
import com.telneria.xfh.entity.FxOrderData
import com.google.gson.Gson
import com.telneria.xfh.XfhTestServer
import com.telneria.xfh.after
import com.telneria.xfh.ui.h5.InVoiceViewMode
import com.telneria.xfh.ui.h5.InvoiceSubmit
import com.telneria.xfh.ui.mine.data.InvoiceData
import com.telneria.xfh.ui.mine.data.MineData
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Incubation job "the hatch channel's home" (XfhMainFragment's view model): the host's ticket
 * opens the person's registration; the register id then gives the person's distribution bill and
 * whether the person may scan invoices. A ticket the server does not know opens nothing.
 * Job "invoices": an invoice the person submits (InVoiceViewMode) is listed for review, once.
 */
@RunWith(RobolectricTestRunner::class)
class MineViewModelTest {

    private val backend = XfhTestServer.backend
    private lateinit var viewModel: MineViewModel

    @Before
    fun setUp() {
        XfhTestServer.startModule()
        viewModel = MineViewModel(RuntimeEnvironment.getApplication())
    }

    @Test
    fun ticketOpensThePersonWithBillAndScanRole() {
        val zhang = backend.store.users.getValue("13800000001")
        // A store ticket made with 1 for the seeded person; the answer carries code 1 and MineData
        // with the person's register id and phone.
        val person = viewModel.personInfoResponse.after { viewModel.getPersonInfo(backend.store.ticket(zhang, 1)) }
        assertEquals("1", person.code)
        val registerId = person.getData(MineData::class.java).registerId
        assertEquals(zhang.phone, person.getData(MineData::class.java).phoneNumber)

        val bills = viewModel.fxOrderResponse.after { viewModel.getFxOrder(registerId) }
        // The bill answer's success code is 10200, not 1, and it lists the two seller company
        // names in the store's order.
        assertEquals("10200", bills.code)
        assertEquals(listOf("Northwind Trading", "Harbor Services"), bills.getDataList(FxOrderData::class.java).map { it.sellerCompanyName })

        val scan = viewModel.hasPermissionResponse.after { viewModel.hasScanInvoicePermission(registerId) }
        // The permission comes back as data whose string form is true or false; comparing strings
        // keeps the check independent of the data's type.
        assertEquals("true", scan.data.toString())
    }

    @Test
    fun personWithoutTheRoleMayNotScan() {
        val li = backend.store.users.getValue("13800000002")
        val registerId = viewModel.personInfoResponse.after { viewModel.getPersonInfo(backend.store.ticket(li, 1)) }
            .getData(MineData::class.java).registerId
        val scan = viewModel.hasPermissionResponse.after { viewModel.hasScanInvoicePermission(registerId) }
        assertEquals("false", scan.data.toString())
    }

    @Test
    fun unknownTicketOpensNothing() {
        // An unknown ticket gives code 0 with the refusal text as data instead of a MineData.
        val refused = viewModel.personInfoResponse.after { viewModel.getPersonInfo("not-a-ticket") }
        assertEquals("0", refused.code)
        assertEquals("票据无效", refused.data)
    }

    @Test
    fun submittedInvoiceIsListedForReviewOnce() {
        val zhang = backend.store.users.getValue("13800000001")
        val person = viewModel.personInfoResponse.after { viewModel.getPersonInfo(backend.store.ticket(zhang, 1)) }
            .getData(MineData::class.java)
        val invoices = InVoiceViewMode(RuntimeEnvironment.getApplication())
        // The invoice is tied to the person through idCard; priceTaxTotal goes in as the string
        // 106.00 and is listed back as invoiceAmount 106.0.
        val invoice = Gson().toJson(InvoiceSubmit(idCard = person.idNum, invoiceCode = "044001900111", invoiceNum = "80012345",
            invoiceDate = "2026-11-30 00:00:00", priceTaxTotal = "106.00", purchaserName = "Northwind Trading"))

        // The same invoice twice: accepted with code 1, then refused with code 0, so it is listed
        // once.
        assertEquals("1", invoices.voiceSubmit.after { invoices.ocrInvoiceInfo(invoice) }.code)
        assertEquals("0", invoices.voiceSubmit.after { invoices.ocrInvoiceInfo(invoice) }.code)

        // Status 1 with empty filters lists the invoice awaiting review; status 2 lists none,
        // since nothing has passed review.
        val awaiting = viewModel.invoiceListResponse.after { viewModel.getInvoiceList(person.registerId, 1, "", "") }
            .getDataList(InvoiceData::class.java)
        assertEquals(listOf(106.0), awaiting.map { it.invoiceAmount })
        // The list gives the invoice date as its day part only, without the time.
        assertEquals("2026-11-30", awaiting[0].invoiceDateStr)
        val passed = viewModel.invoiceListResponse.after { viewModel.getInvoiceList(person.registerId, 2, "", "") }
        assertEquals(0, passed.getDataList(InvoiceData::class.java).size)
    }
}
