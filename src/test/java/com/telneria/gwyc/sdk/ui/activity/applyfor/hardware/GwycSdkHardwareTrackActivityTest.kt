/*
 * Fetches a day of drives for car1 from the backend through GwycHttpUtils and hands that list to
 * the track screen through ActivityLauncher, so the screen is tested on what the backend returns.
 * Each test first marks AMap's privacy prompt as shown and agreed, then asks for the whole of
 * yesterday (00:00:00 to 23:59:00). The test builds the track activity from the intent the
 * launcher started. It then finds drive rows by their shown label 轨迹1, and reaches the route
 * adapter by walking up from the range bar to its RecyclerView.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.hardware

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapsInitializer
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.entity.DataTraceRouteByGps
import com.telneria.gwyc.sdk.ui.activity.applyfor.adapter.HardwareRouteAdapter
import com.telneria.gwyc.sdk.ui.ActivityLauncher
import com.telneria.gwyc.sdk.utils.GwycHttpUtils
import com.telneria.gwyc.sdk.utils.seekbar.TwoSeekBar
import org.junit.Assert.assertEquals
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
        // Both privacy calls come before any map screen is built; the track screen holds a map.
        MapsInitializer.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true)
        // Yesterday's date: now minus 86,400,000 ms (24 hours). Locale.ROOT keeps the digits and
        // separators independent of the device locale.
        val d = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date(System.currentTimeMillis() - 86_400_000L))
        // GwycSync.answer hands the callback in as it and returns what the callback receives.
        // data!! stops the test here if the backend sent no drive list.
        val day = GwycSync.answer<List<DataTraceRouteByGps.DataBean>> {
            GwycHttpUtils.getInstance().getHardwareScreenData("car1", "$d 00:00:00", "$d 23:59:00", it)
        }.data!!
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewHardwareTrackActivity(from, "car1", day)
        val track = Robolectric.buildActivity(GwycSdkHardwareTrackActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // The label 轨迹1 is the CheckBox itself, so the cast holds only while the row shows its
        // name on the box.
        val box = GwycSync.shownText(track.window.decorView, "轨迹1") as CheckBox
        val km = (box.parent as View).findViewById<View>(R.id.list_item_hardware_tv_short)
        // Same line means the two vertical centres differ by less than one box height. For
        // example, a box 40 px high centred at 100 and a km label centred at 120 pass.
        assertTrue(km.isShown && Math.abs(km.top + km.height / 2 - box.top - box.height / 2) < box.height)
        // The starting state is read rather than assumed, so the test holds whether the screen
        // opens with the drive checked or not.
        val checked = box.isChecked
        (box.parent as View).performClick()
        assertTrue(box.isChecked != checked)
    }

    @Test
    fun rangeClosedToOnePointWidensAgainToTheRight() {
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
        // A tap toggles, so it is sent only when the drive is unchecked; checking the drive is
        // what gives it a shown range bar.
        if (!box.isChecked) (box.parent as View).performClick()
        // Lets the checked drive's row and its TwoSeekBar finish appearing before the search.
        GwycSync.idle()
        val bar = GwycSync.views(track.window.decorView).filterIsInstance<TwoSeekBar>().first { it.isShown }
        // The bar sits inside a row of a RecyclerView; the nearest RecyclerView ancestor's adapter
        // holds the selected drives.
        val adapter = generateSequence(bar.parent) { it.parent }.filterIsInstance<RecyclerView>().first().adapter as HardwareRouteAdapter
        // A drag is one DOWN, one MOVE and one UP at y = 1. Event times run 0, 1 and 2 ms, so the
        // bar sees them in order.
        fun drag(fromX: Float, toX: Float) {
            bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 1f, 0))
            bar.onTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, toX, 1f, 0))
            bar.onTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, toX, 1f, 0))
        }
        // The end thumb is dragged onto the start, then dragged back out to the right.
        drag(bar.width.toFloat(), 0f)
        // With both ends on the first point, the selected drive's trajectory keeps exactly that
        // one point.
        assertEquals(1, adapter.selectHardwareBeans[0].trajectory.size)
        // Both thumbs now start at x = 0; dragging to the full width must move one of them right.
        drag(0f, bar.width.toFloat())
        assertTrue(adapter.selectHardwareBeans[0].trajectory.size > 1)
    }
}
