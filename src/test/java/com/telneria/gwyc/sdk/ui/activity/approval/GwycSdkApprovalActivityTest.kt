/*
 * Tests the trip list screen, GwycSdkApprovalActivity, and the screens its menu opens, with
 * 13800000001 signed in. Trips are submitted through ApplyForModel with applicationBody. The route
 * detail gives each trip's processId. GwycSync.login switches between the applicant and the
 * approver 13800000003, so agreeing is done as the approver and listing as the applicant. tripList
 * opens the list on its visible tab, and menu taps ⋯ and one of the popup's entries. The tests
 * cover the agreed trip's web page, filtering by day, deleting a withdrawn trip in 编辑行程, and the
 * choosing and counting in 批量报销.
 */
package com.telneria.gwyc.sdk.ui.activity.approval

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telneria.gwyc.sdk.GwycBackend
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.entity.BaseResult
import com.telneria.gwyc.sdk.entity.DataBatchRouteApply
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean
import com.telneria.gwyc.sdk.ui.ActivityLauncher
import com.telneria.gwyc.sdk.ui.activity.agree.GwycSdkAgreeActivity
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.ApplyForModel
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.applicationBody
import com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo.ApplyRouteInfoPresenter
import com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo.IApplyRouteInfoView
import com.telneria.gwyc.sdk.ui.h5.GwycSdkXwlH5WebActivity
import com.telneria.gwyc.sdk.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The trip list (行程列表): an agreed trip that has not started opens its approval page in the web view; ⋯'s
 * 筛选 lists the chosen days' trips, 编辑行程 deletes, 批量报销 offers the ended trips.
 */
@RunWith(RobolectricTestRunner::class)
class GwycSdkApprovalActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    @Test
    fun agreedTripNotStartedOpensItsApprovalPage() {
        // 张三 applies for a trip to 虹桥站 and 王五, Northwind's approver, agrees on its page.
        val wang = "s" + GwycBackend.backend.store.users["13800000003"]!!.id + "-c1"
        // The submit answer's data is the new route's id, which the route detail is later asked
        // for.
        val routeId = GwycSync.call<BaseResult> { ApplyForModel().getSubmitTripApplyFor(applicationBody(listOf(wang), "虹桥站"), it) }.value!!.data as String
        // Later UserHelper reads, and calls sent from here on, act as the approver.
        GwycSync.login("13800000003")
        val page = GwycSync.View(IApplyRouteInfoView::class.java)
        ApplyRouteInfoPresenter(page.view).getBatchRouteApply(routeId)
        GwycSync.idle()
        // The processId links the route to its approval; the agree screen and the expected web
        // address both use it.
        val processId = (page.last("getBatchRouteApplySucc") as DataBatchRouteApply.DataBean).processId
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewAgreeActivity(from, processId)
        val agree = Robolectric.buildActivity(GwycSdkAgreeActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // The agree button opens a confirm dialog, and only its positive button sends the
        // agreement.
        agree.findViewById<View>(R.id.agree_submit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_positive).performClick()
        // Lets the agreement reach the backend before the applicant's list is loaded.
        GwycSync.idle()

        // 张三's trip list (全部行程): the newest row, the agreed trip, opens the page the stand-in addresses.
        GwycSync.login("13800000001")
        // The same bare launcher activity is reused; its next started intent is the new list.
        ActivityLauncher.viewApprovalActivity(from, 0, 0)
        val list = Robolectric.buildActivity(GwycSdkApprovalActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // The tab's fragment and view appear after setup, so the lookup is retried by waitFor
        // until one exists.
        val tab = waitFor { list.supportFragmentManager.fragments.singleOrNull { it.isMenuVisible }?.view }!!
        waitFor { GwycSync.views(tab).firstOrNull { it.id == R.id.item_list_approval_all } }!!.performClick()
        // Reads started intents from the application's shadow until one targets the web activity.
        // A null ends the sequence, and waitFor then tries again.
        val web = waitFor {
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == GwycSdkXwlH5WebActivity::class.java.name }
        }!!
        val url = web.getStringExtra("h5_url")!!
        // The address must start with the backend's base address and approval detail path and
        // carry processInstanceId for this trip; on failure the message is the address itself.
        assertTrue(url, url.startsWith(GwycBackend.backend.url() + "h5/zt/approval/detail?") && "processInstanceId=$processId" in url)
    }

    /** 行程列表 as the car home opens it, on its 全部 tab: the screen and the tab's page. */
    private fun tripList(): Pair<GwycSdkApprovalActivity, View> {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewApprovalActivity(from, 0, 0)
        val list = Robolectric.buildActivity(GwycSdkApprovalActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // The screen comes with the page of its visible tab, which the filter test reads texts
        // from.
        return list to waitFor { list.supportFragmentManager.fragments.singleOrNull { it.isMenuVisible }?.view }!!
    }

    /** Taps ⋯ and the menu's entry with this text: the menu's entries. */
    private fun menu(list: Activity, entry: String): List<String> {
        // ⋯ is titlebar_iv_right, and it opens a PopupWindow; the latest one is its menu.
        list.findViewById<View>(R.id.titlebar_iv_right).performClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // The entries are read before the tap, so they come from the menu as it was opened.
        return GwycSync.texts(menu).also { (GwycSync.shownText(menu, entry)!!.parent as View).performClick() }
    }

    @Test
    fun filterListsTheTripsOfTheChosenDaysAndEditTripsDeletesAWithdrawnOne() {
        // 张三 applies for a trip to 虹桥站 in Northwind's 别克 for 公务出行, which 王五 is to approve.
        val wang = "s" + GwycBackend.backend.store.users["13800000003"]!!.id + "-c1"
        // car2 and purpose c1-p1 are set over applicationBody's defaults; the list later shows
        // them as 别克(沪A10002) and 公务出行.
        val body = applicationBody(listOf(wang), "虹桥站").apply { carInfoId = "car2"; carPurposeId = "c1-p1" }
        val routeId = GwycSync.call<BaseResult> { ApplyForModel().getSubmitTripApplyFor(body, it) }.value!!.data as String
        // The default locale is used here so the day text matches what the filter dialog's date
        // fields are set to.
        val days = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // expectStartTime is epoch milliseconds as text, so it is parsed with toLong before
        // formatting.
        val day = days.format(Date(body.expectStartTime.toLong()))

        // 筛选: the trip is listed under its own day and not under the day before.
        val (list, tab) = tripList()
        // Sets the same day on both the start and end fields, so the range is that one day. The
        // field texts are set directly, not picked, and the helper returns the tab's texts after
        // filtering.
        fun filter(date: String): List<String> {
            menu(list, "筛选")
            val picker = ShadowDialog.getLatestDialog().window!!.decorView
            picker.findViewById<CheckBox>(R.id.cb_dialog_starttime).text = date
            picker.findViewById<CheckBox>(R.id.cb_dialog_endtime).text = date
            picker.findViewById<View>(R.id.ib_dialog_positive).performClick()
            GwycSync.idle()
            return GwycSync.texts(tab)
        }
        assertTrue("虹桥站" in filter(day))
        // The day before is the parsed day minus 86,400,000 ms, formatted again.
        assertFalse("虹桥站" in filter(days.format(Date(days.parse(day)!!.time - 86_400_000))))

        // 张三 withdraws it; 编辑行程 lists it with its car and purpose, and the chosen row deleted is gone from 全部行程.
        val page = GwycSync.View(IApplyRouteInfoView::class.java)
        val presenter = ApplyRouteInfoPresenter(page.view)
        presenter.getBatchRouteApply(routeId)
        GwycSync.idle()
        // turndownApply is given the trip's processId; afterwards 编辑行程 lists the trip.
        presenter.turndownApply((page.last("getBatchRouteApplySucc") as DataBatchRouteApply.DataBean).processId)
        GwycSync.idle()
        menu(list, "编辑行程")
        val edit = Robolectric.buildActivity(GwycSdkApprovalCompileActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // waitFor retries until the edit list has laid out its first row.
        val row = waitFor { edit.findViewById<RecyclerView>(R.id.recyclerview).getChildAt(0) }!!
        assertEquals("别克(沪A10002)", row.findViewById<TextView>(R.id.item_list_approval_card_type).text.toString())
        assertEquals("公务出行", row.findViewById<TextView>(R.id.item_list_approval_card_reason).text.toString())
        // Tapping the row chooses it, and the count beside the button goes to 1.
        row.performClick()
        assertEquals("1", edit.findViewById<TextView>(R.id.tv_data_num).text.toString())
        // The delete button asks for confirmation, and only the dialog's positive button deletes.
        edit.findViewById<View>(R.id.bt_affirm).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_positive).performClick()
        GwycSync.idle()
        // After the delete the chosen count is back to 0.
        assertEquals("0", edit.findViewById<TextView>(R.id.tv_data_num).text.toString())
        // Status "0" with page "1" and size "100" is read from the backend to confirm the route is
        // gone.
        val all = GwycSync.call<ApprovalRouteBean> { ApprovalCompileModel().getApprovalList(null, null, null, "0", null, "1", "100", it) }
        assertTrue(all.value!!.data.data.none { it.id == routeId })
    }

    @Test
    fun moreMenuOpensBatchClaimWhichOffersTheEndedTripsAndCountsTheChosen() {
        val list = tripList().first
        val entries = menu(list, "批量报销")
        // Only the first two and last two entries are checked, so entries between them can vary.
        assertEquals(listOf("筛选", "批量申请"), entries.take(2))
        assertEquals(listOf("批量报销", "编辑行程"), entries.takeLast(2))
        val claim = Robolectric.buildActivity(GwycSdkReimbursementListActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // The bottom bar is shown once the ended trips have loaded, so the rows are read after it
        // appears.
        val bar = waitFor { claim.findViewById<View>(R.id.reimbursement_ll_bottom).takeIf { it.isShown } }!!
        // 张三's trip from 人民广场 to 静安寺 last week, ended.
        val rows = claim.findViewById<RecyclerView>(R.id.recycler_view)
        // Keeps only the place names and any km text from the first row's texts, in the order they
        // are drawn.
        assertEquals(listOf("人民广场", "静安寺", "2.80 km"), GwycSync.texts(rows.getChildAt(0)).filter { it == "人民广场" || it == "静安寺" || it.endsWith(" km") })
        val count = claim.findViewById<TextView>(R.id.reimbursement_tv_number)
        assertEquals("0个行程", count.text.toString())
        // The tap goes to the parent of the 全选 text, the clickable part of the bar.
        GwycSync.shownText(bar, "全选")!!.let { (it.parent as View).performClick() }
        GwycSync.idle()
        // Selecting all makes the count equal the adapter's row count, for example "3个行程" for
        // three trips.
        assertEquals("${rows.adapter!!.itemCount}个行程", count.text.toString())
        assertTrue(claim.findViewById<CheckBox>(R.id.reimbursement_cb_select).isChecked)
    }

    @Test
    fun editTripsDeletingAllClearsSelectAllAndShowsNoData() {
        // 张三 applies for a trip to 虹桥站 and withdraws it, so 编辑行程 lists it.
        val wang = "s" + GwycBackend.backend.store.users["13800000003"]!!.id + "-c1"
        // The trip is withdrawn, as in the filter test, so that 编辑行程 lists it.
        val routeId = GwycSync.call<BaseResult> { ApplyForModel().getSubmitTripApplyFor(applicationBody(listOf(wang), "虹桥站"), it) }.value!!.data as String
        val page = GwycSync.View(IApplyRouteInfoView::class.java)
        val presenter = ApplyRouteInfoPresenter(page.view)
        presenter.getBatchRouteApply(routeId)
        GwycSync.idle()
        presenter.turndownApply((page.last("getBatchRouteApplySucc") as DataBatchRouteApply.DataBean).processId)
        GwycSync.idle()

        // Built without an intent: the edit screen loads its list without extras from the trip
        // list.
        val edit = Robolectric.buildActivity(GwycSdkApprovalCompileActivity::class.java).setup().get()
        waitFor { edit.findViewById<RecyclerView>(R.id.recyclerview).getChildAt(0) }!!
        val all = edit.findViewById<CheckBox>(R.id.checkbox)
        // The select-all checkbox chooses every listed row before the delete.
        all.performClick()
        GwycSync.idle()
        edit.findViewById<View>(R.id.bt_affirm).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_positive).performClick()
        GwycSync.idle()
        // Once every row is deleted, select-all is unchecked and the no_data view is shown.
        assertFalse(all.isChecked)
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.no_data).visibility)
    }
}
