/*
 * Exercises OrderFormModel's list, pay and cancel calls against the backend for one signed-in
 * user, with orders placed through OilPayModel's wallet call. tab reads the first page of one
 * status, and each test follows one order's place and status across tabs before and after each
 * call. A second pay and a second cancel of the same order are expected to fail, and a cancelled
 * order cannot be paid. The pay test ends by opening the order's detail through GWYCManager,
 * expecting no failure callback and an intent for GwycSdkOilOrderInfoActivity carrying the order
 * number.
 */
package com.telneria.gwyc.sdk.ui.activity.orader

import android.app.Activity
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.base.UserHelper
import com.telneria.gwyc.sdk.entity.CreateOrderByAcct
import com.telneria.gwyc.sdk.entity.DataCreateOrderByAcct
import com.telneria.gwyc.sdk.entity.bean.OrderFormBean
import com.telneria.gwyc.sdk.entity.bean.OrderFormDeleteBean
import com.telneria.gwyc.sdk.entity.request.PayRequest
import com.telneria.gwyc.sdk.opensdk.GWYCManager
import com.telneria.gwyc.sdk.opensdk.OnTicketListener
import com.telneria.gwyc.sdk.ui.activity.oil.order.OilPayModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Orders and payments: a fuel order placed at a station waits to be paid in the order list; paid
 * from the list it moves to the completed tab, and the order number opens its detail screen.
 */
@RunWith(RobolectricTestRunner::class)
class OrderFormModelTest {

    /**
     * One model serves every call in a test.
     */
    private val model = OrderFormModel()

    /**
     * Each test runs under this rule, built with the user's phone number.
     */
    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    /**
     * Same order as on the list screen: 200.00 of 92# at st1; GwycSync.call returns the callback's
     * result.
     */
    private fun placeFuelOrder(): DataCreateOrderByAcct.DataBean {
        val request = CreateOrderByAcct().apply {
            companyId = UserHelper.getInstance().loginComId
            oilStationId = "st1"
            oilStationName = "人民广场加油站"
            oilQuality = "92#"
            oilPrice = "7.60"
            oilTotalAmount = "200.00"
            oilActualAmount = "200.00"
        }
        return GwycSync.call<DataCreateOrderByAcct> { OilPayModel().createOrderByWallet(request, it) }.value!!.data
    }

    /** The order list's records of one tab: null all, "0" to pay, "1" completed, "2" cancelled. */
    private fun tab(status: String?): List<OrderFormBean.DataBean.RecordsBean> {
        val user = UserHelper.getInstance()
        return GwycSync.call<OrderFormBean> {
            // Passes company, status and user id, page "1" and size "10", with the other filters
            // null; the order is searched among these ten records only.
            model.getOrderForm(user.loginComId, status, null, null, null, null, user.userInfo.id, "1", "10", null, null, null, it)
        }.value!!.data.records
    }

    @Test
    fun fuelOrderIsPaidFromTheListOnce() {
        val order = placeFuelOrder()
        // A newly placed order is listed under "0" with status 0.
        val unpaid = tab("0").first { it.orderNo == order.orderNo }
        assertEquals(0, unpaid.status)

        // The pay request is built from the listed record, as the list would build it.
        val pay = PayRequest.getPayRequest(unpaid)
        assertTrue(GwycSync.call<DataCreateOrderByAcct> { model.pay(pay, it) }.value!!.isSucc)
        // Once paid, the order leaves the to-pay tab and appears under "1" with status 1.
        assertTrue(tab("0").none { it.orderNo == order.orderNo })
        assertEquals(1, tab("1").first { it.orderNo == order.orderNo }.status)
        // The same request again is refused, so an order is paid once.
        assertEquals(false, GwycSync.call<DataCreateOrderByAcct> { model.pay(pay, it) }.value!!.isSucc)

        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        var failure: String? = null
        // The listener only records a failure; onSuccess and onBefore are left empty.
        GWYCManager.startOrderDetailActivity(from, null, order.orderNo, object : OnTicketListener {
            override fun onSuccess() {}
            override fun onBefore() {}
            override fun onFailure(errorCode: Int, errorMsg: String) {
                failure = "$errorCode $errorMsg"
            }
        })
        // Lets any posted work finish before the failure and the started intent are checked.
        GwycSync.idle()
        assertEquals(null, failure)
        val detail = shadowOf(from).nextStartedActivity
        // Compared on the part after the last dot of the short class name.
        assertEquals("GwycSdkOilOrderInfoActivity", detail.component!!.shortClassName.substringAfterLast('.'))
        assertEquals(order.orderNo, detail.getStringExtra("orderNumber"))
    }

    @Test
    fun onlyAnUnpaidOrderIsCancelled() {
        val order = placeFuelOrder()
        val userId = UserHelper.getInstance().userInfo.id
        // Cancelling an unpaid order succeeds, and it then shows under "2".
        assertTrue(GwycSync.call<OrderFormDeleteBean> { model.getCancelOrderForm(order.orderNo, userId, it) }.value!!.isSucc)
        assertNotNull(tab("2").firstOrNull { it.orderNo == order.orderNo })
        // A second cancel of the same order is refused.
        assertEquals(false, GwycSync.call<OrderFormDeleteBean> { model.getCancelOrderForm(order.orderNo, userId, it) }.value!!.isSucc)
        // tab(null) lists every status, so the cancelled order is found there.
        val pay = PayRequest.getPayRequest(tab(null).first { it.orderNo == order.orderNo })
        // Paying the cancelled order is refused.
        assertEquals(false, GwycSync.call<DataCreateOrderByAcct> { model.pay(pay, it) }.value!!.isSucc)
    }
}
