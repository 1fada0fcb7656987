/*
 * Tests the approver's page for a submitted trip application under Robolectric, with 13800000001
 * signed in. Each test submits an application through ApplyForModel that names 王五 (found in the
 * backend store by phone 13800000003), takes the returned route id and opens
 * GwycSdkApplyRouteInfoActivity with it as the "routeId" extra. The first test switches the login
 * to 王五 before opening the page. The second stays signed in as the applicant and checks how the
 * approver row is laid out.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo

import android.content.Intent
import com.telneria.gwyc.sdk.GwycBackend
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.entity.BaseResult
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.ApplyForModel
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.applicationBody
import android.view.View
import com.telneria.gwyc.sdk.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** 出行申请审批, the approver's page: a trip's 更多 shows the km driven and the applicant's remark on the reason. */
@RunWith(RobolectricTestRunner::class)
class GwycSdkApplyRouteInfoActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    @Test
    fun moreShowsTheTripsKmAndRemark() {
        // The !! fails the test at once if the store has no user with that phone.
        val wang = "s" + GwycBackend.backend.store.users["13800000003"]!!.id + "-c1"
        // The submit call's data is the new application's route id; the cast fails if the server
        // answers with anything else.
        val routeId = GwycSync.call<BaseResult> { ApplyForModel().getSubmitTripApplyFor(applicationBody(listOf(wang), "虹桥站"), it) }.value!!.data as String
        // Logging in as 王五 before the page is built makes it load as the approver sees it.
        GwycSync.login("13800000003")
        val intent = Intent(RuntimeEnvironment.getApplication(), GwycSdkApplyRouteInfoActivity::class.java).putExtra("routeId", routeId)
        val page = Robolectric.buildActivity(GwycSdkApplyRouteInfoActivity::class.java, intent).setup().get()
        // The !! fails if 更多 is not on screen. Tapping it reveals the remark and the km line,
        // which reads 0.00 km for this freshly submitted application.
        GwycSync.shownText(page.window.decorView, "更多")!!.performClick()
        assertNotNull(GwycSync.shownText(page.window.decorView, "拜访客户"))
        assertNotNull(GwycSync.shownText(page.window.decorView, "实际总里程：0.00 km"))
    }

    /** The approval progress lists each approver as a row: picture, then name over state (待审中 while it waits on them). */
    @Test
    fun approverRowShowsNameBesidePictureAndState() {
        val wang = "s" + GwycBackend.backend.store.users["13800000003"]!!.id + "-c1"
        val routeId = GwycSync.call<BaseResult> { ApplyForModel().getSubmitTripApplyFor(applicationBody(listOf(wang), "虹桥站"), it) }.value!!.data as String
        val intent = Intent(RuntimeEnvironment.getApplication(), GwycSdkApplyRouteInfoActivity::class.java).putExtra("routeId", routeId)
        val page = Robolectric.buildActivity(GwycSdkApplyRouteInfoActivity::class.java, intent).setup().get()
        // The progress stands below the trip: the user scrolls down to it.
        val list = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.apply_route_info_rv)
        // Each pass scrolls to the last item, because a RecyclerView lays out only rows near the
        // screen and a row further down cannot be found until it is bound.
        val state = com.telneria.gwyc.sdk.waitFor {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            GwycSync.views(page.window.decorView).filterIsInstance<android.widget.TextView>().firstOrNull { it.text.toString() == "待审中" }
        }!!
        // Walks up the parents from the state text to the first view holding the picture, which is
        // the approver's row.
        val row = generateSequence(state as View) { it.parent as? View }.first { it.findViewById<View>(R.id.list_item_approval_2_applyer_item_iv_header) != null }
        val name = row.findViewById<android.widget.TextView>(R.id.list_item_approval_2_applyer_item_tv_name)
        val picture = IntArray(2).also { row.findViewById<View>(R.id.list_item_approval_2_applyer_item_iv_header).getLocationInWindow(it) }
        val at = IntArray(2).also { name.getLocationInWindow(it) }
        // The picture's left edge must be left of the name, and its top no lower than the name's
        // bottom, so the picture sits beside the name and not under it.
        assertTrue(name.text.toString() == "王五" && picture[0] < at[0] && picture[1] <= at[1] + name.height)
    }
}
