package com.telneria.gwyc.sdk.ui.usercar.navi

import android.os.Looper
import com.amap.api.maps.MapsInitializer
import com.amap.api.navi.NaviSetting
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.R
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
import java.time.Duration

/** The navigation screen: leaving it goes through a confirmation, after which the screen closes. */
@RunWith(RobolectricTestRunner::class)
class GwycSdkRouteNaviActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    @Before
    fun privacyAgreed() {
        // The user agreed to the privacy policy, after which the app starts AMap.
        val app = RuntimeEnvironment.getApplication()
        MapsInitializer.updatePrivacyShow(app, true, true)
        MapsInitializer.updatePrivacyAgree(app, true)
        NaviSetting.updatePrivacyShow(app, true, true)
        NaviSetting.updatePrivacyAgree(app, true)
    }

    /** Back, then 退出 on the confirmation once the first 5 s on the screen are over, closes it. */
    @Test
    fun exitConfirmedAfterBackClosesTheScreen() {
        val navi = Robolectric.buildActivity(GwycSdkRouteNaviActivity::class.java).setup().get()
        // The screen counts the 5 s on the wall clock.
        Thread.sleep(5_100)
        navi.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_dialog_positive).performClick()
        assertTrue(navi.isFinishing)
    }

    /** On arrival the engine's callback shows 到达目的地附近; 10 s later the screen closes on its own. */
    @Test
    fun arrivalClosesTheScreenAfterTenSeconds() {
        val navi = Robolectric.buildActivity(GwycSdkRouteNaviActivity::class.java).setup().get()
        navi.onArriveDestination()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertTrue(navi.isFinishing)
    }
}
