package com.telneria.xfh.ui.mine

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.telneria.xfh.entity.BaseEntity
import com.telneria.xfh.entity.FxOrderData
import com.telneria.xfh.ui.main.XfhSdkManager
import com.telneria.xfh.ui.mine.data.MineData
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Incubation job "the hatch channel's home" (XfhMainFragment's view model): the host's ticket
 * opens the person's registration; the register id then gives the person's distribution bill and
 * whether the person may scan invoices. A ticket the server does not know opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class MineViewModelTest {

    private lateinit var viewModel: MineViewModel

    /** One server for the class: the module keeps its Retrofit (and so the address) once made. */
    companion object {
        private lateinit var backend: Backend

        @JvmStatic
        @BeforeClass
        fun startServer() {
            backend = Backend.start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = backend.stop()
    }

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // What the app's start does (InitOtherChannelSDKTask.initXFH).
        XfhSdkManager.getInstance().init(app, 0)
        viewModel = MineViewModel(app)
    }

    private fun LiveData<BaseEntity>.after(call: () -> Unit): BaseEntity {
        var value: BaseEntity? = null
        observeForever { value = it }
        call()
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value ?: throw AssertionError("no answer")
    }

    @Test
    fun ticketOpensThePersonWithBillAndScanRole() {
        val zhang = backend.store.users.getValue("13800000001")
        val person = viewModel.personInfoResponse.after { viewModel.getPersonInfo(backend.store.ticket(zhang, 1)) }
        assertEquals("1", person.code)
        val registerId = person.getData(MineData::class.java).registerId
        assertEquals(zhang.phone, person.getData(MineData::class.java).phoneNumber)

        val bills = viewModel.fxOrderResponse.after { viewModel.getFxOrder(registerId) }
        assertEquals("10200", bills.code)
        assertEquals(listOf("Northwind Trading", "Harbor Services"), bills.getDataList(FxOrderData::class.java).map { it.sellerCompanyName })

        val scan = viewModel.hasPermissionResponse.after { viewModel.hasScanInvoicePermission(registerId) }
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
        val refused = viewModel.personInfoResponse.after { viewModel.getPersonInfo("not-a-ticket") }
        assertEquals("0", refused.code)
        assertEquals("票据无效", refused.data)
    }
}
