package com.telneria.gwyc.sdk.ui.activity.usecar.navi

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.NaviSetting
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.GwycBackend
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.entity.BaseResult
import com.telneria.gwyc.sdk.entity.DataBatchRouteApply
import com.telneria.gwyc.sdk.entity.body.GoingTripAddressBody
import com.telneria.gwyc.sdk.ui.ActivityLauncher
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.ApplyForModel
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.applicationBody
import com.telneria.gwyc.sdk.ui.activity.approval.GwycSdkApprovalActivity
import com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo.ApplyRouteInfoPresenter
import com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo.IApplyRouteInfoView
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.track.TestTrackActivity
import com.telneria.gwyc.sdk.ui.usercar.info.GwycSdkRouteInfoActivity
import com.telneria.xxp.ShadowGpsReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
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

/**
 * The route screen as the place search, or an approved trip's 开始行程 in the trip list, opens it: the
 * route from where the phone is to the picked place is planned and shown with its km and minutes.
 */
@RunWith(RobolectricTestRunner::class)
class RestRouteShowActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    @Before
    fun device() {
        val app = RuntimeEnvironment.getApplication()
        // The user agreed to the privacy policy, after which the app starts AMap (GalaxyApplication.initAMap).
        MapsInitializer.updatePrivacyShow(app, true, true)
        MapsInitializer.updatePrivacyAgree(app, true)
        NaviSetting.updatePrivacyShow(app, true, true)
        NaviSetting.updatePrivacyAgree(app, true)
        // The user allows the location, and the phone is at 静安寺.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        System.setProperty(ShadowGpsReceiver.SETTING, "31.2259,121.4408")
        // The route screen's guard against quick taps keeps its last tap in a static field, on the
        // app's clock, which each test starts again: a tap on no button first, so that another
        // test's last tap does not count as just before this test's.
        com.telneria.gwyc.sdk.utils.ClickUtil.isQuickClick(0)
    }

    /** The route screens a test opened: closed after it, so that none is left to take another test's taps (they come by EventBus). */
    private val routeScreens = mutableListOf<org.robolectric.android.controller.ActivityController<RestRouteShowActivity>>()

    @After
    fun noFix() {
        routeScreens.forEach { it.pause().stop().destroy() }
        System.clearProperty(ShadowGpsReceiver.SETTING)
        System.clearProperty("galaxy.batteryWhitelist")
    }

    /** Runs the app's clock on, a tenth of a second a time, until what() gives a value (a minute of it at most). */
    private fun <T> later(what: () -> T?): T? {
        repeat(600) {
            what()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // AMap's location client and the place search answer from their own threads.
            Thread.sleep(10)
        }
        return what()
    }

    /**
     * The trip's end comes long after its begin: 结束行程 and 开始导航 share ClickUtil's quick-tap
     * guard, and so do the end and the begin they call (4401), both on the wall clock, which a
     * fast machine passes in less than their 0.8 s.
     */
    private fun endingLater() {
        com.telneria.gwyc.sdk.utils.ClickUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        com.telneria.gwyc.sdk.utils.ClickUtil.isQuickClick(0)
    }

    private fun routeScreen(): RestRouteShowActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewRestRouteShowActivity(from, null as com.telneria.gwyc.sdk.ui.map.model.Location?, Poi("人民广场", LatLng(31.2304, 121.4737), "p2"), "1", null, null)
        return Robolectric.buildActivity(RestRouteShowActivity::class.java, shadowOf(from).nextStartedActivity).setup().also { routeScreens += it }.get()
    }

    /** The next screen the app starts of this kind, once the main looper has run for it. */
    private fun started(screen: Class<*>) = later {
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
    }

    /** The stand-in's answer to a GET of this path. */
    private fun served(path: String) = URL(GwycBackend.backend.url() + path).readText()

    @Test
    fun routeIsPlannedFromTheFixToThePickedPlace() {
        val root = routeScreen().window.decorView

        // The straight way from 静安寺 to 人民广场 is 2.8 km, 5 minutes and a half at 30 km/h.
        assertEquals("5分钟\n2.8公里", later { GwycSync.texts(root).firstOrNull { it.endsWith("公里") } })
        // The voice assistant's button shows its words and has a size to tap.
        val voice = root.findViewById<View>(R.id.btn_start_recognizer)
        assertTrue(voice.width > 0 && voice.height > 0 && GwycSync.shownText(voice, "语音助手") != null)
    }

    @Test
    fun leavingTheNavigationPagePausesTheTripWhichThenEndsWithItsRecord() {
        // The user lets the app run in the background, as the route screen asks before a trip begins.
        System.setProperty("galaxy.batteryWhitelist", RuntimeEnvironment.getApplication().packageName)
        val root = routeScreen().window.decorView
        later { GwycSync.texts(root).firstOrNull { it.endsWith("公里") } }
        GwycSync.shownText(root, "开始导航")!!.performClick()

        // With no car picked for driving yet (the car home picks the first), the user takes all the cars of his companies.
        // The trip begins with the planned 2.79 km and AMap's navigation page opens; the user leaves it,
        // which pauses the trip where the phone is.
        val begun = later {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { GwycSync.views(it.window!!.decorView).firstOrNull { v -> v is TextView && v.text.toString() == "确定" } }?.performClick()
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == TestTrackActivity::class.java.name }
        }
        val navigation = Robolectric.buildActivity(TestTrackActivity::class.java, begun!!).setup()
        navigation.get().onBackPressed()
        navigation.pause().stop().destroy()
        val paused = later { served("car/carroute/getUnFinishedRoute").takeIf { "\"routeStatus\":\"3\"" in it && "\"endAddress\":\"静安寺\"" in it } }
        val id = Regex("\"id\":\"(\\d+)\"").find(paused!!)!!.groupValues[1]

        endingLater()
        GwycSync.shownText(root, "结束行程")!!.performClick()
        GwycSync.shownText(ShadowDialog.getLatestDialog().window!!.decorView, "确认结束")!!.performClick()
        val record = started(GwycSdkRouteInfoActivity::class.java)!!
        assertEquals(id, record.getStringExtra("routeId"))
        val ended = served("car/carroute/getRouteDetail?routeId=$id")
        assertTrue(ended, "\"routeStatus\":\"4\"" in ended && "\"expectPredis\":\"2.79\"" in ended)
    }

    @Test
    fun anApprovedTripBegunFromTheTripListEndsUnderItsApplication() {
        System.setProperty("galaxy.batteryWhitelist", RuntimeEnvironment.getApplication().packageName)
        // 张三 applies for a trip to 虹桥站 and 王五, Northwind's approver, agrees on its page.
        val wang = "s" + GwycBackend.backend.store.users["13800000003"]!!.id + "-c1"
        val body = applicationBody(listOf(wang), "虹桥站").apply { setExpectEndAddress(listOf(GoingTripAddressBody("0", "虹桥站", "31.1946,121.3205"))) }
        val routeId = GwycSync.call<BaseResult> { ApplyForModel().getSubmitTripApplyFor(body, it) }.value!!.data as String
        GwycSync.login("13800000003")
        val page = GwycSync.View(IApplyRouteInfoView::class.java)
        ApplyRouteInfoPresenter(page.view).getBatchRouteApply(routeId)
        GwycSync.idle()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewAgreeActivity(from, (page.last("getBatchRouteApplySucc") as DataBatchRouteApply.DataBean).processId)
        val agree = Robolectric.buildActivity(com.telneria.gwyc.sdk.ui.activity.agree.GwycSdkAgreeActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        agree.findViewById<View>(R.id.agree_submit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_positive).performClick()
        GwycSync.idle()

        // 张三's trip list (全部行程) offers the approved trip's 开始行程, which opens the route screen to 虹桥站.
        GwycSync.login("13800000001")
        // The trip list open on this tab (0 全部, 2 待出行, 3 待报销): the tab's own page, not its neighbours the pager also holds.
        fun tripList(tab: Int): View {
            ActivityLauncher.viewApprovalActivity(from, 0, tab)
            val list = Robolectric.buildActivity(GwycSdkApprovalActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
            return later { list.supportFragmentManager.fragments.singleOrNull { it.isMenuVisible }?.view }!!
        }
        val approved = tripList(0)
        later { GwycSync.views(approved).firstOrNull { it.id == R.id.rl_route_ksxc } }!!.performClick()
        val root = Robolectric.buildActivity(RestRouteShowActivity::class.java, started(RestRouteShowActivity::class.java)!!).setup().also { routeScreens += it }.get().window.decorView
        later { GwycSync.texts(root).firstOrNull { it.endsWith("公里") } }
        GwycSync.shownText(root, "开始导航")!!.performClick()

        // With no car picked for driving, the user takes the cars offered (确定); the trip begins under
        // the application's id, leaving navigation pauses it, and it ends with its record.
        val begun = later {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { GwycSync.views(it.window!!.decorView).firstOrNull { v -> v is TextView && v.text.toString() == "确定" } }?.performClick()
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == TestTrackActivity::class.java.name }
        }
        val navigation = Robolectric.buildActivity(TestTrackActivity::class.java, begun!!).setup()
        assertTrue("\"id\":\"$routeId\"" in served("car/carroute/getUnFinishedRoute"))
        navigation.get().onBackPressed()
        navigation.pause().stop().destroy()
        endingLater()
        later { GwycSync.shownText(root, "结束行程") }!!.performClick()
        // The confirmation need not be the newest dialog, so it is looked for among all those shown.
        later { ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { GwycSync.views(it.window!!.decorView).firstOrNull { v -> v is TextView && v.text.toString() == "确认结束" } } }!!.performClick()
        assertEquals(routeId, started(GwycSdkRouteInfoActivity::class.java)!!.getStringExtra("routeId"))

        // The ended trip has left 待出行 (its list gives way to the no-data view) for 待报销, where it
        // offers its expense claim (去报销) instead of beginning it again.
        val waiting = tripList(2)
        assertNotNull(later { GwycSync.views(waiting).takeIf { shown -> shown.none { it.id == R.id.recycler_view } } })
        val claims = tripList(3)
        assertEquals(listOf("去报销"), later { GwycSync.texts(claims).filter { it == "去报销" || it == "开始行程" }.takeIf { it.isNotEmpty() } })
        // A tap on the ended trip's row opens its route details.
        val row = later { GwycSync.views(claims).firstOrNull { it.id == R.id.item_list_approval_all } }!!
        assertTrue(row.width > 0 && row.height > 0)
        com.telneria.gwyc.sdk.utils.ClickUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        row.performClick()
        assertEquals(routeId, started(GwycSdkRouteInfoActivity::class.java)!!.getStringExtra("routeId"))
    }
}
