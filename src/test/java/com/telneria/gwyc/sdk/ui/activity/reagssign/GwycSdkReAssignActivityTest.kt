/*
 * Runs the 转交 flow end to end against the test backend. Logging in by phone number sets which
 * staff member acts, so the same test can submit as one person and act as another. `page()` loads
 * the application through its presenter and reports whether it waits on whoever is logged in. The
 * first test submits an application, hands it on through the real reassign screen and its picker
 * result, then checks it as the new assignee. The second test drives the screen's assignee list
 * alone, to check that 添加 stays hidden once the list is full.
 */
package com.telneria.gwyc.sdk.ui.activity.reagssign

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.base.UserHelper
import com.telneria.gwyc.sdk.entity.BaseResult
import com.telneria.gwyc.sdk.entity.DataBatchRouteApply
import com.telneria.gwyc.sdk.entity.StaffEntity
import com.telneria.gwyc.sdk.ui.ActivityLauncher
import com.telneria.gwyc.sdk.ui.activity.applyfor.SignApprovalActivity
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.ApplyForModel
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.applicationBody
import com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo.ApplyRouteInfoPresenter
import com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo.IApplyRouteInfoView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Handing an approval on (转交): 张三 applies at Northwind to 王五, who picks 张三 on the approval's
 * 转交 screen (car/activiti/transfer); the application then waits on 张三.
 */
@RunWith(RobolectricTestRunner::class)
class GwycSdkReAssignActivityTest {

    /**
     * Each test runs between GwycSync.start() here and stop() after it.
     */
    @Before
    fun setUp() = GwycSync.start()

    @After
    fun tearDown() = GwycSync.stop()

    /** The application's process id, and whether it waits on the logged-in user. */
    private fun page(routeId: String): Pair<String, Boolean> {
        // The presenter is given page.view as its IApplyRouteInfoView; page records the callbacks
        // made on that view, which last() and called() read back.
        val page = GwycSync.View(IApplyRouteInfoView::class.java)
        val presenter = ApplyRouteInfoPresenter(page.view)
        presenter.getBatchRouteApply(routeId)
        GwycSync.idle()
        // The cast requires getBatchRouteApplySucc to have been called with a DataBean; a failed
        // load leaves something else or null here, and the cast throws.
        val processId = (page.last("getBatchRouteApplySucc") as DataBatchRouteApply.DataBean).processId
        // queryTaskId needs the processId from the first answer, so the two calls must run in this
        // order, with idle() between them.
        presenter.queryTaskId(processId)
        GwycSync.idle()
        // Returns true only if queryTaskIdSucc was called for the current login; a call that does
        // not succeed gives false.
        return processId to page.called("queryTaskIdSucc")
    }

    @Test
    fun approverHandsTheApplicationOn() {
        // Logs in as 13800000003 first only to read that user's staffId; staffId is read right
        // after each login, because it follows whoever is logged in.
        GwycSync.login("13800000003")
        val wang = UserHelper.getInstance().staffId
        GwycSync.login("13800000001")
        val zhang = UserHelper.getInstance().staffId
        // 13800000001 submits with wang as the approver; the answer's data is the new route id,
        // and `!!` or the cast fails the test if the submit gave no value.
        val routeId = GwycSync.call<BaseResult> { ApplyForModel().getSubmitTripApplyFor(applicationBody(listOf(wang), "浦东机场"), it) }.value!!.data as String
        GwycSync.login("13800000003")
        // Back as wang, the approver, the application must be waiting on him before the hand-over.
        val (processId, waitsOnWang) = page(routeId)
        assertTrue(waitsOnWang)

        // A bare Activity launches the screen through ActivityLauncher; the intent it started is
        // then used to build the reassign screen, so that screen gets the launcher's extras.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewReassignActivity(from, processId)
        val screen = Robolectric.buildActivity(GwycSdkReAssignActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // rl_add is looked up by id among all the views under the window, then clicked to open the
        // picker.
        GwycSync.views(screen.window.decorView).first { it.id == R.id.rl_add }.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(SignApprovalActivity::class.java.name, picker.intent.component!!.className)
        val picked = arrayListOf(StaffEntity().apply { staffId = zhang; name = "张三" })
        // The picker's answer is faked: RESULT_OK, with the one-person list under
        // SignApprovalActivity.RESULT_DATA.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra(SignApprovalActivity.RESULT_DATA, picked))
        GwycSync.idle()
        // One assignee at most: the picked person shows, and 添加 goes.
        assertEquals(listOf("张三", "删除"), GwycSync.texts(screen.findViewById(R.id.reassign_to)))
        screen.findViewById<EditText>(R.id.reassign_et).setText("请张三代为审批")
        // Submitting asks for confirmation in a dialog, and tv_dialog_positive is its confirm
        // button.
        screen.findViewById<View>(R.id.reassign_submit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_positive).performClick()
        GwycSync.idle()

        // The screen finishes itself only after the transfer has been accepted.
        assertTrue(screen.isFinishing)
        GwycSync.login("13800000001")
        // As 张三, page() must now report that the application waits on him; only the Boolean is
        // checked, not the process id.
        assertTrue(page(routeId).second)
    }

    /** 转交 takes one person: one added to its list (addStaffs) fills it, so 添加 goes and the list draws. */
    @Test
    fun personAddedUpToTheLimitLeavesNoAdd() {
        GwycSync.login("13800000001")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // No assertion in this test uses the process id "p1"; it only lets the screen open.
        ActivityLauncher.viewReassignActivity(from, "p1")
        val screen = Robolectric.buildActivity(GwycSdkReAssignActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val to = screen.findViewById<com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalUserView>(R.id.reassign_to)
        to.addStaffs(listOf(StaffEntity().apply { staffId = "s2"; name = "李四" }))
        GwycSync.idle()
        // After one addStaffs call with one person, the list shows that person and a delete, with
        // no 添加.
        assertEquals(listOf("李四", "删除"), GwycSync.texts(to))
        // Made editable again (setIsShowButton, as a business flow's answer does), the full list still has no 添加.
        to.setIsShowButton(true)
        // idle() runs again after setIsShowButton, so the list has redrawn before it is read.
        GwycSync.idle()
        assertEquals(listOf("李四", "删除"), GwycSync.texts(to))
    }
}
