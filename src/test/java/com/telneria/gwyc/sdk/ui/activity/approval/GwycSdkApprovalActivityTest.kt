package com.telneria.gwyc.sdk.ui.activity.approval

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.telneria.gwyc.sdk.GwycBackend
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.entity.BaseResult
import com.telneria.gwyc.sdk.entity.DataBatchRouteApply
import com.telneria.gwyc.sdk.ui.ActivityLauncher
import com.telneria.gwyc.sdk.ui.activity.agree.GwycSdkAgreeActivity
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.ApplyForModel
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.applicationBody
import com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo.ApplyRouteInfoPresenter
import com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo.IApplyRouteInfoView
import com.telneria.gwyc.sdk.ui.h5.GwycSdkXwlH5WebActivity
import com.telneria.gwyc.sdk.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The trip list (行程列表): an agreed trip that has not started opens its approval page in the web view. */
@RunWith(RobolectricTestRunner::class)
class GwycSdkApprovalActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    @Test
    fun agreedTripNotStartedOpensItsApprovalPage() {
        // 张三 applies for a trip to 虹桥站 and 王五, Northwind's approver, agrees on its page.
        val wang = "s" + GwycBackend.backend.store.users["13800000003"]!!.id + "-c1"
        val routeId = GwycSync.call<BaseResult> { ApplyForModel().getSubmitTripApplyFor(applicationBody(listOf(wang), "虹桥站"), it) }.value!!.data as String
        GwycSync.login("13800000003")
        val page = GwycSync.View(IApplyRouteInfoView::class.java)
        ApplyRouteInfoPresenter(page.view).getBatchRouteApply(routeId)
        GwycSync.idle()
        val processId = (page.last("getBatchRouteApplySucc") as DataBatchRouteApply.DataBean).processId
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewAgreeActivity(from, processId)
        val agree = Robolectric.buildActivity(GwycSdkAgreeActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        agree.findViewById<View>(R.id.agree_submit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_positive).performClick()
        GwycSync.idle()

        // 张三's trip list (全部行程): the newest row, the agreed trip, opens the page the stand-in addresses.
        GwycSync.login("13800000001")
        ActivityLauncher.viewApprovalActivity(from, 0, 0)
        val list = Robolectric.buildActivity(GwycSdkApprovalActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val tab = waitFor { list.supportFragmentManager.fragments.singleOrNull { it.isMenuVisible }?.view }!!
        waitFor { GwycSync.views(tab).firstOrNull { it.id == R.id.item_list_approval_all } }!!.performClick()
        val web = waitFor {
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == GwycSdkXwlH5WebActivity::class.java.name }
        }!!
        val url = web.getStringExtra("h5_url")!!
        assertTrue(url, url.startsWith(GwycBackend.backend.url() + "h5/zt/approval/detail?") && "processInstanceId=$processId" in url)
    }

    @Test
    fun moreMenuOpensBatchClaimWhoseBarCountsTheChosenTrips() {
        // A trip under way in 张三's company, so the claim list has a row.
        val http = com.telneria.gwyc.sdk.utils.GwycHttpUtils.getInstance()
        val begin = hashMapOf<String, Any>("employeeId" to "claim-driver", "companyId" to "c1",
            "expectEndAddressList" to listOf(mapOf("address" to "人民广场", "local" to "31.23,121.47")))
        val trip = GwycBackend.Answer<com.telneria.gwyc.sdk.entity.DataNaviBegin.DataBean>().also { http.beginRoute(begin, it) }.await().data!!
        try {
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            ActivityLauncher.viewApprovalActivity(from, 0, 0)
            val list = Robolectric.buildActivity(GwycSdkApprovalActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
            list.findViewById<View>(R.id.titlebar_iv_right).performClick()
            val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            val entries = GwycSync.texts(menu)
            assertEquals(listOf("筛选", "批量申请"), entries.take(2))
            assertEquals(listOf("批量报销", "编辑行程"), entries.takeLast(2))
            (GwycSync.shownText(menu, "批量报销")!!.parent as View).performClick()

            val claim = Robolectric.buildActivity(GwycSdkReimbursementListActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
            val bar = waitFor { claim.findViewById<View>(R.id.reimbursement_ll_bottom).takeIf { it.isShown } }!!
            val count = claim.findViewById<TextView>(R.id.reimbursement_tv_number)
            assertEquals("0个行程", count.text.toString())
            GwycSync.shownText(bar, "全选")!!.let { (it.parent as View).performClick() }
            val rows = claim.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).adapter!!.itemCount
            assertEquals("${rows}个行程", count.text.toString())
            assertTrue(claim.findViewById<android.widget.CheckBox>(R.id.reimbursement_cb_select).isChecked)
        } finally {
            val end = hashMapOf<String, Any>("routeId" to trip.routeId, "endAddress" to "人民广场", "endLocal" to "31.23,121.47")
            GwycBackend.Answer<com.telneria.gwyc.sdk.entity.DataNaviEnd.DataBean>().also { http.endRouteAndGetDetail(end, it) }.await()
        }
    }
}
