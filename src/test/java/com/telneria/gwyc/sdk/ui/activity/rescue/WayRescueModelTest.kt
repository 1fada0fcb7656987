/*
 * Tests the rescue models directly against the backend, signed in as 13800000002. `report()` files
 * a fixed battery-jump breakdown for the signed-in user's company and staff id. `openOrder()`
 * reads that user's open order, and `cancel()` counts as success only when the answer is a success
 * with String data. The tests go through the order's life: report, the one-open-order rule,
 * listing, cancel, and a single complaint.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue

import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.base.UserHelper
import com.telneria.gwyc.sdk.entity.BaseResult
import com.telneria.gwyc.sdk.entity.bean.ComplaintBean
import com.telneria.gwyc.sdk.entity.bean.RescueOrderFormBean
import com.telneria.gwyc.sdk.entity.body.OrderFormDetailBody
import com.telneria.gwyc.sdk.entity.body.RescueOrderFormListBody
import com.telneria.gwyc.sdk.ui.activity.feedback.FeedBackModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Road rescue: a reported breakdown is the staff member's open rescue order until cancelled, and
 * is listed in their rescue orders; a complaint about an order is kept with it.
 */
@RunWith(RobolectricTestRunner::class)
class WayRescueModelTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own model.
     */
    private val model = WayRescueModel()

    @get:Rule
    val signedIn = GwycSignedIn("13800000002")

    /**
     * The whole call result is returned, so callers can check isSucc as well as the data.
     */
    private fun report() = GwycSync.call<RescueOrderFormBean> {
        val user = UserHelper.getInstance()
        model.startRescue(user.loginComId, user.staffId, "搭电", "121.47,31.23", "人民广场", null, null,
                "沪A10003", "大众", "电瓶亏电", "0", "0", "0", "1", it)
    }

    private fun openOrder() = GwycSync.call<OrderFormDetailBody> {
        // The data is null when the user has no open order.
        model.lookOrderForming(UserHelper.getInstance().loginComId, UserHelper.getInstance().staffId, it)
    }.value!!.data

    /** Whether the order was cancelled; the order screen's presenter takes the answer only with a message as its data. */
    private fun cancel(orderNo: String) = GwycSync.call<BaseResult> { RescueOrderModel().getCancelOrder(orderNo, it) }.value!!.run { isSucc && data is String }

    @Test
    fun reportedBreakdownIsTheOpenOrderAndListed() {
        val orderNo = report().value!!.data.resuceOrderNo
        assertEquals(orderNo, openOrder().resuceOrderNo)
        // A second report while the first is still open must be refused.
        assertFalse("one open order at a time", report().value!!.isSucc)
        // Page 1 with 10 rows, no filters; first() expects the new order at the head, with
        // rescueStatus "1".
        val listed = GwycSync.call<RescueOrderFormListBody> { RescueOrderFormListModel().getRescueOrderFormList(null, null, 1, 10, it) }
                .value!!.data.data.first()
        assertEquals(orderNo to "1", listed.resuceOrderNo to listed.rescueStatus)
        // Cancelling here also closes the order this test opened.
        assertTrue(cancel(orderNo))
    }

    @Test
    fun cancelledOrderClosesOnceAndKeepsItsComplaint() {
        val orderNo = report().value!!.data.resuceOrderNo
        assertTrue(cancel(orderNo))
        // Once cancelled, the order is no longer the open one.
        assertNull(openOrder())
        // A second cancel of the same order must fail.
        assertFalse(cancel(orderNo))

        val complaint = FeedBackModel()
        assertTrue(GwycSync.call<BaseResult> { complaint.upComplaint(orderNo, "等待时间过长", it) }.value!!.isSucc)
        // Only one complaint per order is accepted; the second one is refused.
        assertFalse(GwycSync.call<BaseResult> { complaint.upComplaint(orderNo, "再次投诉", it) }.value!!.isSucc)
        val result = GwycSync.call<ComplaintBean> { ComplaintModel().getComplaintResult(orderNo, it) }.value!!.data
        // The stored complaint keeps the first text, read from tickeyContent.
        assertEquals("等待时间过长", result.tickeyContent)
    }
}
