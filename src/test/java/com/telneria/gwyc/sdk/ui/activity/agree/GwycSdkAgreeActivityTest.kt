/*
 * Follows one trip application from submission to decision. apply submits it as the applicant with
 * approver s1000-c2, and switchApproverToHarbor logs the approver in and moves his login company
 * to c2. page asks ApplyRouteInfoPresenter for the process id and whether the logged-in user has a
 * task on it. decide opens the agree or reject screen and confirms it, and applicantsRow finds the
 * route in one of the applicant's list tabs. Presenters report to GwycSync.View proxies, whose
 * recorded calls are read after GwycSync.idle. tearDown sets the approver's login company back to
 * c1.
 */
package com.telneria.gwyc.sdk.ui.activity.agree

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.base.UserHelper
import com.telneria.gwyc.sdk.entity.BaseResult
import com.telneria.gwyc.sdk.entity.DataBatchRouteApply
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean
import com.telneria.gwyc.sdk.ui.ActivityLauncher
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.ApplyForModel
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.applicationBody
import com.telneria.gwyc.sdk.ui.activity.approval.ApprovalPresenter
import com.telneria.gwyc.sdk.ui.activity.approval.IApprovalView
import com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo.ApplyRouteInfoPresenter
import com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo.IApplyRouteInfoView
import com.telneria.gwyc.sdk.ui.activity.reject.GwycSdkRejectActivity
import com.telneria.gwyc.sdk.ui.activity.user.userinfo.UserInfoModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Approving: 李四 applies in Harbor Services, whose other staff member 张三 approves; 张三 works
 * in Harbor after switching his login company there. The application's page lets its approver
 * decide, and the agree and reject screens send the decision.
 */
@RunWith(RobolectricTestRunner::class)
class GwycSdkAgreeActivityTest {

    private val applicant = "13800000002"
    private val approver = "13800000001"

    @Before
    fun setUp() {
        GwycSync.start()
    }

    @After
    fun tearDown() {
        // The approver is logged in before setLoginCompany, so the reset applies to him whichever
        // user the test ended with.
        GwycSync.login(approver)
        GwycSync.call<BaseResult> { UserInfoModel().setLoginCompany("c1", it) }
        GwycSync.stop()
    }

    /** 李四's application to 张三; its route id. */
    private fun apply(end: String): String {
        GwycSync.login(applicant)
        // The submit result's data is the new route id, read as a String.
        return GwycSync.call<BaseResult> { ApplyForModel().getSubmitTripApplyFor(applicationBody(listOf("s1000-c2"), end), it) }.value!!.data as String
    }

    private fun switchApproverToHarbor() {
        GwycSync.login(approver)
        assertTrue(GwycSync.call<BaseResult> { UserInfoModel().setLoginCompany("c2", it) }.value!!.isSucc)
        // Logging in again after the switch is what the next line relies on to see the c2 staff id
        // in UserHelper.
        GwycSync.login(approver)
        assertEquals("s1000-c2", UserHelper.getInstance().staffId)
    }

    /** The application's page as the logged-in user sees it: its process id, and whether it waits on them. */
    private fun page(routeId: String): Pair<String, Boolean> {
        val page = GwycSync.View(IApplyRouteInfoView::class.java)
        val presenter = ApplyRouteInfoPresenter(page.view)
        // Two steps in this order: the route gives the process id, then queryTaskId runs on that
        // id.
        presenter.getBatchRouteApply(routeId)
        GwycSync.idle()
        val processId = (page.last("getBatchRouteApplySucc") as DataBatchRouteApply.DataBean).processId
        presenter.queryTaskId(processId)
        GwycSync.idle()
        // Whether queryTaskIdSucc was reached is read as the application waiting on the logged-in
        // user.
        return processId to page.called("queryTaskIdSucc")
    }

    /** Opens the decision screen the application's page opens, writes the comment and confirms. */
    private fun decide(open: (Activity, String) -> Unit, processId: String, comment: String, field: Int, submit: Int): Activity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        open(from, processId)
        val intent = shadowOf(from).nextStartedActivity
        // The screen class is taken from the launched intent, so one helper serves both the agree
        // and the reject screen.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val screen = Robolectric.buildActivity(type, intent).setup().get()
        screen.findViewById<EditText>(field).setText(comment)
        screen.findViewById<View>(submit).performClick()
        // The confirm dialog's positive button sends the decision; idle lets the request finish
        // before the screen is returned.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_positive).performClick()
        GwycSync.idle()
        return screen
    }

    private fun applicantsRow(routeId: String, tab: String): ApprovalRouteBean.ApprovalBean.RouteData? {
        GwycSync.login(applicant)
        val list = GwycSync.View(IApprovalView::class.java)
        // Asks for page 1 with 10 rows of the given tab; a route outside that page reads as
        // absent.
        ApprovalPresenter(list.view).getNewFinishRoute(null, null, null, tab, null, null, null, "1", "10")
        GwycSync.idle()
        // Null when the route is not among that tab's rows.
        return (list.last("getNewFinishRouteSuccess") as ApprovalRouteBean).data.data.firstOrNull { it.id == routeId }
    }

    @Test
    fun approverAgreesAndTheApplicationIsReadyToGo() {
        val routeId = apply("虹桥站")
        switchApproverToHarbor()
        val (processId, waitsOnMe) = page(routeId)
        assertTrue(waitsOnMe)

        val screen = decide(ActivityLauncher::viewAgreeActivity, processId, "同意", R.id.agree_et, R.id.agree_submit)
        assertTrue(screen.isFinishing)
        assertFalse("its page still opens for its approver, waiting on nobody", page(routeId).second)
        // After agreeing, the applicant's tab "2" lists the route with applyStatus "2".
        assertEquals("2", applicantsRow(routeId, "2")!!.applyStatus)
    }

    @Test
    fun rejectedApplicationIsDecidedOnceAndOnlyByItsApprover() {
        val routeId = apply("浦东机场")
        // Only the applicant is logged in at this point, and the page must not wait on him.
        assertFalse("the applicant does not decide", page(routeId).second)

        switchApproverToHarbor()
        val processId = page(routeId).first
        val screen = decide(ActivityLauncher::viewRejectActivity, processId, "时间冲突", R.id.reject_et, R.id.reject_submit)
        assertTrue(screen is GwycSdkRejectActivity && screen.isFinishing)
        assertFalse("no longer waits on its approver", page(routeId).second)

        val row = applicantsRow(routeId, "0")
        assertNotNull(row)
        // A rejected route is in tab "0" with applyStatus "3" and is absent from tab "4".
        assertEquals("3", row!!.applyStatus)
        assertEquals(null, applicantsRow(routeId, "4"))
    }
}
