/*
 * Opens the place search the way ActivityLauncher does, types 人民广场, taps the route button of the
 * first result row, and checks the result page's title, distance, address and type. The user's
 * position is fixed through a system property read by ShadowGpsReceiver and cleared after each
 * test. later advances the main looper in 100 ms steps, because both the search results and the
 * page fill in asynchronously.
 */
package com.telneria.gwyc.sdk.module.search

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.amap.api.maps.MapsInitializer
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.ui.ActivityLauncher
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.search.SearchAddressActivity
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

/** The place page as 您要去哪儿's 去出行 opens it: the place picked shows its name, distance, address and type. */
@RunWith(RobolectricTestRunner::class)
class GwycSdkSearchResultActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    @After
    fun noFix() {
        // Cleared so the fixed position does not carry into other tests run in the same JVM.
        System.clearProperty(ShadowGpsReceiver.SETTING)
    }

    /** Runs the app's clock on until what() gives a value (a minute of it at most). */
    private fun <T> later(what: () -> T?): T? {
        // 600 rounds of 100 ms of looper time make up the minute. The short real sleep in each
        // round lets work on other threads come back.
        repeat(600) {
            what()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // One last try after the loop, so a null result means the value never came.
        return what()
    }

    @Test
    fun pickedPlaceShowsItsDetail() {
        // The user at 静安寺, location allowed and AMap's privacy agreed, as the app does after consent.
        val app = RuntimeEnvironment.getApplication()
        // AMap's privacy consent is given before the search screen starts, show first and agree
        // second.
        MapsInitializer.updatePrivacyShow(app, true, true)
        MapsInitializer.updatePrivacyAgree(app, true)
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        // Latitude first, then longitude.
        System.setProperty(ShadowGpsReceiver.SETTING, "31.2259,121.4408")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewSearchAddressActivity(from)
        val search = Robolectric.buildActivity(SearchAddressActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        search.findViewById<EditText>(R.id.search_input).setText("人民广场")
        // tv_to_route is searched under the whole window, so the first matching row is the one
        // tapped.
        later { GwycSync.views(search.window.decorView).firstOrNull { it.id == R.id.tv_to_route } }!!.performClick()

        val page = Robolectric.buildActivity(GwycSdkSearchResultActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        // Each field is waited for on its own until its text is non-empty.
        fun shown(id: Int) = later { page.findViewById<TextView>(id).text.toString().takeIf { it.isNotEmpty() } }
        // 2.9公里 is the distance from the fixed position above to the place picked.
        assertEquals(listOf("人民广场", "2.9公里", "人民大道", "风景名胜"), listOf(R.id.tv_title, R.id.tv_distance, R.id.tv_address, R.id.tv_type).map { shown(it) })
    }
}
