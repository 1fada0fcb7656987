/*
 * Holds applicationBody, the trip application the other tests submit, and the tests of
 * ApplyForPresenter. applicationBody puts every given approver into one ExclusiveGateway step. The
 * first test takes the approvers from the company flow and submits through the presenter. It then
 * checks the trip first through ApprovalPresenter's status-4 list and then on the trip list
 * screen. The second test submits two faulty applications and checks that both failures come back
 * in order with their messages.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.model

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.base.UserHelper
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean
import com.telneria.gwyc.sdk.entity.bean.BusinessApproveBean
import com.telneria.gwyc.sdk.entity.bean.BusinessFlowBean
import com.telneria.gwyc.sdk.entity.body.GoingTripAddressBody
import com.telneria.gwyc.sdk.entity.body.SubmitApplyForBody
import com.telneria.gwyc.sdk.ui.ActivityLauncher
import com.telneria.gwyc.sdk.ui.activity.approval.ApprovalListFragment
import com.telneria.gwyc.sdk.ui.activity.approval.ApprovalPresenter
import com.telneria.gwyc.sdk.ui.activity.approval.GwycSdkApprovalActivity
import com.telneria.gwyc.sdk.ui.activity.approval.IApprovalView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The application a logged-in staff member submits, the way the apply screen builds it: to the
 * approvers of the company's flow (an "any one of them" step), leaving in an hour for two hours.
 */
fun applicationBody(approvers: List<String>, end: String): SubmitApplyForBody {
    // Company and staff ids come from the signed-in user at call time, so a later GwycSync.login
    // changes whose application this builds.
    val user = UserHelper.getInstance()
    val step = BusinessApproveBean.ApproveData().apply {
        activityType = "ExclusiveGateway"
        // The step's name counts the approvers, for example "1人或签" for one. An empty list gives
        // "0人或签" and no assignees.
        activityName = "${approvers.size}人或签"
        assignees = approvers.map { staff ->
            BusinessApproveBean.ApproveData.AssignData().apply {
                assignee = staff
                activityType = "UserTask"
            }
        }
    }
    // Leaves 3,600,000 ms (one hour) from now and ends 7,200,000 ms (two hours) after that. Both
    // times go in as epoch-millisecond strings.
    val start = System.currentTimeMillis() + 3_600_000
    // The constructor is positional. The fixed parts are type "2", departure 静安寺, purpose "p1" and
    // reason 拜访客户. There is one destination with index "0", named by end, with fixed coordinates.
    return SubmitApplyForBody(null, "2", user.loginComId, user.staffId, null, null, null, null,
            start.toString(), (start + 7_200_000).toString(), "静安寺", "121.44,31.22",
            listOf(GoingTripAddressBody("0", end, "121.47,31.23")), null, "p1", "拜访客户", null,
            BusinessApproveBean().apply { nodes = listOf(step) }, null, null)
}

/** Applying for a trip: the company's flow names the approver, and the submitted application is under approval. */
@RunWith(RobolectricTestRunner::class)
class ApplyForPresenterTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000002")

    @Test
    fun applicationGoesToTheCompanysApproverAndIsUnderApproval() {
        val screen = GwycSync.View(IApplyForView::class.java)
        val presenter = ApplyForPresenter(screen.view)
        val user = UserHelper.getInstance()
        presenter.getBusinessInfo(user.loginComId, user.userInfo.id)
        GwycSync.idle()
        val flow = screen.last("getBusinessFlowSuccess") as BusinessFlowBean
        val approvers = flow.nodes.flatMap { it.assignees.orEmpty() }
        // The flow names one approver. The assignee's activityName carries the approver's name,
        // here 张三.
        assertEquals(listOf("s1000-c2" to "张三"), approvers.map { it.assignee to it.activityName })

        presenter.getSubmitTrip(applicationBody(approvers.map { it.assignee }, "人民广场"))
        GwycSync.idle()
        assertTrue(screen.calls.toString(), screen.called("getSubmitTripSuccess"))

        // The trip list's "under approval" tab (status 4) shows it.
        val list = GwycSync.View(IApprovalView::class.java)
        // Status "4", page "1", size "10"; getNewFinishRouteSuccess receives the page of rows.
        ApprovalPresenter(list.view).getNewFinishRoute(null, null, null, "4", null, null, null, "1", "10")
        GwycSync.idle()
        val row = (list.last("getNewFinishRouteSuccess") as ApprovalRouteBean).data.data.first()
        assertEquals("1", row.applyStatus)
        assertEquals("人民广场", row.expectEndAddress)

        // The trip list screen, opened as the apply screen opens it after a submit, draws the row
        // (below the list's header) on its "all" tab.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewApprovalActivity(from, 0, 0)
        val trips = Robolectric.buildActivity(GwycSdkApprovalActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        GwycSync.idle()
        // The tab whose fragment has its menu visible is the one on screen; single fails if none
        // or more than one is.
        val all = trips.supportFragmentManager.fragments.filterIsInstance<ApprovalListFragment>().single { it.isMenuVisible }
        val rows = all.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // findViewHolderForAdapterPosition gives null for a row not laid out, and the !! then
        // stops the test.
        val drawn = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("人民广场", drawn.findViewById<TextView>(R.id.tv_end_address).text.toString())
    }

    @Test
    fun applicationWithoutAnApproverOrWithAnotherCompanysCarIsRefused() {
        val screen = GwycSync.View(IApplyForView::class.java)
        val presenter = ApplyForPresenter(screen.view)
        // No approvers: the step has no assignees.
        presenter.getSubmitTrip(applicationBody(emptyList(), "人民广场"))
        // car1 belongs to another company than the signed-in user's.
        presenter.getSubmitTrip(applicationBody(listOf("s1000-c2"), "人民广场").apply { carInfoId = "car1" })
        // Both submits run before one idle, and the recorded calls keep their order.
        GwycSync.idle()
        // screen.calls holds every callback as a name-to-argument pair. Equality means there were
        // exactly these two failures and no success.
        assertEquals(listOf("getSubmitTripFailure" to "请选择审批人", "getSubmitTripFailure" to "车辆不属于该企业"), screen.calls)
    }
}
