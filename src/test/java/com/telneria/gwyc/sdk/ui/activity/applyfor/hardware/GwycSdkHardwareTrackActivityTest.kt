package com.telneria.gwyc.sdk.ui.activity.applyfor.hardware

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import com.amap.api.maps.MapsInitializer
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.entity.DataTraceRouteByGps
import com.telneria.gwyc.sdk.ui.ActivityLauncher
import com.telneria.gwyc.sdk.utils.GwycHttpUtils
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** 硬件车辆's drives picked for the track: each is a row 轨迹N with its km on the same line, and a tap on that line checks it. */
@RunWith(RobolectricTestRunner::class)
class GwycSdkHardwareTrackActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    @Test
    fun driveRowReadsItsKmAndIsCheckedByATap() {
        // The user agreed to the privacy policy, after which the app starts AMap (GalaxyApplication.initAMap).
        MapsInitializer.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true)
        MapsInitializer.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true)
        val d = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date(System.currentTimeMillis() - 86_400_000L))
        val day = GwycSync.answer<List<DataTraceRouteByGps.DataBean>> {
            GwycHttpUtils.getInstance().getHardwareScreenData("car1", "$d 00:00:00", "$d 23:59:00", it)
        }.data!!
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewHardwareTrackActivity(from, "car1", day)
        val track = Robolectric.buildActivity(GwycSdkHardwareTrackActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val box = GwycSync.shownText(track.window.decorView, "轨迹1") as CheckBox
        val km = (box.parent as View).findViewById<View>(R.id.list_item_hardware_tv_short)
        assertTrue(km.isShown && Math.abs(km.top + km.height / 2 - box.top - box.height / 2) < box.height)
        val checked = box.isChecked
        (box.parent as View).performClick()
        assertTrue(box.isChecked != checked)
    }
}
