package com.telneria.gwyc.sdk.ui.activity.batchapply

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean
import com.telneria.gwyc.sdk.ui.ActivityLauncher
import com.telneria.gwyc.sdk.ui.activity.approval.ApprovalCompileModel
import com.telneria.gwyc.sdk.ui.activity.approval.GwycSdkApprovalActivity
import com.telneria.gwyc.sdk.ui.activity.batchapply.routelist.GwycSdkApplyRouteListActivity
import com.telneria.gwyc.sdk.entity.DataBatchRouteApply
import com.telneria.gwyc.sdk.entity.DataRouteInfo
import com.telneria.gwyc.sdk.entity.DataUnStartRoute
import com.telneria.gwyc.sdk.ui.activity.agree.GwycSdkAgreeActivity
import com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo.ApplyRouteInfoPresenter
import com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo.IApplyRouteInfoView
import com.telneria.gwyc.sdk.ui.usercar.info.RouteInfoModel
import com.telneria.gwyc.sdk.ui.usercar.navi.UnStartRouteModel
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

/**
 * 批量申请: 张三's ended trip that no application names yet, picked on the trip list, goes to the
 * batch form, whose car strip lists his company's cars free at the trip's time, the first chosen; the
 * application submitted starts and ends where the trip did; once agreed it is a claim for the trip, not a trip to start.
 */
@RunWith(RobolectricTestRunner::class)
class GwycSdkBatchApplyForActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    @Test
    fun pickedTripsFormListsTheFreeCarsSideBySideATouchChoosesOneAndTheApplicationKeepsTheirStartAndEnd() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewApplyRouteListActivity(from)
        val trips = Robolectric.buildActivity(GwycSdkApplyRouteListActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val tripList = waitFor { trips.findViewById<RecyclerView>(R.id.recycler_view).takeIf { it.childCount > 0 } }!!
        // The trip without an uploaded track reads its km start to end, as 行程列表 and 批量报销 do.
        assertEquals("2.80 km", tripList.getChildAt(0).findViewById<TextView>(R.id.item_list_approval_card_distance).text.toString())
        trips.findViewById<View>(R.id.apply_route_tv_select_all).performClick()
        GwycSync.idle()
        trips.findViewById<View>(R.id.apply_route_btn).performClick()
        val intent = waitFor { shadowOf(trips).nextStartedActivity }!!
        assertEquals(GwycSdkBatchApplyForActivity::class.java.name, intent.component!!.className)

        val form = Robolectric.buildActivity(GwycSdkBatchApplyForActivity::class.java, intent).setup().get()
        val strip = waitFor { form.findViewById<RecyclerView>(R.id.rv_car).takeIf { it.isShown && it.childCount == 2 } }!!
        assertEquals("实际总里程：2.80km", form.findViewById<TextView>(R.id.tv_all_mileage).text.toString())
        val cards = (0 until strip.childCount).map { strip.getChildAt(it) }
        assertEquals(listOf(listOf("沪A10001", "大众"), listOf("沪A10002", "别克")), cards.map { GwycSync.texts(it) })
        assertEquals(listOf(true, false), cards.map { it.findViewById<View>(R.id.iv_choose).isShown })
        // The cards stand side by side, each with its picture.
        assertEquals(cards[0].top, cards[1].top)
        cards.forEach { assertEquals(true, it.findViewById<View>(R.id.iv_car).width > 0 && it.findViewById<TextView>(R.id.tv_car_num).width > 0) }

        // Touching the second card chooses it instead.
        cards[1].performClick()
        GwycSync.idle()
        assertEquals(listOf(false, true), (0 until strip.childCount).map { strip.getChildAt(it).findViewById<View>(R.id.iv_choose).isShown })

        // With a reason picked, 申请用车: 行程列表's newest row is the trip last week from 人民广场 to 静安寺.
        form.findViewById<View>(R.id.ll_use_car_reason).performClick()
        val reasons = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { reasons.getChildAt(0) }!!.performClick()
        // The user's next tap comes well after this one (the form ignores a tap within 0.8 s).
        GwycSync.start()
        form.findViewById<View>(R.id.bt_apply_for).performClick()
        GwycSync.idle()
        ActivityLauncher.viewApprovalActivity(form)
        val list = Robolectric.buildActivity(GwycSdkApprovalActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        val tab = waitFor { list.supportFragmentManager.fragments.singleOrNull { it.isMenuVisible }?.view }!!
        val row = waitFor { GwycSync.views(tab).firstOrNull { it.id == R.id.item_list_approval_all } }!!
        assertTrue(GwycSync.texts(row).containsAll(listOf("人民广场", "静安寺")))
        // The reason picked is the application's, as its rows (编辑行程's too) read it.
        val rows = GwycSync.call<ApprovalRouteBean> { ApprovalCompileModel().getApprovalList(null, null, null, "0", null, "1", "100", it) }
        assertEquals("公务出行", rows.value!!.data.data.first().carPurpose)

        // 王五 agrees. The trip ended before the application, so it is no trip to start: the
        // application waits under 待报销 with the trip's km, its detail has the trip's 行程单, and its record reads the km.
        GwycSync.login("13800000003")
        ActivityLauncher.viewAgreeActivity(form, rows.value!!.data.data.first().batchApprovalId)
        val agree = Robolectric.buildActivity(GwycSdkAgreeActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        agree.findViewById<View>(R.id.agree_submit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_positive).performClick()
        GwycSync.idle()
        GwycSync.login("13800000001")
        assertEquals(0, GwycSync.call<DataUnStartRoute> { UnStartRouteModel().getUnStartRoute(it) }.value!!.data.size)
        val claim = GwycSync.call<ApprovalRouteBean> { ApprovalCompileModel().getApprovalList(null, null, null, "3", null, "1", "100", it) }.value!!.data.data.single()
        assertEquals(listOf("4", "2.80"), listOf(claim.routeStatus, claim.runRoad))
        val detail = GwycSync.View(IApplyRouteInfoView::class.java)
        ApplyRouteInfoPresenter(detail.view).getBatchRouteApply(claim.id)
        GwycSync.idle()
        val tripCards = (detail.last("getBatchRouteApplySucc") as DataBatchRouteApply.DataBean).routeList
        assertEquals(listOf("2.80"), tripCards.map { it.runRoad })
        assertTrue(tripCards.single().routeId != claim.id)
        assertEquals("2.80", GwycSync.call<DataRouteInfo> { RouteInfoModel().getRouteDetail(claim.id, it) }.value!!.data.routeDetail.runRoad)
    }
}
