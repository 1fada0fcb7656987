package com.telneria.gwyc.sdk.utils.dialog

import android.Manifest
import android.app.Activity
import android.os.Looper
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
import com.telneria.xxp.ShadowGpsReceiver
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
import java.net.URL
import java.time.Duration

/** 你要去哪 (the address search) with a trip under way: the dialog names the trip and 查看行程 opens it. */
@RunWith(RobolectricTestRunner::class)
class UnfinishedRouteDialogTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    private val http = GwycHttpUtils.getInstance()
    private val end = { id: String ->
        GwycBackend.Answer<DataNaviEnd.DataBean>().also { http.endRouteAndGetDetail(hashMapOf<String, Any>("routeId" to id, "endAddress" to "人民广场", "endLocal" to "31.23,121.47"), it) }.await()
    }

    /** A trip of 张三's from 静安寺 to 人民广场, under way (one he left under way ends first: a driver has one at a time). */
    private fun begin(): String {
        GwycSync.call<DataRuningRoute> { NaviModel().getRunningRoute(it) }.value?.data?.carRoute?.id?.let { end(it) }
        val begin = hashMapOf<String, Any>("employeeId" to "s" + GwycBackend.backend.store.users["13800000001"]!!.id + "-c1", "companyId" to "c1",
            "startAddress" to "静安寺", "expectEndAddressList" to listOf(mapOf("address" to "人民广场", "local" to "31.23,121.47")))
        return GwycBackend.Answer<DataNaviBegin.DataBean>().also { http.beginRoute(begin, it) }.await().data!!.routeId
    }

    /** The search screen, once it shows the dialog of the trip under way. */
    private fun searchWithItsDialog(): Pair<SearchAddressActivity, View> {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewSearchAddressActivity(from)
        val search = Robolectric.buildActivity(SearchAddressActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        @Suppress("DEPRECATION")
        return search to waitFor { (search.fragmentManager.findFragmentByTag("") as? UnfinishedRouteDialog)?.view?.takeIf { it.isShown } }!!
    }

    @Test
    fun searchWithATripUnderWayShowsItsPlacesAndOpensIt() {
        val trip = begin()
        try {
            val (search, dialog) = searchWithItsDialog()
            val beside = { label: String -> ((GwycSync.shownText(dialog, label)!!.parent as ViewGroup).getChildAt(1) as TextView).text.toString() }
            assertEquals("静安寺", beside("起点"))
            assertEquals("人民广场", beside("终点"))

            dialog.findViewById<View>(R.id.bt_look_route).performClick()
            assertEquals(RestRouteShowActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)
        } finally {
            end(trip)
        }
    }

    /** 结束行程 → 确认结束 ends the trip where the phone is (near 人民广场), which its record keeps as its end. */
    @Test
    fun endingTheTripFromTheDialogKeepsThePlaceWhereItEnded() {
        val trip = begin()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        System.setProperty(ShadowGpsReceiver.SETTING, "31.23192,121.46545")
        try {
            val dialog = searchWithItsDialog().second
            // The dialog's guard against quick taps keeps its last tap (another test's) in a static field.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            dialog.findViewById<View>(R.id.tv_cancel_route).performClick()
            GwycSync.shownText(ShadowDialog.getLatestDialog().window!!.decorView, "确认结束")!!.performClick()
            // AMap's location client and its address come from their own threads, on the app's clock.
            val ended = (0 until 600).firstNotNullOfOrNull {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
                URL(GwycBackend.backend.url() + "car/carroute/getRouteDetail?routeId=$trip").readText().takeIf { "\"routeStatus\":\"4\"" in it }
            }!!
            assertTrue(ended, "\"endAddress\":\"人民广场\"" in ended)
        } finally {
            System.clearProperty(ShadowGpsReceiver.SETTING)
        }
    }
}
