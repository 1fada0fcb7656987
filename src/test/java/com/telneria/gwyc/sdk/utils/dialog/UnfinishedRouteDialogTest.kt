package com.telneria.gwyc.sdk.utils.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telneria.gwyc.sdk.GwycBackend
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.entity.DataNaviBegin
import com.telneria.gwyc.sdk.entity.DataNaviEnd
import com.telneria.gwyc.sdk.entity.DataRuningRoute
import com.telneria.gwyc.sdk.ui.ActivityLauncher
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.RestRouteShowActivity
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.search.SearchAddressActivity
import com.telneria.gwyc.sdk.ui.usercar.navi.NaviModel
import com.telneria.gwyc.sdk.utils.GwycHttpUtils
import com.telneria.gwyc.sdk.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** 你要去哪 (the address search) with a trip under way: the dialog names the trip and 查看行程 opens it. */
@RunWith(RobolectricTestRunner::class)
class UnfinishedRouteDialogTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    @Test
    fun searchWithATripUnderWayShowsItsPlacesAndOpensIt() {
        val http = GwycHttpUtils.getInstance()
        val end = { id: String ->
            GwycBackend.Answer<DataNaviEnd.DataBean>().also { http.endRouteAndGetDetail(hashMapOf<String, Any>("routeId" to id, "endAddress" to "人民广场", "endLocal" to "31.23,121.47"), it) }.await()
        }
        // A trip that 张三 left under way ends first: a driver has one at a time.
        GwycSync.call<DataRuningRoute> { NaviModel().getRunningRoute(it) }.value?.data?.carRoute?.id?.let { end(it) }
        val begin = hashMapOf<String, Any>("employeeId" to "s" + GwycBackend.backend.store.users["13800000001"]!!.id + "-c1", "companyId" to "c1",
            "startAddress" to "静安寺", "expectEndAddressList" to listOf(mapOf("address" to "人民广场", "local" to "31.23,121.47")))
        val trip = GwycBackend.Answer<DataNaviBegin.DataBean>().also { http.beginRoute(begin, it) }.await().data!!
        try {
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            ActivityLauncher.viewSearchAddressActivity(from)
            val search = Robolectric.buildActivity(SearchAddressActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
            @Suppress("DEPRECATION")
            val dialog = waitFor { (search.fragmentManager.findFragmentByTag("") as? UnfinishedRouteDialog)?.view?.takeIf { it.isShown } }!!
            val beside = { label: String -> ((GwycSync.shownText(dialog, label)!!.parent as ViewGroup).getChildAt(1) as TextView).text.toString() }
            assertEquals("静安寺", beside("起点"))
            assertEquals("人民广场", beside("终点"))

            dialog.findViewById<View>(R.id.bt_look_route).performClick()
            assertEquals(RestRouteShowActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)
        } finally {
            end(trip.routeId)
        }
    }
}
