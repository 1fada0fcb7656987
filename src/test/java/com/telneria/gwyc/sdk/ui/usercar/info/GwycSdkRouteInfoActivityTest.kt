/*
 * Tests the trip detail screen against the test backend, signed in as 13800000001. A memo saved
 * from the detail screen's memo button appears in its fee list. A track uploaded for a leg comes
 * back from the presenter's track query. A trip begun from an approved application shows that
 * application's car and purpose, and the trip list shows its estimated mileage. Each next screen
 * is a Robolectric activity built from the intent the previous activity started, presenters are
 * driven through GwycSync.View, and asynchronous results are awaited by waitFor polling.
 */
package com.telneria.gwyc.sdk.ui.usercar.info

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.entity.DataTrack
import com.telneria.gwyc.sdk.entity.body.TrackPointBody
import com.telneria.gwyc.sdk.ui.usercar.EndRouteRecord.GwycSdkEndRouteRecordActivity
import com.telneria.gwyc.sdk.ui.usercar.navi.NaviModel
import com.telneria.gwyc.sdk.waitFor
import org.junit.Assert.assertEquals
import android.app.Activity
import android.widget.TextView
import com.telneria.gwyc.sdk.GwycBackend
import com.telneria.gwyc.sdk.entity.BaseResult
import com.telneria.gwyc.sdk.entity.DataBatchRouteApply
import com.telneria.gwyc.sdk.entity.DataNaviBegin
import com.telneria.gwyc.sdk.ui.ActivityLauncher
import com.telneria.gwyc.sdk.ui.activity.agree.GwycSdkAgreeActivity
import com.telneria.gwyc.sdk.entity.body.GoingTripAddressBody
import com.telneria.gwyc.sdk.ui.activity.approval.GwycSdkApprovalActivity
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.ApplyForModel
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.applicationBody
import com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo.ApplyRouteInfoPresenter
import com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo.IApplyRouteInfoView
import com.telneria.gwyc.sdk.utils.GwycHttpUtils
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** 行程详情: the memo saved on its 编辑备忘 (行程备忘's 保存) shows at once as the trip's fee rows. */
@RunWith(RobolectricTestRunner::class)
class GwycSdkRouteInfoActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    @Test
    fun theSavedMemoShowsAsTheTripsFeeRows() {
        val app = RuntimeEnvironment.getApplication()
        // 张三's trip of last week.
        val info = Robolectric.buildActivity(GwycSdkRouteInfoActivity::class.java,
            Intent(app, GwycSdkRouteInfoActivity::class.java).putExtra("routeId", "2")).setup().get()
        // The memo button shows only after the trip has loaded, so waitFor polls until it is shown
        // before clicking it, which starts the memo activity.
        waitFor { info.findViewById<View>(R.id.view_route_info_tv_bw).takeIf { it.isShown } }!!.performClick()
        // The memo activity is built from the very intent the detail screen started, so it carries
        // that screen's routeId extra.
        val memo = Robolectric.buildActivity(GwycSdkEndRouteRecordActivity::class.java, shadowOf(info).nextStartedActivity).setup().get()
        GwycSync.idle()
        memo.findViewById<EditText>(R.id.end_route_record_et_1).setText("12")
        memo.findViewById<EditText>(R.id.end_route_record_et_2).setText("30.5")
        memo.findViewById<EditText>(R.id.end_route_record_et_remark).setText("机场停车")
        // No idle follows the save: the detail screen has to refresh from the save itself, which
        // the polling below waits for.
        memo.findViewById<View>(R.id.end_route_record_tv_save).performClick()

        // The fees left blank (food, maintenance, lodging) get no row.
        val rows = info.findViewById<View>(R.id.view_route_info_rv_bw)
        // Fees come out with two decimals, so "30.5" shows as "30.50 元" and "12" as "12.00 元",
        // each label followed by its value. If the remark never appears, falling back to the
        // current texts makes the failed assertion show what was there.
        assertEquals(listOf("停车费:  ", "30.50 元", "路桥费:  ", "12.00 元", "备注:  ", "机场停车"),
            waitFor { GwycSync.texts(rows).takeIf { "机场停车" in it } } ?: GwycSync.texts(rows))
    }

    @Test
    fun theTrackUploadedOnALegIsTheTripsTrack() {
        // Two points the car recorded on the leg of 张三's trip of last week, as the trip's navigation uploads them.
        val points = listOf("121.4737,31.2304", "121.4453,31.2237")
        // GwycSync.call blocks until uploadTrace answers. Both points go in one upload for leg
        // "2-1", a leg id built as route id plus leg number, the same form the trip test sees on
        // resume as routeId + "-2".
        GwycSync.call<com.telneria.gwyc.sdk.entity.BaseResult> { NaviModel().uploadTrace(TrackPointBody().apply {
            routeSubId = "2-1"
            traceArray = listOf(TrackPointBody.TraceArrayBean().apply { uploadJson = points.map { p -> TrackPointBody.UploadJsonBean().apply { location = p } } })
        }, it) }

        // 行程详情 loads the trip's track to draw it on its map.
        val screen = GwycSync.View(IRouteInfoView::class.java)
        // The result is read from the recorded getgetTraceByRouteSucc callback, spelled as the
        // view interface names it.
        RouteInfoPresenter(screen.view).getTraceByRoute("2", null)
        GwycSync.idle()
        @Suppress("UNCHECKED_CAST")
        val track = screen.last("getgetTraceByRouteSucc") as List<DataTrack.DataBean>
        // Each returned bean pairs a leg id with its points, so the single uploaded leg must come
        // back unchanged as ("2-1", both points).
        assertEquals(listOf("2-1" to points), track.map { it.routeSubId to it.pointVoList })
    }

    @Test
    fun aTripBegunFromItsAgreedApplicationShowsTheApplicationsCarAndPurpose() {
        // 张三 applies for 沪A10002 (car2) for 公务出行 from 静安寺 to 虹桥站 and 王五, Northwind's approver, agrees.
        val wang = "s" + GwycBackend.backend.store.users["13800000003"]!!.id + "-c1"
        val body = applicationBody(listOf(wang), "虹桥站").apply {
            setCarInfoId("car2"); setCarPurposeId("c1-p1"); setExpectStartLocal("31.2259,121.4408")
            setExpectEndAddress(listOf(GoingTripAddressBody("0", "虹桥站", "31.1946,121.3205")))
        }
        // Submitting returns the new route id as the result's data. It is used both to find the
        // approval and to begin the trip.
        val routeId = GwycSync.call<BaseResult> { ApplyForModel().getSubmitTripApplyFor(body, it) }.value!!.data as String
        // The approval is done as 13800000003. The presenter loads the application to get the
        // processId that the agree screen opens on.
        GwycSync.login("13800000003")
        val page = GwycSync.View(IApplyRouteInfoView::class.java)
        ApplyRouteInfoPresenter(page.view).getBatchRouteApply(routeId)
        GwycSync.idle()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewAgreeActivity(from, (page.last("getBatchRouteApplySucc") as DataBatchRouteApply.DataBean).processId)
        val agree = Robolectric.buildActivity(GwycSdkAgreeActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        agree.findViewById<View>(R.id.agree_submit).performClick()
        // Submitting asks for confirmation first. Clicking the dialog's positive button sends the
        // agreement, and idle lets it complete.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_positive).performClick()
        GwycSync.idle()

        // His trip begins under the application's id, with no car named, as 开始行程 does for a driver with none picked.
        GwycSync.login("13800000001")
        // The begin map names no car, so the car shown later can only come from the application
        // behind routeId.
        val begin = hashMapOf<String, Any>("employeeId" to "s" + GwycBackend.backend.store.users["13800000001"]!!.id + "-c1", "companyId" to "c1", "routeId" to routeId,
            "expectEndAddressList" to listOf(mapOf("address" to "虹桥站", "local" to "121.47,31.23")))
        // Answer.await blocks until beginRoute answers; its data is not checked here.
        GwycBackend.Answer<DataNaviBegin.DataBean>().also { GwycHttpUtils.getInstance().beginRoute(begin, it) }.await()

        val info = Robolectric.buildActivity(GwycSdkRouteInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), GwycSdkRouteInfoActivity::class.java).putExtra("routeId", routeId)).setup().get()
        // The reason field is polled until shown, because the detail loads asynchronously.
        val reason = waitFor { info.findViewById<TextView>(R.id.view_route_info_tv_reason).takeIf { it.isShown } }
        assertEquals("公务出行", reason?.text.toString())
        assertEquals("沪A10002", info.findViewById<TextView>(R.id.view_route_info_tv_car_number).text.toString())

        // In 全部行程 the trip under way reads its 预计里程 as the application's estimate, 11.96 km.
        ActivityLauncher.viewApprovalActivity(from, 0, 0)
        val list = Robolectric.buildActivity(GwycSdkApprovalActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // Of the list screen's fragments, the current tab is the single one whose menu is visible;
        // waitFor polls until it exists and has a view.
        val tab = waitFor { list.supportFragmentManager.fragments.singleOrNull { it.isMenuVisible }?.view }!!
        // The first tv_mileage in that tab must read 11.96, polled until the list has loaded.
        assertEquals("11.96", waitFor { GwycSync.views(tab).firstOrNull { it.id == R.id.tv_mileage }?.let { (it as TextView).text.toString() } })
    }
}
