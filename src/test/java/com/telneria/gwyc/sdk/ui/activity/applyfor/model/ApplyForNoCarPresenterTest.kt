/*
 * Drives ApplyForNoCarPresenter against a recording view from GwycSync.View. Each call is followed
 * by GwycSync.idle(), and screen.last(name) then reads what the latest callback of that name
 * received. The rental test reads the month's cars, rents one for two days, and checks that those
 * days show as taken and that the order can be queried. It then checks that a second rental
 * sharing a day fails and leaves the taken days as they were. The application test takes the
 * approvers from the company flow and submits a car application without a car. It then finds the
 * application in the status-4 list and reads it back.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.model

import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.base.UserHelper
import com.telneria.gwyc.sdk.entity.bean.ApplyForUseCarBean
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean
import com.telneria.gwyc.sdk.entity.bean.BusinessApproveBean
import com.telneria.gwyc.sdk.entity.bean.BusinessFlowBean
import com.telneria.gwyc.sdk.entity.bean.CarBean
import com.telneria.gwyc.sdk.entity.bean.CarRentOrderBean
import com.telneria.gwyc.sdk.entity.request.CarApplyRequest
import com.telneria.gwyc.sdk.entity.request.RentCarApplyRequest
import com.telneria.gwyc.sdk.ui.activity.approval.ApprovalModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The presenter of the car application and car rental screens. Rental: the company's cars come
 * with the days already taken in a month; a rental takes a car for its days, and a rental of a
 * taken day is refused. A car application without a car goes to the approver of the company's
 * flow and is under approval.
 */
@RunWith(RobolectricTestRunner::class)
class ApplyForNoCarPresenterTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000002")

    /**
     * Builds a rental for the signed-in staff member. The company and employee come from
     * UserHelper, and the purpose and type are fixed. There is one detail row per given day, all
     * at the same address and coordinates, with the day as startTime.
     */
    private fun rental(carId: String, vararg days: String) = RentCarApplyRequest().apply {
        val user = UserHelper.getInstance()
        companyId = user.loginComId
        employeeId = user.staffId
        carInfoId = carId
        carPurposeId = "p1"
        type = "1"
        detailList = ArrayList(days.map { hashMapOf("address" to "人民广场", "lng" to "121.47", "lat" to "31.23", "startTime" to it) })
    }

    @Test
    fun rentalTakesTheCarsDaysAndATakenDayIsRefused() {
        val screen = GwycSync.View(IApplyForNoCarView::class.java)
        val presenter = ApplyForNoCarPresenter(screen.view)
        // Asks for the cars again on every call, so each assertion sees the taken days as the
        // backend holds them at that moment.
        fun cars(): List<CarBean.DataBean> {
            presenter.getCarsV2("2027", "3")
            GwycSync.idle()
            return (screen.last("getCarsSuc") as CarBean).data
        }
        val car = cars().first()
        // The first car starts the month with no taken days; the later equality checks rely on
        // this.
        assertEquals(emptyList<String>(), car.usedApplyDate)

        presenter.applyRentCar(rental(car.id, "2027-03-10", "2027-03-11"))
        GwycSync.idle()
        // applyRentCarsSuc receives the raw JSON answer, and the new order's id is under data.id.
        val id = (screen.last("applyRentCarsSuc") as JSONObject).getJSONObject("data").getString("id")
        // Exactly the two rented days are now taken, in order.
        assertEquals(listOf("2027-03-10", "2027-03-11"), cars().first { it.id == car.id }.usedApplyDate)
        presenter.queryRentCar(id)
        GwycSync.idle()
        assertEquals(car.id, (screen.last("queryRentCarsSuc") as CarRentOrderBean).data.carInfoId)

        // Its first day is the first rental's second day, so the overlap is one day.
        presenter.applyRentCar(rental(car.id, "2027-03-11", "2027-03-12"))
        GwycSync.idle()
        // called checks only that the failure callback happened, not its message.
        assertTrue(screen.called("applyRentCarsFail"))
        // A refused rental adds nothing: its other, free day does not show as taken either.
        assertEquals(listOf("2027-03-10", "2027-03-11"), cars().first { it.id == car.id }.usedApplyDate)
    }

    @Test
    fun carApplicationWithoutACarIsUnderApprovalWithTheFlowsApprover() {
        val screen = GwycSync.View(IApplyForNoCarView::class.java)
        val presenter = ApplyForNoCarPresenter(screen.view)
        val user = UserHelper.getInstance()
        presenter.getBusinessInfoNoCar(user.loginComId, user.userInfo.id)
        GwycSync.idle()
        // Nodes without assignees add nothing, because of orEmpty; the approvers of all nodes are
        // flattened into one list.
        val approvers = (screen.last("getBusinessFlowSuccess") as BusinessFlowBean).nodes.flatMap { it.assignees.orEmpty() }
        val request = CarApplyRequest().apply {
            companyId = user.loginComId
            employeeId = user.staffId
            carPurposeId = "p1"
            startTime = "2027-04-01 09:00"
            endTime = "2027-04-01 18:00"
            modelNodeVo = BusinessApproveBean().apply {
                nodes = listOf(BusinessApproveBean.ApproveData().apply {
                    activityType = "ExclusiveGateway"
                    // Only each approver's assignee id is copied into the request's single
                    // ExclusiveGateway node.
                    assignees = approvers.map { BusinessApproveBean.ApproveData.AssignData().apply { assignee = it.assignee } }
                })
            }
        }
        presenter.getCarApplyFor(request)
        GwycSync.idle()
        // On failure the message lists every view callback recorded so far.
        assertTrue(screen.calls.toString(), screen.called("getCarApplySuccess"))

        // Status "4" with page "1" and size "10"; the newest application is taken to be the first
        // row.
        val row = GwycSync.call<ApprovalRouteBean> {
            ApprovalModel().getNewUnFinishRoute(null, null, null, "4", null, null, null, "1", "10", it)
        }.value!!.data.data.first()
        // The stored start gains seconds (":00"). The car stays null because none was asked for,
        // and applyStatus is "1".
        assertEquals(listOf("2027-04-01 09:00:00", null, "1"), listOf(row.expectStartTime, row.carInfoId, row.applyStatus))
        presenter.getUseCarApplyInfo(row.id)
        GwycSync.idle()
        val again = (screen.last("getApplyForInfoSuccess") as ApplyForUseCarBean).data
        // The application keeps the flow's approver s1000-c2 as its only assignee.
        assertEquals(listOf("s1000-c2"), again.modelNodeVo.nodes.flatMap { it.assignees }.map { it.assignee })
    }
}
