/*
 * Opens the maintenance store list as ActivityLauncher starts it, with a TuHuBean whose serviceId
 * is set, and checks the store request carried that serviceId as sortFactor. It first records AMap
 * privacy consent, grants location permissions and sets a fixed position in a system property. The
 * getShopDetails handler is wrapped so each request's sortFactor is recorded before the original
 * handler answers it. The finally block restores the handler and clears the property, so later
 * tests see the backend and GPS setting as they were.
 */
package com.telneria.gwyc.sdk.ui.conserve

import android.Manifest
import android.app.Activity
import com.amap.api.maps.MapsInitializer
import com.telneria.gwyc.sdk.GwycBackend
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.entity.bean.TuHuBean
import com.telneria.gwyc.sdk.ui.ActivityLauncher
import com.telneria.xxp.ShadowGpsReceiver
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The maintenance store list, as the car service partner's page opens it for one of its services. */
@RunWith(RobolectricTestRunner::class)
class GwycSdkConserveListActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    @Test
    fun storesAreAskedForTheServiceThePageOpenedWith() {
        val app = RuntimeEnvironment.getApplication()
        MapsInitializer.updatePrivacyShow(app, true, true)
        MapsInitializer.updatePrivacyAgree(app, true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val backend = GwycBackend.backend
        val path = "bnd-life-provider/tuhu/getShopDetails"
        // The existing handler is kept so the wrapper can still answer with it, and so finally can
        // put it back.
        val shops = backend.handler("POST", path)
        val asked = mutableListOf<String?>()
        backend.on("POST", path) { asked += it.param("sortFactor"); shops.handle(it) }
        System.setProperty(ShadowGpsReceiver.SETTING, "31.2259,121.4408")
        try {
            val page = Robolectric.buildActivity(Activity::class.java).setup().get()
            ActivityLauncher.viewConserveListActivity(page, TuHuBean().apply { serviceId = "FU-MD-XXBY|2" })
            // The list activity is built from the exact intent the launcher started, so serviceId
            // reaches it only through that intent.
            Robolectric.buildActivity(GwycSdkConserveListActivity::class.java, shadowOf(page).nextStartedActivity).setup()
            // The store list is asked for once the first fix comes, on AMap's own thread.
            repeat(300) {
                // At most 300 rounds, each running 100 ms of main-looper time and sleeping 10 ms
                // of real time, which gives AMap's thread about 3 s to deliver. Once a request is
                // recorded, the rounds left do nothing.
                if (asked.isEmpty()) {
                    shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    Thread.sleep(10)
                }
            }
            // Exactly one element: a second request, or one without sortFactor, fails here.
            assertEquals(listOf("FU-MD-XXBY|2"), asked)
        } finally {
            backend.on("POST", path, shops)
            System.clearProperty(ShadowGpsReceiver.SETTING)
        }
    }
}
