package com.telneria.gwyc.sdk.ui.activity.usecar.navi

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.NaviSetting
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.GwycBackend
import com.telneria.gwyc.sdk.ui.ActivityLauncher
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.track.TestTrackActivity
import com.telneria.gwyc.sdk.ui.usercar.info.GwycSdkRouteInfoActivity
import com.telneria.xxp.ShadowGpsReceiver
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The route screen as the place search opens it: the route from where the phone is to the picked
 * place is planned and shown with its km and minutes.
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
    }

    @After
    fun noFix() {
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

    private fun routeScreen(): RestRouteShowActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewRestRouteShowActivity(from, null as com.telneria.gwyc.sdk.ui.map.model.Location?, Poi("人民广场", LatLng(31.2304, 121.4737), "p2"), "1", null, null)
        return Robolectric.buildActivity(RestRouteShowActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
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

        GwycSync.shownText(root, "结束行程")!!.performClick()
        GwycSync.shownText(ShadowDialog.getLatestDialog().window!!.decorView, "确认结束")!!.performClick()
        val record = started(GwycSdkRouteInfoActivity::class.java)!!
        assertEquals(id, record.getStringExtra("routeId"))
        val ended = served("car/carroute/getRouteDetail?routeId=$id")
        assertTrue(ended, "\"routeStatus\":\"4\"" in ended && "\"expectPredis\":\"2.79\"" in ended)
    }
}
