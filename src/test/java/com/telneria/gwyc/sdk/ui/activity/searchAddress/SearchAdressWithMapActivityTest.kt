/*
 * Drives the two-point place search with a location fix and AMap's privacy consent in place, then
 * checks the route it opens. `later()` moves the main looper's clock in 100 ms steps while
 * polling, because search results arrive asynchronously. `choose()` types a name, waits for a
 * matching result row and clicks its nearest clickable ancestor. The start is chosen first, v_end
 * switches to the end, and 确定 must start RestRouteShowActivity with both places as Poi extras.
 */
package com.telneria.gwyc.sdk.ui.activity.searchAddress

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.Poi
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.RestRouteShowActivity
import com.telneria.xxp.ShadowGpsReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The two-point place search (起点, 终点, 确定) opened with no purpose: 确定 opens the route between the points chosen. */
@RunWith(RobolectricTestRunner::class)
class SearchAdressWithMapActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    @After
    fun noFix() {
        // Clears the fix after each test, so it does not carry over to a later test.
        System.clearProperty(ShadowGpsReceiver.SETTING)
    }

    /** Runs the app's clock on until what() gives a value (a minute of it at most). */
    private fun <T> later(what: () -> T?): T? {
        // 600 rounds of 100 ms give at most 60 s of app clock; the short real sleep gives answers
        // from other threads time to arrive.
        repeat(600) {
            what()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // One last try after the loop, giving null if there is still nothing.
        return what()
    }

    @Test
    fun confirmRoutesFromTheChosenStartToTheChosenEnd() {
        // The user at 静安寺, location allowed and AMap's privacy agreed, as the app does after consent.
        val app = RuntimeEnvironment.getApplication()
        MapsInitializer.updatePrivacyShow(app, true, true)
        MapsInitializer.updatePrivacyAgree(app, true)
        // Both location permissions are granted, so the screen can ask for the fix.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        // The fix is given as the text "31.2259,121.4408" through the GPS receiver's setting.
        System.setProperty(ShadowGpsReceiver.SETTING, "31.2259,121.4408")
        val screen = Robolectric.buildActivity(SearchAdressWithMapActivity::class.java, Intent(app, SearchAdressWithMapActivity::class.java)).setup().get()
        fun choose(name: String) {
            screen.findViewById<EditText>(R.id.search_input).setText(name)
            // The search box and tv_start also show the name, so they are excluded and only a
            // result row matches; `!!` fails the test if none appears.
            later { GwycSync.views(screen.window.decorView).filterIsInstance<TextView>().firstOrNull { it.id != R.id.search_input && it.id != R.id.tv_start && it.text.toString() == name } }!!
                .let { row -> generateSequence(row as View) { it.parent as? View }.first { it.isClickable } }.performClick()
            GwycSync.idle()
        }
        choose("人民广场")
        // v_end switches the search to the end point, so the second choice fills 终点.
        screen.findViewById<View>(R.id.v_end).performClick()
        choose("外滩")
        screen.findViewById<View>(R.id.tv_confirm).performClick()

        val route = shadowOf(screen).nextStartedActivity
        assertEquals(RestRouteShowActivity::class.java.name, route.component!!.className)
        // Each place is read back as a Poi extra by name, start_poi first, then end_poi.
        assertEquals(listOf("人民广场", "外滩"), listOf("start_poi", "end_poi").map { route.getParcelableExtra<Poi>(it)?.name })
    }
}
